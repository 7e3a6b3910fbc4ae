/*
 * Tests the call-detail screen under Robolectric, over a contact named Ann that DeviceStandIns
 * holds. The activity is built with no intent extras, so each test first puts the number in the
 * static DialerApp.phoneNumber; it then clicks views and reads the intents the activity started
 * from its shadow. A known number shows the contact's name and leads to call, message and edit. An
 * unknown number shows "Unknown", refuses a photo with a toast and offers contact creation
 * instead. The photo test walks the gallery pick, crop drag, rotate and save path, and ends by
 * reading a photo back from Ann's contact row.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallDetailActivityTest {
	private Application app;
	private long annId;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// install runs before addContact, the same order every test here uses.
		DeviceStandIns.install(app);
		// annId is kept so the photo test can open this contact's photo stream at the end.
		annId = DeviceStandIns.addContact(app, "Ann", "5551234", Phone.TYPE_MOBILE, true);
	}

	/**
	 * The number must be set before the build, because setup() runs create, start and resume, and
	 * the views are already filled when it returns.
	 */
	private CallDetailActivity open(String number) {
		DialerApp.phoneNumber = number;
		return Robolectric.buildActivity(CallDetailActivity.class).setup().get();
	}

	/**
	 * Returns null if the click started nothing; each read takes the intent off the shadow's
	 * queue, so successive clicks each see only their own intent.
	 */
	private Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void contactShowsNameAndCallsMessagesEdits() {
		CallDetailActivity a = open("5551234");
		assertEquals("Ann", ((TextView) a.findViewById(R.id.txt_detail_name)).getText().toString());
		Intent call = click(a, R.id.btn_detail_call);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The digits go into the tel: URI unchanged.
		assertEquals("tel:5551234", call.getDataString());
		assertEquals(SmsSendingActivity.class.getName(), click(a, R.id.btn_detail_message).getComponent().getClassName());
		assertEquals(Intent.ACTION_INSERT_OR_EDIT, click(a, R.id.btn_detail_edit).getAction());
	}

	@Test
	public void unknownNumberOffersCreateAndNoPhoto() {
		CallDetailActivity a = open("5550000");
		assertEquals("Unknown", ((TextView) a.findViewById(R.id.txt_detail_name)).getText().toString());
		// With no contact behind the number, tapping the photo gives only a toast and no popup.
		a.contactImage.performClick();
		assertEquals("Please add new contact first !!", ShadowToast.getTextOfLatestToast());
		assertEquals(ContactCreateActivity.class.getName(), click(a, R.id.btn_detail_edit).getComponent().getClassName());
		// Opening the create screen also finishes this one.
		assertTrue(a.isFinishing());
	}

	/**
	 * Reads the horizontal translation of the crop view's image matrix; getValues fills a
	 * 9-element array and MTRANS_X indexes the x offset, so a drag shows up as a change here.
	 */
	private float cropX(View v) {
		float[] m = new float[9];
		((ImageView) v).getImageMatrix().getValues(m);
		return m[Matrix.MTRANS_X];
	}

	@Test
	public void pickedPhotoRotatedAndSavedLandsInTheContact() throws Exception {
		CallDetailActivity a = open("5551234");
		a.contactImage.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_from_gallary).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File file = new File(app.getCacheDir(), "pick.png");
		FileOutputStream out = new FileOutputStream(file);
		// A 40 by 20 image makes a rotation visible: after the turn its width becomes the old
		// height, 20.
		Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		Dialog crop = ShadowDialog.getLatestDialog();
		// Posted work on the main looper runs before the starting offset is read.
		shadowOf(Looper.getMainLooper()).idle();
		View cropView = crop.findViewById(R.id.img_crop);
		float x = cropX(cropView);
		// A drag from x 10 to x 30 moves the finger 20 pixels, so the offset must grow by 20, for
		// example from 0 to 20.
		cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		cropView.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 30, 10, 0));
		assertEquals(x + 20, cropX(cropView), 0.01);
		crop.findViewById(R.id.btn_crop_rotate).performClick();
		// DialerApp.editBitmap holds the image being edited.
		assertEquals(20, DialerApp.editBitmap.getWidth());
		shadowOf(Looper.getMainLooper()).idle();
		crop.findViewById(R.id.btn_crop_save).performClick();
		assertFalse(crop.isShowing());
		// openContactPhotoInputStream returns null when the contact has no photo, so a non-null
		// stream shows the save reached the store.
		assertNotNull(Contacts.openContactPhotoInputStream(app.getContentResolver(), ContentUris.withAppendedId(Contacts.CONTENT_URI, annId)));
	}
}
