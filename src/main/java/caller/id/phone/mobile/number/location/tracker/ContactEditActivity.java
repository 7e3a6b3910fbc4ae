/*
 * Edits an existing contact whose id arrives as the "contactId" intent extra. reload reads its
 * name, first phone number and photo from the provider. updateContact rewrites the number on its
 * phone rows. A picked photo goes through the crop dialog shared with ContactCreateActivity.
 * onCreate runs reload once and swallows any failure, so the screen opens even when nothing loads.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.view.dialers.TouchImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Edit screen of the contact whose id the "contactId" extra carries: reload, update its number,
 * change its photo (tap it: gallery, then the crop dialog), back.
 */
public class ContactEditActivity extends Activity {

	/**
	 * Read in onCreate. reload passes it to Long.parseLong, so a missing or non-numeric extra
	 * makes reload throw, which onCreate's catch absorbs.
	 */
	String contactId;
	ImageView photoView;
	TextView nameText;
	TextView numberText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_edit);
		contactId = getIntent().getStringExtra("contactId");
		photoView = (ImageView) findViewById(R.id.img_edit_photo);
		nameText = (TextView) findViewById(R.id.txt_edit_name);
		numberText = (TextView) findViewById(R.id.txt_edit_number);
		findViewById(R.id.btn_edit_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.btn_edit_reload).setOnClickListener(new ReloadClickListener(this));
		findViewById(R.id.btn_edit_update).setOnClickListener(new UpdateClickListener(this));
		photoView.setOnClickListener(new PickPhotoClickListener(this));
		try {
			reload();
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the contact's name, number and photo as the provider has them now.
	 */
	void reload() throws IOException {
		// Selects every phone row of this contact; DISPLAY_NAME repeats the contact's name on each
		// row.
		Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, Phone.CONTACT_ID + "=?",
				new String[] { contactId }, null);
		// Only the first row is shown, so a contact with several numbers shows just one.
		if (cursor.moveToFirst()) {
			nameText.setText(cursor.getString(0));
			numberText.setText(cursor.getString(1));
		}
		cursor.close();
		// Null when the contact has no photo, which keeps the image the layout already shows.
		InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(),
				ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)));
		if (in != null) {
			photoView.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		}
	}

	/**
	 * Sets the phone number of that contact's phone rows.
	 */
	void updateContact(String contactId, String number, Context context)
			throws RemoteException, OperationApplicationException {
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		// One update matches every Data row of the contact with the phone MIME type. A contact
		// with two numbers gets both set to the same new value.
		ops.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
				.withSelection(ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
						new String[] { contactId, Phone.CONTENT_ITEM_TYPE })
				.withValue(Phone.NUMBER, number).build());
		// Failures are not caught here; RemoteException and OperationApplicationException go to
		// the caller.
		context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
	}

	/**
	 * The picked picture opens in the crop dialog: pan and zoom, rotate, save into the contact.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// showCropDialog reads the bitmap from this static slot. The request code is not checked,
		// so gallery and camera results take the same path.
		DialerApp.editBitmap = ContactCreateActivity.pickedBitmap(this, data);
		if (DialerApp.editBitmap == null) {
			return;
		}
		// The dialog is already visible when this returns; the rotate and save listeners are
		// attached afterwards and need this activity.
		Dialog dialog = ContactCreateActivity.showCropDialog(this, new NoOpCallbackListener(this));
		TouchImageView cropView = (TouchImageView) dialog.findViewById(R.id.img_crop);
		dialog.findViewById(R.id.btn_crop_rotate).setOnClickListener(new RotateImageClickListener2(this, cropView));
		dialog.findViewById(R.id.btn_crop_save).setOnClickListener(
				new SavePhotoClickListener(this, (RelativeLayout) dialog.findViewById(R.id.rel_crop), dialog));
	}
}
