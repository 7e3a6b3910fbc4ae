/*
 * Collects a name, a number and an optional photo for a new contact, and writes them to the
 * contacts provider in one batch when Done is tapped. Cancel and Done both close the screen. The
 * photo comes from the gallery or the camera through onActivityResult and is held in the photo
 * field until saving. CallDetailActivity and ContactEditActivity reuse the static helpers
 * pickedBitmap and showCropDialog, passing the picked bitmap to the crop dialog through
 * DialerApp.editBitmap.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.view.dialers.DialerCallback;
import com.view.dialers.TouchImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * New contact: a name, the number (DialerApp.phoneNumber when set) and an optional photo, saved
 * into the device's contacts.
 */
public class ContactCreateActivity extends Activity implements View.OnClickListener {

	/**
	 * No code in this class assigns it; showPopupAnimation needs it set before being called.
	 */
	LinearLayout popupLayout;
	EditText nameText;
	EditText numberText;
	ImageView photoView;
	/**
	 * Bitmap to save as the photo; while it is null, saveContact writes no photo row.
	 */
	Bitmap photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		setContentView(R.layout.contact_create);
		nameText = (EditText) findViewById(R.id.edt_create_name);
		numberText = (EditText) findViewById(R.id.edt_create_number);
		photoView = (ImageView) findViewById(R.id.img_create_photo);
		// Only a prefill; whatever the field holds at Done is what gets saved.
		if (DialerApp.phoneNumber != null) {
			numberText.setText(DialerApp.phoneNumber);
		}
		photoView.setOnClickListener(new PhotoPopupClickListener(this));
		findViewById(R.id.txt_create_cancel).setOnClickListener(this);
		findViewById(R.id.txt_create_done).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only Done saves; both buttons then fall through to the transition and finish.
		if (v.getId() == R.id.txt_create_done) {
			saveContact();
		}
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
		finish();
	}

	/**
	 * Inserts a raw contact with its name, mobile number and photo rows in one batch.
	 */
	private void saveContact() {
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		// Operation 0 creates the raw contact with a null account type and name; the rows below
		// attach to it by index.
		ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
				.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
				.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
		// withValueBackReference(RAW_CONTACT_ID, 0) puts the id produced by operation 0 into this
		// row when the batch runs, so operation 0 must stay first in the list.
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
				.withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
				.withValue(StructuredName.DISPLAY_NAME, nameText.getText().toString()).build());
		// The number is stored as typed with type mobile; an empty field still inserts a phone
		// row, with an empty number.
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
				.withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
				.withValue(Phone.NUMBER, numberText.getText().toString())
				.withValue(Phone.TYPE, Phone.TYPE_MOBILE).build());
		if (photo != null) {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument of 100 has no effect on the bytes.
			photo.compress(Bitmap.CompressFormat.PNG, 100, png);
			ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
					.withValue(ContactsContract.Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE)
					.withValue(Photo.PHOTO, png.toByteArray()).build());
		}
		try {
			// The batch runs the operations in list order. On any exception only the failure toast
			// appears, and onClick still finishes the screen afterwards.
			getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
			Toast.makeText(this, "Contact Saved", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(this, "Contact not saved", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Slides the photo popup's panel in.
	 */
	void showPopupAnimation() {
		popupLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up));
	}

	/**
	 * The popup's gallery button.
	 */
	void pickFromGallery() {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	void pickFromCamera() {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is ignored, so gallery and camera results are handled alike.
		if (resultCode == RESULT_OK && data != null) {
			// A result that cannot be decoded sets photo to null and clears photoView, so no photo
			// row is saved.
			photo = pickedBitmap(this, data);
			photoView.setImageBitmap(photo);
		}
	}

	/**
	 * The picture a gallery (its Uri) or camera (its "data" thumbnail) result carries; null when
	 * it cannot be read.
	 */
	static Bitmap pickedBitmap(Context context, Intent data) {
		try {
			// A gallery pick carries a content Uri. A camera capture started without EXTRA_OUTPUT
			// instead returns a small thumbnail under the "data" extra.
			if (data.getData() != null) {
				InputStream in = context.getContentResolver().openInputStream(data.getData());
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				return bitmap;
			}
			return (Bitmap) data.getExtras().get("data");
		} catch (Exception e) {
			// Any failure, such as a result with neither a Uri nor extras, ends here as null.
			return null;
		}
	}

	/**
	 * Shows DialerApp.editBitmap in the crop dialog, whose crop view hands its moves to callback;
	 * cancel closes it. The caller wires rotate (img_crop) and save (rel_crop).
	 */
	static Dialog showCropDialog(Activity activity, DialerCallback callback) {
		// Fullscreen with no title, so the crop area uses the whole screen.
		final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.crop_dialog);
		TouchImageView cropView = (TouchImageView) dialog.findViewById(R.id.img_crop);
		cropView.setImageBitmap(DialerApp.editBitmap);
		// Each calling screen passes its own callback class, which receives the crop view's moves.
		cropView.setMoveCallback(callback);
		dialog.findViewById(R.id.btn_crop_cancel).setOnClickListener(new CropCancelClickListener(dialog));
		// Shown before returning, so callers attach rotate and save to a dialog already on screen.
		dialog.show();
		return dialog;
	}

	/**
	 * What the layout shows, as a bitmap of its size; null when it cannot be drawn (e.g. not laid
	 * out yet).
	 */
	static Bitmap captureLayout(RelativeLayout layout) {
		try {
			// createBitmap throws when the width or height is 0, for example on a layout not yet
			// measured; the catch turns that into null.
			Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
			// Draws the layout and its children as they currently appear, so the result is the
			// framed crop area rather than the source bitmap.
			layout.draw(new Canvas(bitmap));
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
