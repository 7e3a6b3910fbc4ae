package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MotionEvent;
import android.view.View;

import devicestubs.DeviceStandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivity2Test
{
	private ContactsActivity2 a;

	@Before
	public void setUp()
	{
		Application app = RuntimeEnvironment.getApplication();
		DeviceStandIns.install(app);
		DialerApp.photoSetFlag = false;
		// Z to A, so that the list has to sort them; 26 rows are more than one screen.
		for (char c = 'Z'; c >= 'A'; c--)
			DeviceStandIns.addContact(app, c + "lex", "555" + (int) c, Phone.TYPE_MOBILE, false);
		a = Robolectric.buildActivity(ContactsActivity2.class).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String name(int i)
	{
		return a.adapter.getContactAt(i).getName();
	}

	/** Waits for the filter's worker thread and its result on the main looper. */
	private void awaitCount(int n) throws InterruptedException
	{
		for (int i = 0; i < 200 && a.adapter.getCount() != n; i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(n, a.adapter.getCount());
	}

	@Test
	public void listIsSortedAndAStripLetterMovesThere()
	{
		assertEquals(26, a.adapter.getCount());
		assertEquals("Alex", name(0));
		assertEquals("Zlex", name(25));
		FastScrollListView list = a.contactList;
		assertTrue(list.isFastScrollEnabled());
		// The strip's lowest slot (above its 10dp padding) is "Z".
		long t = SystemClock.uptimeMillis();
		assertTrue(list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 5, list.getHeight() - 15 * a.getResources().getDisplayMetrics().density, 0)));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.getLastVisiblePosition() == 25 && list.getFirstVisiblePosition() > 0);
	}

	@Test
	public void searchNarrowsRestoresClearsAndCloses() throws Exception
	{
		a.searchIcon.performClick();
		assertEquals(View.VISIBLE, a.searchBox.getVisibility());
		assertEquals(View.GONE, a.titleView.getVisibility());
		a.searchBox.setText("m");
		awaitCount(1);
		assertEquals("Mlex", name(0));
		assertEquals(View.VISIBLE, a.clearButton.getVisibility());
		a.searchBox.setText("");
		awaitCount(26);
		a.searchBox.setText("Q");
		awaitCount(1);
		a.clearButton.performClick();
		awaitCount(26);
		assertEquals("", a.searchBox.getText().toString());
		assertEquals(View.GONE, a.clearButton.getVisibility());
		a.menuButton.performClick();
		assertEquals(View.VISIBLE, a.titleView.getVisibility());
		assertEquals(View.GONE, a.searchBox.getVisibility());
	}

	@Test
	public void tapOpensTheContactsScreen()
	{
		View row = a.adapter.getView(2, null, a.contactList);
		row.findViewById(R.id.tvname).performClick();
		assertEquals(ContactPhotoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Clex", DialerApp.contactName);
		assertEquals("55567", DialerApp.phoneNumber);
	}
}
