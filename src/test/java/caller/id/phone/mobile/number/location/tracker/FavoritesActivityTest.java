/*
 * Robolectric tests of FavoritesActivity. setUp seeds three contacts, of which Ann and Cy are
 * starred and Bob is not. Each test gets a new activity from open() and reads its drawn rows
 * through rows() and text(). The tests cover the listing, tapping a row to call, a starred contact
 * with no number, unstarring in edit mode, the info icon, adding a favourite through
 * ContactsActivity2, and leaving with back.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import devicestubs.DeviceStandIns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest
{
	/**
	 * The application whose content resolver the contacts are seeded into and read back from by
	 * starredCount().
	 */
	private Application app;

	@Before
	public void setUp()
	{
		app = RuntimeEnvironment.getApplication();
		DeviceStandIns.install(app);
		// AsyncTask background work now runs inline on the calling thread, and its results are
		// posted to the main looper, so they land when a test idles that looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The last argument marks the contact starred, which the later starred counts of 2 and
		// then 1 confirm.
		DeviceStandIns.addContact(app, "Ann", "555001", Phone.TYPE_MOBILE, true);
		DeviceStandIns.addContact(app, "Bob", "555002", Phone.TYPE_HOME, false);
		DeviceStandIns.addContact(app, "Cy", "555003", Phone.TYPE_WORK, true);
	}

	/**
	 * setup() runs the activity through create, start and resume, and the idle then delivers the
	 * loaded list; each call builds a new instance that reads the provider afresh.
	 */
	private static FavoritesActivity open()
	{
		FavoritesActivity a = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	/** "name type" of every shown row, sorted. */
	private static List<String> rows(ListView list)
	{
		// Only rows attached as children of the list are counted, and sorting makes the assertions
		// independent of the order the activity lists contacts in; a row with an empty type reads
		// as "Mo " with a trailing space.
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++)
			out.add(text(list.getChildAt(i), R.id.txtname) + " " + text(list.getChildAt(i), R.id.txt_time_date));
		Collections.sort(out);
		return out;
	}

	private static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Maps each seeded name to its number; any other name, Mo included, falls through to 555003,
	 * so it is only called for seeded rows.
	 */
	private static String number(String name)
	{
		return name.equals("Ann") ? "555001" : name.equals("Bob") ? "555002" : "555003";
	}

	/**
	 * Counts starred contacts straight from the provider, so it checks what was stored and not
	 * what the list shows.
	 */
	private int starredCount()
	{
		Cursor c = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, "starred='1'", null, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void showsOnlyStarredContactsWithNameAndPhoneType()
	{
		assertEquals(List.of("Ann Mobile", "Cy Work"), rows(open().listView));
	}

	/**
	 * The expected number is worked out from the clicked row's own name, so the test holds
	 * whichever contact comes first.
	 */
	@Test
	public void rowTapCallsItsNumber()
	{
		FavoritesActivity a = open();
		View row = a.listView.getChildAt(0);
		row.performClick();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + number(text(row, R.id.txtname)), call.getDataString());
	}

	/**
	 * Mo is starred but loses its phone data row, so the list must show it with an empty type and
	 * still keep each click tied to its own row's contact.
	 */
	@Test
	public void starredContactWithoutNumberKeepsEveryRowInLine()
	{
		long mo = DeviceStandIns.addContact(app, "Mo", "555009", Phone.TYPE_MOBILE, true);
		// Deletes only Mo's phone-number data row and leaves the contact itself, so it is still
		// starred.
		app.getContentResolver().delete(ContactsContract.Data.CONTENT_URI, ContactsContract.Data.CONTACT_ID + "=? AND "
				+ ContactsContract.Data.MIMETYPE + "=?", new String[] { String.valueOf(mo), Phone.CONTENT_ITEM_TYPE });
		FavoritesActivity a = open();
		assertEquals(List.of("Ann Mobile", "Cy Work", "Mo "), rows(a.listView));
		for (int i = 0; i < 3; i++)
		{
			View row = a.listView.getChildAt(i);
			row.performClick();
			// The next started activity is read on every pass, so a call intent from one row is
			// never taken for the next row's; for Mo the toast is checked instead.
			Intent call = shadowOf(a).getNextStartedActivity();
			if (text(row, R.id.txtname).equals("Mo"))
				assertEquals("Please enter number first !", ShadowToast.getTextOfLatestToast());
			else
				assertEquals("tel:" + number(text(row, R.id.txtname)), call.getDataString());
		}
	}

	/**
	 * Edit switches the button to Done and the row icon to the delete drawable; tapping it drops
	 * the starred count from 2 to 1, removes that row, and a new open() shows the change has
	 * persisted.
	 */
	@Test
	public void editThenIconUnstarsAndRemovesTheRow()
	{
		FavoritesActivity a = open();
		a.findViewById(R.id.txt_edit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Done", a.editButton.getText().toString());
		View row = a.listView.getChildAt(0);
		String name = text(row, R.id.txtname);
		assertEquals(R.drawable.delete, shadowOf(((android.widget.ImageView) row.findViewById(R.id.img_info_delete)).getDrawable()).getCreatedFromResId());
		row.findViewById(R.id.img_info_delete).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, starredCount());
		assertEquals(1, a.listView.getChildCount());
		assertTrue(!rows(a.listView).get(0).startsWith(name));
		assertEquals(1, open().listView.getChildCount());
	}

	/**
	 * Two clicks on Edit leave the screen in its normal mode, where the icon opens
	 * CallDetailActivity, sets DialerApp.phoneNumber to the row's number, and unstars nothing.
	 */
	@Test
	public void iconOutsideEditModeOpensCallDetails()
	{
		FavoritesActivity a = open();
		// Edit and Done again: back to the info icon.
		a.editButton.performClick();
		a.editButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Edit", a.editButton.getText().toString());
		View row = a.listView.getChildAt(0);
		row.findViewById(R.id.img_info_delete).performClick();
		assertEquals(CallDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(number(text(row, R.id.txtname)), DialerApp.phoneNumber);
		assertEquals(2, starredCount());
	}

	/**
	 * The plus button starts ContactsActivity2 and finishes this screen; that same intent builds
	 * the contacts screen, and tapping Bob there leads back and makes Bob a favourite with his
	 * Home type.
	 */
	@Test
	public void plusPicksAContactThatThenShowsAsFavourite()
	{
		FavoritesActivity a = open();
		a.findViewById(R.id.txt_add_favorite).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(ContactsActivity2.class.getName(), pick.getComponent().getClassName());
		assertTrue(a.isFinishing());
		ContactsActivity2 contacts = Robolectric.buildActivity(ContactsActivity2.class, pick).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Only the name view whose text is Bob is clicked; every other drawn row is skipped.
		for (int i = 0; i < contacts.contactList.getChildCount(); i++)
		{
			TextView name = (TextView) contacts.contactList.getChildAt(i).findViewById(R.id.tvname);
			if (name.getText().toString().equals("Bob"))
				name.performClick();
		}
		Intent back = shadowOf(contacts).getNextStartedActivity();
		assertEquals(FavoritesActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(List.of("Ann Mobile", "Bob Home", "Cy Work"), rows(open().listView));
	}

	@Test
	public void backLeavesThroughTheExitAd()
	{
		FavoritesActivity a = open();
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}
}
