/*
 * Tests the new-contact screen, which is built with no extras and shows the number already placed
 * in DialerApp.phoneNumber. Done saves the typed name with that number, and the test finds it
 * again through a Phone query by display name. Tapping the photo opens a popup that animates in;
 * its camera button starts an image capture and the popup closes after a delay.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.widget.EditText;

import devicestubs.DeviceStandIns;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactCreateActivityTest {
	private Application app;
	private ContactCreateActivity a;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		DeviceStandIns.install(app);
		// Set before the build so the number field is filled when setup() returns.
		DialerApp.phoneNumber = "5554321";
		a = Robolectric.buildActivity(ContactCreateActivity.class).setup().get();
	}

	@Test
	public void numberIsFilledAndDoneSavesTheContact() {
		assertEquals("5554321", a.numberText.getText().toString());
		((EditText) a.findViewById(R.id.edt_create_name)).setText("Zed");
		a.findViewById(R.id.txt_create_done).performClick();
		assertTrue(a.isFinishing());
		// Selects the phone row whose display name is Zed; its NUMBER column must hold the
		// prefilled number.
		Cursor c = app.getContentResolver().query(Phone.CONTENT_URI, new String[] { Phone.NUMBER }, Phone.DISPLAY_NAME + "=?", new String[] { "Zed" }, null);
		assertTrue(c.moveToFirst());
		assertEquals("5554321", c.getString(0));
	}

	@Test
	public void popupCameraStartsCaptureAndClosesThePopup() {
		a.photoView.performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		// An animation set on popupLayout shows the popup animates in rather than just appearing.
		assertNotNull(a.popupLayout.getAnimation());
		popup.findViewById(R.id.btn_from_camera).performClick();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
		// Running tasks due within 800 ms lets the popup's delayed close take place before it is
		// checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertFalse(popup.isShowing());
	}
}
