package caller.id.phone.mobile.number.location.tracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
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
 * A contact's own screen for the contact picked in the list (DialerApp.contactName and
 * DialerApp.phoneNumber): its photo, call, message, favourite, delete and edit. A picture from the
 * gallery or the camera opens in the crop dialog and is saved as the contact's photo.
 */
public class ContactPhotoActivity extends Activity
{
	private static final int GALLERY_REQUEST = 1;
	private static final int CAMERA_REQUEST = 2;

	String contactName;
	/**
	 * Contacts._ID of the contact with this name, or null when there is none.
	 */
	String contactId;
	ImageView photoView;
	Button editButton;
	/**
	 * The photo popup's panel, set by ContactPhotoClickListener each time the popup opens.
	 */
	LinearLayout popupLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		setContentView(R.layout.contact_photo);

		contactName = DialerApp.contactName;
		photoView = (ImageView) findViewById(R.id.img_contact_photo);
		editButton = (Button) findViewById(R.id.btn_edit);
		((TextView) findViewById(R.id.txt_contact_name)).setText(contactName);
		((TextView) findViewById(R.id.txt_contact_number)).setText(DialerApp.phoneNumber);

		// The contact is found by name, as the favourite and delete buttons find it.
		Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[] { ContactsContract.Contacts._ID },
				ContactsContract.Contacts.DISPLAY_NAME + "=?", new String[] { contactName }, null);
		if (cursor != null)
		{
			if (cursor.moveToFirst())
				contactId = cursor.getString(0);
			cursor.close();
		}
		if (contactId != null)
		{
			InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(),
					ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId)), true);
			if (photo != null)
				photoView.setImageBitmap(BitmapFactory.decodeStream(photo));
		}
		else
		{
			editButton.setText("Create");
		}

		findViewById(R.id.btn_call).setOnClickListener(new CallNumberClickListener(this));
		findViewById(R.id.btn_message).setOnClickListener(new NavigateHistoryClickListener(this));
		findViewById(R.id.btn_add_favorite).setOnClickListener(new AddContactClickListener(this));
		findViewById(R.id.btn_delete_contact).setOnClickListener(new DeleteContactClickListener(this));
		editButton.setOnClickListener(new EditContactClickListener(this));
		photoView.setOnClickListener(new ContactPhotoClickListener(this));
	}

	/**
	 * Slides the photo popup's panel in.
	 */
	public void showPopupAnimation()
	{
		popupLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up));
	}

	/**
	 * The popup's gallery button: picks a picture from the gallery.
	 */
	public void pickFromGallery()
	{
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST);
	}

	/**
	 * The popup's camera button: takes a picture with the camera.
	 */
	public void pickFromCamera()
	{
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null)
			return;
		DialerApp.editBitmap = ContactCreateActivity.pickedBitmap(this, data);
		if (DialerApp.editBitmap == null)
			return;
		// The crop dialog: moved, zoomed, rotated and saved as the contact's photo.
		Dialog dialog = ContactCreateActivity.showCropDialog(this, new EmptyCallbackListener(this));
		TouchImageView cropView = (TouchImageView) dialog.findViewById(R.id.img_crop);
		dialog.findViewById(R.id.btn_crop_rotate).setOnClickListener(new RotateImageClickListener3(this, cropView));
		dialog.findViewById(R.id.btn_crop_save).setOnClickListener(
				new SavePhotoClickListener2(this, (RelativeLayout) dialog.findViewById(R.id.rel_crop), dialog));
	}
}
