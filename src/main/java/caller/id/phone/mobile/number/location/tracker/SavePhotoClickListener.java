/*
 * Saves a photo from the edit screen's dialog. The given layout is captured to a bitmap, which
 * becomes the shared DialerApp.editBitmap and the screen's photo. When the screen has a contactId,
 * the bitmap is also written as a PNG into the display photo of one of that contact's raw
 * contacts. A success toast then shows and the dialog closes, while an IO failure leaves the
 * dialog open.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class SavePhotoClickListener implements View.OnClickListener {
	final ContactEditActivity contactEditActivity;
	private final RelativeLayout layout;
	private final Dialog dialog;

	SavePhotoClickListener(ContactEditActivity cea, RelativeLayout rl, Dialog d) {
		this.contactEditActivity = cea;
		this.layout = rl;
		this.dialog = d;
	}

	@Override
	public void onClick(View view) {
		Bitmap bitmap = ContactCreateActivity.captureLayout(layout);
		// A null capture does nothing: no toast shows and the dialog stays open.
		if (bitmap != null) {
			DialerApp.editBitmap = bitmap;
			contactEditActivity.photoView.setImageBitmap(DialerApp.editBitmap);

			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				if (contactEditActivity.contactId != null && DialerApp.editBitmap != null) {
					// PNG is lossless, so the quality value of 100 has no effect on the output.
					DialerApp.editBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					String selectPhone = ContactsContract.RawContacts.CONTACT_ID + "=?";
					ContentResolver contentResolver = contactEditActivity.getContentResolver();
					// Queries the raw contacts of this contact id, but only the first row's _ID is
					// used, so a contact joined from several raw contacts gets the photo on just
					// one of them.
					Cursor cursor = contentResolver.query(RawContacts.CONTENT_URI, null, selectPhone, new String[]{String.valueOf(contactEditActivity.contactId)}, null);
					cursor.moveToFirst();
					long rawContactId = cursor.getLong(cursor.getColumnIndex(RawContacts._ID));
					cursor.close();

					Uri rawContactPhotoUri = Uri.withAppendedPath(
							ContentUris.withAppendedId(
									RawContacts.CONTENT_URI, rawContactId),
							RawContacts.DisplayPhoto.CONTENT_DIRECTORY);
					AssetFileDescriptor fd = contactEditActivity.getContentResolver()
							.openAssetFileDescriptor(rawContactPhotoUri, "rw");
					OutputStream os = fd.createOutputStream();
					try {
						os.write(out.toByteArray());
					} finally {
						// Closing in finally releases the stream and the descriptor even when the
						// write fails.
						os.close();
						fd.close();
					}
				}
			} catch (IOException e) {
				// Nothing was saved: the dialog stays open to save again or cancel.
				Toast.makeText(contactEditActivity, "Unable to update photo !", Toast.LENGTH_LONG).show();
				return;
			}
			// Runs when the photo was written, and also when contactId is null.
			Toast.makeText(contactEditActivity, "Update Photo Successfully !!", Toast.LENGTH_LONG).show();
			dialog.dismiss();
		}
	}
}
