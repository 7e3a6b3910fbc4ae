/*
 * Click handler that turns the shared DialerApp.editBitmap a quarter turn clockwise and shows the
 * result in the touch image view.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.view.dialers.TouchImageView;

class RotateImageClickListener3 implements View.OnClickListener
{
	final ContactPhotoActivity photoActivity;
	private final TouchImageView image;

	RotateImageClickListener3(ContactPhotoActivity photoActivity, TouchImageView imageView)
	{
		this.photoActivity = photoActivity;
		this.image = imageView;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			Matrix matrix = new Matrix();
			matrix.postRotate(90.0F);

			// A new bitmap replaces the shared one with width and height swapped, so 300 by 200
			// becomes 200 by 300; a null editBitmap throws and is swallowed.
			DialerApp.editBitmap = Bitmap.createBitmap(DialerApp.editBitmap, 0, 0, DialerApp.editBitmap.getWidth(), DialerApp.editBitmap.getHeight(), matrix, true);

			image.setImageBitmap(DialerApp.editBitmap);
		}
		catch (Exception e)
		{
		}
	}
}
