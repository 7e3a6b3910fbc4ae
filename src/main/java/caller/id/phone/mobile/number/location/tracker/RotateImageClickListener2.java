/*
 * Rotates the shared DialerApp.editBitmap a quarter turn clockwise on each click and shows the
 * result in the given image view.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.view.dialers.TouchImageView;

class RotateImageClickListener2 implements View.OnClickListener {
	final ContactEditActivity contactEditActivity;
	private final TouchImageView imgPhoto;

	RotateImageClickListener2(ContactEditActivity cea, TouchImageView imgPhoto) {
		this.contactEditActivity = cea;
		this.imgPhoto = imgPhoto;
	}

	@Override
	public void onClick(View v) {

		try {
			Matrix mat = new Matrix();
			mat.postRotate(90);
			// Builds a new rotated bitmap with width and height swapped, so 300x400 becomes
			// 400x300, and it replaces the shared one.
			DialerApp.editBitmap = Bitmap.createBitmap(DialerApp.editBitmap, 0, 0, DialerApp.editBitmap.getWidth(),
					DialerApp.editBitmap.getHeight(), mat, true);
			imgPhoto.setImageBitmap(DialerApp.editBitmap);
		} catch (Exception e) {
		}

	}
}
