/*
 * Tests the settings screen. The incoming-call toggle first asks for the overlay permission and
 * switches on only when the result comes back with the permission granted; the outgoing toggle
 * flips at once. Each switch's state is checked both in Prefs and in the drawable it shows. Option
 * rows open their screens, and rate and more-apps open store addresses online or show a toast each
 * when offline.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import devicestubs.DeviceStandIns;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

	private ContactsActivity a;

	@Before
	public void setUp() {
		DeviceStandIns.install(RuntimeEnvironment.getApplication());
		a = Robolectric.buildActivity(ContactsActivity.class).setup().get();
	}

	/**
	 * Returns the resource the toggle's drawable was made from, so on and off are told apart by
	 * resource id.
	 */
	private int shown(ImageView toggle) {
		return shadowOf(toggle.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void switchAsksForOverlayFirstThenFlips() {
		a.incomingToggle.performClick();
		// With no overlay permission the first tap only requests it, and the preference stays off.
		var asked = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
		assertFalse(Prefs.isIncomingEnabled(a));
		// The permission is granted before the result arrives, so the result handler finds it and
		// turns the switch on.
		ShadowSettings.setCanDrawOverlays(true);
		shadowOf(a).receiveResult(asked, Activity.RESULT_OK, null);
		assertTrue(Prefs.isIncomingEnabled(a));
		assertEquals(R.drawable.btn_on, shown(a.incomingToggle));
		a.incomingToggle.performClick();
		assertFalse(Prefs.isIncomingEnabled(a));
		assertEquals(R.drawable.btn_off, shown(a.incomingToggle));
		// The outgoing toggle needs no permission and switches on at the first tap.
		a.outgoingToggle.performClick();
		assertTrue(Prefs.isOutgoingEnabled(a));
		assertEquals(R.drawable.btn_on, shown(a.outgoingToggle));
	}

	@Test
	public void optionRowsOpenTheirScreens() {
		a.findViewById(R.id.txt_default_message).performClick();
		assertEquals(OptionOneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.txt_background_photo).performClick();
		assertEquals(OptionTwoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rateAndMoreAppsOpenStoreOrToast() {
		a.findViewById(R.id.txt_rate_app).performClick();
		assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
		a.findViewById(R.id.txt_more_apps).performClick();
		assertEquals(DialerApp.playStoreSearchUrl, shadowOf(a).getNextStartedActivity().getDataString());
		// A null active network makes the device look offline.
		shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		a.findViewById(R.id.txt_rate_app).performClick();
		a.findViewById(R.id.txt_more_apps).performClick();
		// Two toasts, one per tap, and no intent started.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Opps !! Require internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
