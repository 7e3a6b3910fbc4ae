/*
 * Shows DialerApp.phoneNumber with the name and photo the contacts provider has for it, and hands
 * the call, message, edit and photo taps to separate listener classes. loadContact runs inside
 * onCreate before the labels are filled, so contactName and contactId are ready when the name text
 * and edit-button text are chosen. A picture picked through the photo popup comes back in
 * onActivityResult. It is stored in DialerApp.editBitmap and opened in the crop dialog built by
 * ContactCreateActivity.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.view.dialers.TouchImageView;

import java.io.InputStream;

/**
 * Details of DialerApp.phoneNumber: its contact's name ("Unknown" when none) and photo, call,
 * message, edit or create the contact, and change its photo.
 */
public class CallDetailActivity extends Activity {

	String contactName;
	/**
	 * PhoneLookup._ID of the first match, or null when the number matched nothing; onCreate uses
	 * that null to label the edit button "Create New Contact".
	 */
	String contactId;
	ImageView contactImage;
	Button editButton;
	/**
	 * No code in this class assigns it; showPopupAnimation needs it set before being called.
	 */
	LinearLayout popupLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		setContentView(R.layout.call_detail);
		contactImage = (ImageView) findViewById(R.id.img_detail_photo);
		editButton = (Button) findViewById(R.id.btn_detail_edit);
		// Must come after contactImage is found, since a contact photo is drawn into it, and
		// before the labels and button text, which read contactName and contactId.
		loadContact();
		((TextView) findViewById(R.id.txt_detail_name)).setText(contactName);
		((TextView) findViewById(R.id.txt_detail_number)).setText(DialerApp.phoneNumber);
		editButton.setText(contactId != null ? "Edit" : "Create New Contact");
		findViewById(R.id.btn_detail_call).setOnClickListener(new CallNumberListener(this));
		findViewById(R.id.btn_detail_message).setOnClickListener(new OpenContactHistoryListener(this));
		editButton.setOnClickListener(new ContactEditListener(this));
		contactImage.setOnClickListener(new ContactPhotoPopupListener(this));
	}

	/**
	 * Looks the number up in the contacts: name, id and photo; "Unknown" and no id when none.
	 */
	private void loadContact() {
		// Stays as the shown name when the lookup finds no row or throws part way.
		contactName = "Unknown";
		try {
			Cursor cursor = getContentResolver().query(
					Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(DialerApp.phoneNumber)),
					new String[] { ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME },
					null, null, null);
			// Only the first row is read, so when several contacts share the number, the
			// provider's first one is used.
			if (cursor.moveToFirst()) {
				contactId = cursor.getString(0);
				contactName = cursor.getString(1);
			}
			cursor.close();
			if (contactId != null) {
				// openContactPhotoInputStream returns null for a contact without a photo, which
				// leaves the layout's default image in place.
				InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(),
						ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)));
				if (in != null) {
					contactImage.setImageBitmap(BitmapFactory.decodeStream(in));
					in.close();
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super so the slide-right pair replaces the default transition as the
		// activity closes.
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

	/**
	 * Slides the photo popup's panel in.
	 */
	void showPopupAnimation() {
		popupLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up));
	}

	void pickFromGallery() {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	void pickFromCamera() {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2);
	}

	/**
	 * The picked picture opens in the crop dialog: pan and zoom, rotate, save into the contact.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or a result with no Intent, ends here and keeps the current photo.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// The result goes into the static slot because showCropDialog reads the bitmap from
		// DialerApp.editBitmap rather than taking it as an argument. The request code is not
		// checked, so gallery (1) and camera (2) results take the same path.
		DialerApp.editBitmap = ContactCreateActivity.pickedBitmap(this, data);
		if (DialerApp.editBitmap == null) {
			return;
		}
		// showCropDialog has already shown the dialog; rotate and save are wired here because
		// their listeners need this activity.
		Dialog dialog = ContactCreateActivity.showCropDialog(this, new EmptyDialogCallback2(this));
		TouchImageView cropView = (TouchImageView) dialog.findViewById(R.id.img_crop);
		dialog.findViewById(R.id.btn_crop_rotate).setOnClickListener(new RotatePhotoListener(this, cropView));
		dialog.findViewById(R.id.btn_crop_save).setOnClickListener(
				new SavePhotoListener(this, (RelativeLayout) dialog.findViewById(R.id.rel_crop), dialog));
	}
}
