/*
 * Rotates the shared edit bitmap by 90 degrees on each tap and shows the result in the given image
 * view.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.view.dialers.TouchImageView;

class RotatePhotoListener implements View.OnClickListener {
	final CallDetailActivity activity;
	private final TouchImageView imageView;

	RotatePhotoListener(CallDetailActivity callDetailActivity, TouchImageView touchImageView) {
        this.activity = callDetailActivity;
        this.imageView = touchImageView;

    }

	@Override
	public void onClick(View v) {
		// A null editBitmap throws here, and the tap then does nothing.
		try {
			Matrix matrix = new Matrix();
			matrix.postRotate(90.0f);
            // Width and height swap, so 400×300 becomes 300×400. Each tap builds on the previous
            // result, so four taps bring the image back to its starting orientation.
            DialerApp.editBitmap = Bitmap.createBitmap(DialerApp.editBitmap, 0, 0,
                    DialerApp.editBitmap.getWidth(),
                    DialerApp.editBitmap.getHeight(), matrix, true);
            this.imageView.setImageBitmap(DialerApp.editBitmap);
		} catch (Exception e) {
		}
	}
}
