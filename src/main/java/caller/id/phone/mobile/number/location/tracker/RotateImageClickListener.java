/*
 * Rotates the shared DialerApp.editBitmap by 90 degrees clockwise on each click, replaces the
 * shared field with the rotated copy and shows it in the image view.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.view.dialers.TouchImageView;

class RotateImageClickListener implements View.OnClickListener {
	final OptionTwoActivity activity;
	private final TouchImageView imageView;
	
	RotateImageClickListener(OptionTwoActivity optionTwoActivity, TouchImageView imageView) {
		activity = optionTwoActivity;
		this.imageView = imageView;
	}
	public void onClick(View view){
		try {
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			// A full-size createBitmap with a rotation matrix gives a new bitmap with width and
			// height swapped, e.g. 800x600 becomes 600x800; a null editBitmap throws, and the
			// click does nothing.
			DialerApp.editBitmap = Bitmap.createBitmap(DialerApp.editBitmap,
					0, 0, DialerApp.editBitmap.getWidth(),
					DialerApp.editBitmap.getHeight(), matrix, true);
			imageView.setImageBitmap(DialerApp.editBitmap);
		} catch (Exception e) {
		}
	}
}
