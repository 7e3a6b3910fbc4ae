/*
 * Robolectric tests of Act_Main, the number locator. lookup, search and tab each click and then
 * idle the main looper, so AsyncTask results are in place before the checks. assertFound checks
 * the operator, state and country texts, the result panel, the first map marker on frag_locator
 * and the camera latitude, each within 1e-4. The tests also cover contact names, input errors, the
 * ISD, country, city and STD tabs, a missing database, and the keypad button.
 */
package com.mobile.phone.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import caller.id.phone.mobile.number.location.tracker.DialerActivity;
import caller.id.phone.mobile.number.location.tracker.R;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import devicestubs.DeviceStandIns;

@RunWith(RobolectricTestRunner.class)
public class LocatorTest {

	private Act_Main activity;

	@Before
	public void setUp() {
		DeviceStandIns.install(RuntimeEnvironment.getApplication());
		// AsyncTasks (database copy, lookups) run at once; their results come when the looper idles.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(Act_Main.class).setup().get();
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private TextView view(int id) {
		return (TextView) activity.findViewById(id);
	}

	private String text(int id) {
		return view(id).getText().toString();
	}

	/**
	 * Returns null when no error is set, so a check can tell no error from an empty one.
	 */
	private String error(int id) {
		CharSequence e = view(id).getError();
		return e == null ? null : e.toString();
	}

	/**
	 * Spinner index 0 to 3 selects India, USA, Canada and Pakistan, as the tests below use them.
	 */
	private void lookup(int country, String number) {
		((Spinner) activity.findViewById(R.id.spiinermain)).setSelection(country);
		view(R.id.mainedit).setText(number);
		activity.findViewById(R.id.heatbtn1).performClick();
		idle();
	}

	private void search(int input, String value, int button) {
		view(input).setText(value);
		activity.findViewById(button).performClick();
		idle();
	}

	private void tab(int button) {
		activity.findViewById(button).performClick();
		idle();
	}

	/**
	 * Only the first marker is checked, and the camera only by latitude.
	 */
	private void assertFound(String operator, String state, String country, double lat, double lng) {
		assertEquals(operator, text(R.id.vodafone_name));
		assertEquals(state, text(R.id.rajay));
		assertEquals(country, text(R.id.desh));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rel1d).getVisibility());
		frag_locator f = (frag_locator) activity.getFragmentManager().findFragmentById(R.id.replace_fregment);
		LatLng at = f.map.getMarkers().get(0).getPosition();
		assertEquals(lat, at.latitude, 1e-4);
		assertEquals(lng, at.longitude, 1e-4);
		assertEquals(lat, f.map.getCameraPosition().target.latitude, 1e-4);
	}

	@Test
	public void numbersOfIndiaUsaAndCanadaShowOperatorStateCountryAndMarker() {
		lookup(0, "9810123456");
		assertFound("Airtel", "Delhi", "INDIA", 28.6139, 77.2090);
		lookup(1, "2125551234");
		assertFound("Verizon", "New York", "USA", 40.7128, -74.0060);
		lookup(2, "4165551234");
		assertFound("Rogers", "Ontario", "CANADA", 43.6532, -79.3832);
	}

	@Test
	public void pakistanNumberShowsOperatorFromItsFirstDigits() {
		// A 7-digit Pakistani number; its operator comes from the leading digits, and the state
		// field shows the country.
		lookup(3, "3451234");
		assertEquals("Telenor", text(R.id.vodafone_name));
		assertEquals("Pakistan", text(R.id.rajay));
	}

	/**
	 * The contact is added through the activity's own resolver; a match fills user_name and makes
	 * it visible.
	 */
	@Test
	public void numberOfAContactShowsItsName() {
		DeviceStandIns.addContact(activity, "Asha Rao", "9820012345", Phone.TYPE_MOBILE, false);
		lookup(0, "9820012345");
		assertEquals("Vodafone", text(R.id.vodafone_name));
		assertEquals("Asha Rao", text(R.id.user_name));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.user_name).getVisibility());
	}

	/**
	 * Empty input, fewer than 4 digits and an unknown 10-digit number each set their own error on
	 * the input.
	 */
	@Test
	public void lookupErrors() {
		lookup(0, "");
		assertEquals("Please enter any number.", error(R.id.mainedit));
		lookup(0, "981");
		assertEquals("Please enter atlest 4 numbers.", error(R.id.mainedit));
		lookup(0, "1234567890");
		assertEquals("Phone number not found.", error(R.id.mainedit));
	}

	/**
	 * A new activity is built after the file is deleted; the ISD search then shows the database
	 * toast, while the country, city and STD tabs still inflate their inputs.
	 */
	@Test
	public void withNoUsableNumberDatabaseTheCodeTabsStillOpen() {
		// as after a first copy that failed: the copy is not tried again, and the tables are missing
		SQLiteDatabase.deleteDatabase(activity.getDatabasePath("findmobilenumberlocation"));
		activity = Robolectric.buildActivity(Act_Main.class).setup().get();
		idle();
		tab(R.id.button2);
		search(R.id.txtmain, "1", R.id.btnheat);
		assertEquals("exception at db.", ShadowToast.getTextOfLatestToast());
		tab(R.id.button3);
		assertNotNull(activity.findViewById(R.id.maintxt2s));
		tab(R.id.button4);
		assertNotNull(activity.findViewById(R.id.txtcity));
		tab(R.id.button5);
		assertNotNull(activity.findViewById(R.id.main_txtby));
	}

	@Test
	public void isdCountryCityAndStdTabsFindTheirAnswers() {
		tab(R.id.button2);
		search(R.id.txtmain, "1", R.id.btnheat);
		ListView list = (ListView) activity.findViewById(R.id.mainList1);
		// The ISD code 1 gives two rows, the first for USA.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("USA", ((Map) list.getAdapter().getItem(0)).get("country"));
		// The result panel is on screen, below the banner's holder, with both rows drawn.
		assertTrue(activity.findViewById(R.id.mainrel2).getHeight() > 0);
		assertEquals(2, list.getChildCount());
		// An unknown ISD code sets an error on the input rather than a toast.
		search(R.id.txtmain, "999", R.id.btnheat);
		assertEquals("Invalid ISD code.", error(R.id.txtmain));

		tab(R.id.button3);
		search(R.id.maintxt2s, "India", R.id.heatbtn);
		assertEquals("91", text(R.id.txtstd2));
		search(R.id.maintxt2s, "Atlantis", R.id.heatbtn);
		assertEquals("Invalid Country name.", error(R.id.maintxt2s));

		tab(R.id.button4);
		search(R.id.txtcity, "Mumbai", R.id.btnheat);
		assertEquals("022", text(R.id.stddummy));
		search(R.id.txtcity, "Gotham", R.id.btnheat);
		assertEquals("Invalid City name.", error(R.id.txtcity));

		tab(R.id.button5);
		search(R.id.main_txtby, "022", R.id.heat1s);
		assertEquals("Mumbai", text(R.id.txt2c_value));
		search(R.id.main_txtby, "", R.id.heat1s);
		assertEquals("Enter any STD code.", error(R.id.main_txtby));

		tab(R.id.button1);
		// After the other tabs, a lookup on the first tab still works.
		lookup(0, "9448000000");
		assertEquals("BSNL", text(R.id.vodafone_name));

		// The keypad button starts DialerActivity and finishes the locator screen.
		activity.findViewById(R.id.img_keypad).performClick();
		assertEquals(DialerActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
