/*
 * Tests the keypad screen, which the manifest names as the launcher and which runs inside
 * DialerApp. Keys build the shown number, the clear key deletes one character or everything on a
 * long press, and the clear and add buttons show only while there is text. The call button toasts
 * when empty and otherwise starts ACTION_CALL with # encoded. Tab icons open their screens, and a
 * denied phone-state permission leads to a dialog whose buttons either close it or open the app's
 * settings.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.mobile.phone.locator.Act_Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import devicestubs.DeviceStandIns;

@RunWith(RobolectricTestRunner.class)
public class DialerActivityTest {

	private DialerActivity activity;

	@Before
	public void setUp() {
		DeviceStandIns.install(RuntimeEnvironment.getApplication());
		activity = Robolectric.buildActivity(DialerActivity.class).setup().get();
	}

	/**
	 * Clicks the given keys in order.
	 */
	private void tap(int... ids) {
		for (int id : ids) {
			activity.findViewById(id).performClick();
		}
	}

	private String number() {
		return ((TextView) activity.findViewById(R.id.txt_get_dial_number)).getText().toString();
	}

	/**
	 * Returns null if nothing was started; each read takes the intent off the shadow's queue.
	 */
	private Intent next() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherIsTheKeypadInDialerApp() {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(DialerActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals(DialerApp.class, activity.getApplication().getClass());
	}

	@Test
	public void keysBuildNumber_backspaceAndLongPressClear_buttonsOnlyWithText() {
		View clear = activity.findViewById(R.id.img_clear_dialer_number);
		View add = activity.findViewById(R.id.img_addnew_contact);
		assertEquals(View.INVISIBLE, clear.getVisibility());
		assertEquals(View.INVISIBLE, add.getVisibility());

		// A long press on 0 enters a plus sign, as the expected "+1234567890*#" shows.
		activity.findViewById(R.id.img_0).performLongClick();
		tap(R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6, R.id.img_7,
				R.id.img_8, R.id.img_9, R.id.img_0, R.id.img_star, R.id.img_hash);
		assertEquals("+1234567890*#", number());
		assertEquals(View.VISIBLE, clear.getVisibility());
		assertEquals(View.VISIBLE, add.getVisibility());

		clear.performClick();
		// A single click deletes only the last character.
		assertEquals("+1234567890*", number());
		clear.performLongClick();
		assertEquals("", number());
		assertEquals(View.INVISIBLE, clear.getVisibility());
		assertEquals(View.INVISIBLE, add.getVisibility());
		// Clicking clear on an empty number leaves it empty.
		clear.performClick();
		assertEquals("", number());
	}

	@Test
	public void callButton_callsNumber_encodesHashOfCode_toastsWhenEmpty() {
		tap(R.id.img_call);
		// An empty number gives a toast and starts no call.
		assertEquals("Please enter number first !", ShadowToast.getTextOfLatestToast());
		assertNull(next());

		tap(R.id.img_5, R.id.img_5, R.id.img_1, R.id.img_call);
		Intent call = next();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:551", call.getDataString());

		// The long press empties the number before the code is typed.
		activity.findViewById(R.id.img_clear_dialer_number).performLongClick();
		tap(R.id.img_star, R.id.img_0, R.id.img_6, R.id.img_hash, R.id.img_call);
		call = next();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// In the tel: URI, # is encoded as %23 while * stays as typed.
		assertEquals("tel:*06%23", call.getDataString());
	}

	@Test
	public void addButton_opensContactCreateWithNumber() {
		tap(R.id.img_4, R.id.img_2, R.id.img_addnew_contact);
		assertEquals(ContactCreateActivity.class.getName(), next().getComponent().getClassName());
		// The typed number is handed to the create screen through DialerApp.phoneNumber.
		assertEquals("42", DialerApp.phoneNumber);
	}

	@Test
	public void tabIcons_openTheirScreens() {
		// Each icon id matches the screen at the same index below.
		int[] ids = { R.id.img_favorite, R.id.img_recent, R.id.img_contact, R.id.img_voice_mail,
				R.id.img_mobilelocatore };
		Class<?>[] screens = { FavoritesActivity.class, CallLogActivity.class, ContactsActivity2.class,
				ContactsActivity.class, Act_Main.class };
		for (int i = 0; i < ids.length; i++) {
			tap(ids[i]);
			assertEquals(screens[i].getName(), next().getComponent().getClassName());
		}
		// The keypad tab is the current one: nothing opens.
		tap(R.id.img_keypad);
		assertNull(next());
	}

	@Test
	public void deniedPermission_showsDialog_laterCloses_otherOpensAppSettings() {
		// Denying this permission makes a tab tap ask for it instead of opening the tab.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		tap(R.id.img_favorite);
		// Only the permission request starts; the favourites screen does not.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());
		assertNull(next());
		String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);

		int[] denied = { PackageManager.PERMISSION_DENIED };
		// Robolectric does not answer the request, so the denial is fed in by hand with the same
		// permissions.
		activity.onRequestPermissionsResult(1, asked, denied);
		// One denial, one dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Later closes the dialog and starts nothing.
		dialog.findViewById(R.id.btn_later).performClick();
		assertFalse(dialog.isShowing());
		assertNull(next());

		// A second denial brings a new dialog, whose other button opens this app's details page in
		// the system settings.
		activity.onRequestPermissionsResult(1, asked, denied);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_letdothis).performClick();
		assertFalse(dialog.isShowing());
		Intent settings = next();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("package:" + activity.getPackageName(), settings.getDataString());
	}
}
