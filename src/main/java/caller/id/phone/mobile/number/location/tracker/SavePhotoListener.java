/*
 * Saves the cropped contact photo. The crop layout is captured into a bitmap, which becomes
 * DialerApp.editBitmap and the detail screen's image. When the activity has a contact id, the
 * bitmap is PNG-encoded and written as the display photo of that contact's first raw contact. The
 * dialog is dismissed only when a capture exists and no exception occurs.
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

class SavePhotoListener implements View.OnClickListener {
	final CallDetailActivity activity;
	private final RelativeLayout cropLayout;
	private final Dialog dialog;

	SavePhotoListener(CallDetailActivity callDetailActivity, RelativeLayout relativeLayout,
                      Dialog dialog) {
        this.activity = callDetailActivity;
        this.cropLayout = relativeLayout;

        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		try {
			Bitmap cropped = ContactCreateActivity.captureLayout(this.cropLayout);
			// A null capture leaves everything unchanged and the dialog open.
			if (cropped != null) {
                DialerApp.editBitmap = cropped;
                this.activity.contactImage
					.setImageBitmap(DialerApp.editBitmap);
				try {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (this.activity.contactId != null) {
                        if (DialerApp.editBitmap != null) {
                            // PNG is lossless, so the quality value of 100 has no effect.
                            DialerApp.editBitmap.compress(
									Bitmap.CompressFormat.PNG, 100, baos);
                            // The photo is written to a raw contact, so the raw contact row for
                            // this contact id is looked up first.
                            Cursor cursor = this.activity
									.getContentResolver()
									.query(ContactsContract.RawContacts.CONTENT_URI,
											null,
											ContactsContract.RawContacts.CONTACT_ID
													+ "=?",
											new String[] { String
                                                    .valueOf(this.activity.contactId) },
											null);
							// Only the first raw contact gets the photo. If there is none, getLong
							// throws, the outer catch swallows the exception, and no toast
							// appears.
							cursor.moveToFirst();
							long rawContactId = cursor
									.getLong(cursor
											.getColumnIndex(ContactsContract.RawContacts._ID));
							cursor.close();
							Uri outputUri = Uri
									.withAppendedPath(
											ContentUris
                                                    .withAppendedId(
                                                            ContactsContract.RawContacts.CONTENT_URI,
                                                            rawContactId),
											ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
							AssetFileDescriptor afd = this.activity
									.getContentResolver()
									.openAssetFileDescriptor(
                                            outputUri,
                                            "rw");
							OutputStream afdOutputStream = afd
									.createOutputStream();
							// Closing both in finally releases the descriptor even when the write
							// fails.
							try {
								afdOutputStream.write(baos.toByteArray());
							} finally {
								afdOutputStream.close();
								afd.close();
							}
						}
					}
				} catch (IOException e) {
					// Nothing was saved: the dialog stays open to save again or cancel.
					Toast.makeText(this.activity, "Unable to update photo !", Toast.LENGTH_LONG).show();
					return;
				}
                // Shown whenever a bitmap was produced and written, and also when contactId is null.
                Toast.makeText(this.activity, "Update Photo Successfully !!", Toast.LENGTH_LONG).show();
                this.dialog.dismiss();
			}
		} catch (Exception e) {

		}
	}
}
