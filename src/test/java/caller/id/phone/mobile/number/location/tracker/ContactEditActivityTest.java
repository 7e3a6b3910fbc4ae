/*
 * Tests the contact-edit screen, opened on one contact whose id goes in as a String extra named
 * contactId. Update saves the typed number, and Reload after the field is emptied must bring it
 * back, so the value has to come from the store. Picking the app icon as a photo then opens the
 * crop dialog, and its cancel button closes it.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import devicestubs.DeviceStandIns;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactEditActivityTest {
	@Test
	public void updateSavesTheTypedNumberAndPhotoCropCancels() {
		Application app = RuntimeEnvironment.getApplication();
		DeviceStandIns.install(app);
		long id = DeviceStandIns.addContact(app, "Ann", "5551234", Phone.TYPE_MOBILE, false);
		// The id is passed as a String, not a long.
		Intent start = new Intent(app, ContactEditActivity.class).putExtra("contactId", String.valueOf(id));
		ContactEditActivity a = Robolectric.buildActivity(ContactEditActivity.class, start).setup().get();
		assertEquals("5551234", a.numberText.getText().toString());
		a.numberText.setText("5559876");
		a.findViewById(R.id.btn_edit_update).performClick();
		// Emptying the field before Reload proves the number comes back from the saved contact and
		// not from the field.
		a.numberText.setText("");
		a.findViewById(R.id.btn_edit_reload).performClick();
		assertEquals("5559876", a.numberText.getText().toString());

		a.photoView.performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A real PNG from the project's resources; the path is relative, so the test must run from
		// the project root.
		Uri picked = Uri.fromFile(new File("src/main/res/drawable/appicon.png").getAbsoluteFile());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		Dialog crop = ShadowDialog.getLatestDialog();
		crop.findViewById(R.id.btn_crop_cancel).performClick();
		// Cancel only has to close the dialog here; nothing about the contact's photo is checked.
		assertFalse(crop.isShowing());
	}
}
