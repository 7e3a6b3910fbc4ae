/*
 * Tests the contact list with its A to Z strip and its search. Setup adds 25 lettered contacts,
 * Milo, adam, Mia and a contact with an empty number, and builds the screen visible so the list
 * lays out real rows. Rows are read by child index among the drawn rows; the strip is tapped at
 * positions worked out from the list's size; and search results are awaited by polling, because
 * the filter runs on a worker thread and posts its result to the main looper. Tests cover the
 * sorted, case-insensitive order, jumping by letter, a contact with no name, and search narrowing,
 * clearing and closing.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import devicestubs.DeviceStandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivity2Test
{
	private ContactsActivity2 a;

	@Before
	public void setUp()
	{
		Application app = RuntimeEnvironment.getApplication();
		DeviceStandIns.install(app);
		// The flag is static, so it is reset here rather than carried over from another test.
		DialerApp.pickingFavorite = false;
		// Z to A without Q, so that the list has to sort them and "Q" finds nobody; 28 rows are
		// more than one screen, so scrolling reuses rows.
		for (char c = 'Z'; c >= 'A'; c--)
			if (c != 'Q')
				DeviceStandIns.addContact(app, c + "lex", "555" + (int) c, Phone.TYPE_MOBILE, false);
		// Lettered contacts get "555" plus the letter's char code, so Mlex has 55577; these four
		// use short numbers of their own.
		DeviceStandIns.addContact(app, "Milo", "5551", Phone.TYPE_MOBILE, false);
		DeviceStandIns.addContact(app, "adam", "5552", Phone.TYPE_MOBILE, false);
		DeviceStandIns.addContact(app, "Mia", "5553", Phone.TYPE_MOBILE, false);
		// A contact with an empty number, which the list must leave out.
		DeviceStandIns.addContact(app, "Blank", "", Phone.TYPE_MOBILE, false);
		// visible() attaches the window so the list draws its rows; the idle then runs work posted
		// during start.
		a = Robolectric.buildActivity(ContactsActivity2.class).setup().visible().get();
		idle();
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The name on a row that the list draws. */
	private String row(int i)
	{
		// i counts drawn rows from the top, not adapter positions.
		return ((TextView) a.contactList.getChildAt(i).findViewById(R.id.tvname)).getText().toString();
	}

	/** Waits for the filter's worker thread and its result on the main looper. */
	private void awaitCount(int n) throws InterruptedException
	{
		// Polls at most 200 times 10 ms, about two seconds, then checks the count whether or not
		// it arrived.
		for (int i = 0; i < 200 && a.adapter.getCount() != n; i++)
		{
			Thread.sleep(10);
			idle();
		}
		idle();
		assertEquals(n, a.adapter.getCount());
	}

	/** Taps the A to Z strip at a letter's slot, as a finger does. */
	private void tapStrip(char letter)
	{
		FastScrollListView list = a.contactList;
		float dp = a.getResources().getDisplayMetrics().density;
		// The strip has 27 slots, # and A to Z, spread over the list's height minus 20 dp at top
		// and bottom.
		float slot = (list.getHeight() - 40 * dp) / 27;
		// x sits 20 dp in from the right edge, and y is at the middle of the letter's slot; for M,
		// at index 13, y is 20 dp plus 13.5 slots.
		float x = list.getWidth() - 20 * dp, y = 20 * dp + ("#ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter) + 0.5f) * slot;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		idle();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so that a squeezed title wraps
	public void listIsSortedIgnoringCaseWithoutBlankNumbersUnderAWholeTitle()
	{
		// 25 lettered contacts plus Milo, adam and Mia make 28; the blank-number one is left out.
		assertEquals(28, a.adapter.getCount());
		// Sorting ignores case, so lowercase adam comes before Alex.
		assertEquals("adam", row(0));
		assertEquals("Alex", row(1));
		for (int i = 0; i < a.adapter.getCount(); i++)
			assertNotEquals("Blank", a.adapter.getContactAt(i).getName());
		// With native text measurement, the title must fit on a single line.
		assertEquals(1, a.titleView.getLineCount());
	}

	@Test
	public void stripLetterMovesThereAndAReusedRowOpensItsContact()
	{
		tapStrip('M');
		// A tap on the strip only scrolls; it starts no screen.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("Mia", row(0));
		// M jumps to Mia, then Milo, then Mlex as the third drawn row.
		assertEquals("Mlex", row(2));
		a.contactList.getChildAt(2).findViewById(R.id.tvname).performClick();
		assertEquals(ContactPhotoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Mlex", DialerApp.contactName);
		// 55577 is "555" followed by the char code of M.
		assertEquals("55577", DialerApp.phoneNumber);
	}

	@Test
	public void aNamelessContactNeitherBreaksTheStripNorShowsAnotherName() throws Exception
	{
		// The screen is rebuilt after the nameless contact is added, so the list includes it.
		DeviceStandIns.addContact(RuntimeEnvironment.getApplication(), "", "5559", Phone.TYPE_MOBILE, false);
		a = Robolectric.buildActivity(ContactsActivity2.class).setup().visible().get();
		idle();
		tapStrip('M');
		assertEquals("Mia", row(0));
		// a search draws other names in the top rows; cleared, the nameless contact is on top again
		a.searchIcon.performClick();
		a.searchBox.setText("Mi");
		awaitCount(2);
		a.searchBox.setText("");
		// 28 plus the nameless contact.
		awaitCount(29);
		// An empty name sorts first, ahead of adam.
		assertEquals("", row(0));
		assertEquals("adam", row(1));
	}

	@Test
	public void searchNarrowsRestoresFindsNobodyClearsAndCloses() throws Exception
	{
		a.searchIcon.performClick();
		assertEquals(View.VISIBLE, a.searchBox.getVisibility());
		assertEquals(View.GONE, a.titleView.getVisibility());
		a.searchBox.setText("Mi");
		// "Mi" matches Mia and Milo only.
		awaitCount(2);
		assertEquals(2, a.contactList.getChildCount());
		assertEquals("Mia", row(0));
		assertEquals("Milo", row(1));
		assertEquals(View.VISIBLE, a.clearButton.getVisibility());
		a.searchBox.setText("");
		awaitCount(28);
		assertEquals("adam", row(0));
		a.searchBox.setText("Q");
		// No contact's name begins with Q, so the list draws no rows.
		awaitCount(0);
		assertEquals(0, a.contactList.getChildCount());
		a.searchBox.setText("");
		// "A" matches by prefix ignoring case, giving adam and Alex but not Mia, which only
		// contains an a.
		a.searchBox.setText("A");
		awaitCount(2);
		assertEquals("adam", row(0));
		// The clear button empties the box and restores the full list.
		a.clearButton.performClick();
		awaitCount(28);
		assertEquals("", a.searchBox.getText().toString());
		assertEquals(View.GONE, a.clearButton.getVisibility());
		// Cancel closes the search and brings the title back.
		a.cancelButton.performClick();
		assertEquals(View.VISIBLE, a.titleView.getVisibility());
		assertEquals(View.GONE, a.searchBox.getVisibility());
	}
}
