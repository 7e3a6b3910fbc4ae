/*
 * Tests the contact-detail screen, which is built with no extras after DialerApp.contactName and
 * phoneNumber are set, and then holds Ann's id as a string in contactId. Two contacts exist so the
 * delete test can see the list keep the other one. The click helper idles the main looper before
 * reading the started intent, so work the buttons post also runs. Tests cover calling, messaging,
 * starring and editing, deleting after a Yes, a gallery pick that is rotated and saved as the
 * photo, and a cancelled camera capture.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import devicestubs.DeviceStandIns;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactPhotoActivityTest
{
	private Application app;
	private long annId;
	private ContactPhotoActivity a;

	@Before
	public void setUp()
	{
		app = RuntimeEnvironment.getApplication();
		DeviceStandIns.install(app);
		annId = DeviceStandIns.addContact(app, "Ann", "5551234", Phone.TYPE_MOBILE, false);
		// Bea is the contact that must remain after Ann is deleted.
		DeviceStandIns.addContact(app, "Bea", "5559876", Phone.TYPE_MOBILE, false);
		// Both statics are set before the build, since the activity starts with no extras.
		DialerApp.contactName = "Ann";
		DialerApp.phoneNumber = "5551234";
		a = Robolectric.buildActivity(ContactPhotoActivity.class).setup().get();
	}

	/**
	 * Returns null if nothing was started; each read takes the intent off the shadow's queue.
	 */
	private Intent click(int id)
	{
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Selects Ann's STARRED column by display name; the cursor is empty once Ann is deleted.
	 */
	private Cursor ann()
	{
		return app.getContentResolver().query(Contacts.CONTENT_URI, new String[] { Contacts.STARRED }, Contacts.DISPLAY_NAME + "=?", new String[] { "Ann" }, null);
	}

	@Test
	public void buttonsCallMessageStarAndEdit()
	{
		assertEquals(String.valueOf(annId), a.contactId);
		Intent call = click(R.id.btn_call);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5551234", call.getDataString());
		assertEquals(SmsSendingActivity.class.getName(), click(R.id.btn_message).getComponent().getClassName());
		// Starring starts nothing, so its effect is checked in the store instead.
		click(R.id.btn_add_favorite);
		Cursor c = ann();
		assertTrue(c.moveToFirst());
		// STARRED is 1 for a starred contact.
		assertEquals(1, c.getInt(0));
		Intent edit = click(R.id.btn_edit);
		assertEquals(Intent.ACTION_INSERT_OR_EDIT, edit.getAction());
		// The edit intent carries the number in an extra named phone.
		assertEquals("5551234", edit.getStringExtra("phone"));
	}

	@Test
	public void deleteAfterYesGoesBackToTheListWithoutIt()
	{
		a.findViewById(R.id.btn_delete_contact).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The positive button is the Yes that confirms the delete.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
		assertFalse(ann().moveToFirst());
		Intent next = shadowOf(a).getNextStartedActivity();
		// The list is built from the intent the delete started, so it opens as the app would open
		// it.
		ContactsActivity2 list = Robolectric.buildActivity(ContactsActivity2.class, next).setup().get();
		// Only Bea is left.
		assertEquals(1, list.adapter.getCount());
		assertEquals("Bea", list.adapter.getContactAt(0).getName());
	}

	@Test
	public void galleryPickRotateAndSaveSetTheContactsPhoto() throws Exception
	{
		a.photoView.performClick();
		assertNotNull(a.popupLayout.getAnimation());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_from_gallary).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		File file = new File(app.getCacheDir(), "pick.png");
		FileOutputStream out = new FileOutputStream(file);
		// A 40 by 20 image, so the rotation shows as a width of 20.
		Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		Dialog crop = ShadowDialog.getLatestDialog();
		crop.findViewById(R.id.btn_crop_rotate).performClick();
		assertEquals(20, DialerApp.editBitmap.getWidth());
		// Posted work on the main looper runs before Save is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		crop.findViewById(R.id.btn_crop_save).performClick();
		assertFalse(crop.isShowing());
		// A non-null stream means the saved image reached Ann's contact row.
		assertNotNull(Contacts.openContactPhotoInputStream(app.getContentResolver(), ContentUris.withAppendedId(Contacts.CONTENT_URI, annId)));
	}

	@Test
	public void cancelledPickOpensNoCropDialog()
	{
		a.photoView.performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		popup.findViewById(R.id.btn_from_camera).performClick();
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		// A cancelled result carries no data.
		shadowOf(a).receiveResult(camera, Activity.RESULT_CANCELED, null);
		// The latest dialog is still the popup, so the cancelled capture opened no crop dialog.
		assertSame(popup, ShadowDialog.getLatestDialog());
	}
}
