/*
 * Saves an edited contact photo on click: it captures the given layout as a bitmap, puts it in
 * DialerApp.editBitmap and on the photo view, then writes it as PNG bytes into the display photo
 * of the contact's raw contact through the contacts provider. A toast reports the outcome, and the
 * dialog closes only when this path finishes without an IOException.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class SavePhotoClickListener2 implements View.OnClickListener
{
	final ContactPhotoActivity photoActivity;
	private final RelativeLayout layout;
	private final Dialog dialog;

	SavePhotoClickListener2(ContactPhotoActivity photoActivity, RelativeLayout layout, Dialog dialog)
	{
		this.photoActivity = photoActivity;
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// A null capture skips everything, with no toast, and the dialog stays open.
		Bitmap bitmap = ContactCreateActivity.captureLayout(layout);
		if (bitmap != null)
		{
			DialerApp.editBitmap = bitmap;
			photoActivity.photoView.setImageBitmap(DialerApp.editBitmap);

			try
			{
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				if ((photoActivity.contactId != null) && (DialerApp.editBitmap != null))
				{
					DialerApp.editBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
					// Looks up the raw contacts of contactId; only the first row's _id is used, so
					// when there are several raw contacts only one of them gets the photo.
					Cursor cursor = photoActivity.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, null, "contact_id=?", new String[] { String.valueOf(photoActivity.contactId) }, null);
					cursor.moveToFirst();
					long rawContactId = cursor.getLong(cursor.getColumnIndex("_id"));
					cursor.close();
					Uri contactUri = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawContactId);
					// A raw contact's display_photo path is its full-size photo, which the
					// provider lets callers write through a file descriptor.
					contactUri = Uri.withAppendedPath(contactUri, "display_photo");

					// The finally block closes the stream and then the descriptor, even when write
					// throws.
					AssetFileDescriptor descriptor = photoActivity.getContentResolver().openAssetFileDescriptor(contactUri, "rw");
					OutputStream os = descriptor.createOutputStream();
					try
					{
						os.write(byteArrayOutputStream.toByteArray());
					}
					finally
					{
						os.close();
						descriptor.close();
					}
				}
			}
			catch (IOException e)
			{
				// Nothing was saved: the dialog stays open to save again or cancel.
				Toast.makeText(photoActivity, "Unable to update photo !", Toast.LENGTH_LONG).show();
				return;
			}
			// This runs when the bytes were written, and also when contactId is null.
			Toast.makeText(photoActivity, "Update Photo Successfully !!", Toast.LENGTH_LONG).show();
			this.dialog.dismiss();
		}
	}
}
