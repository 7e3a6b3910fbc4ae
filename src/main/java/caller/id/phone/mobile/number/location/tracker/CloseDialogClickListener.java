/*
 * Click handler for an option reached through ContactPhotoClickListener: it asks the contact view
 * activity to pick from the camera, starts the down animation on its popup layout, and posts
 * CloseDialogRunnable to dismiss the dialog.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Takes a picture with the camera, then slides the view down and dismisses the dialog 800 ms
 * later.
 */
class CloseDialogClickListener implements View.OnClickListener
{
	final ContactPhotoClickListener menuListener;
	private final Dialog dialog;

	CloseDialogClickListener(ContactPhotoClickListener menuListener, Dialog dialog)
	{
		this.menuListener = menuListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// One try covers all steps, so if pickFromCamera or the animation throws, nothing is
		// posted and the dialog stays open.
		try
		{
			menuListener.contactViewActivity.pickFromCamera();

			Animation slide = AnimationUtils.loadAnimation(menuListener.contactViewActivity.getApplicationContext(), R.anim.down);
			menuListener.contactViewActivity.popupLayout.startAnimation(slide);

			// new Handler() binds to the looper of the clicking thread, so dismiss later runs on
			// that same UI thread.
			new Handler().postDelayed(new CloseDialogRunnable(this, dialog), 800L);
		}
		catch (Exception e)
		{
		}
	}
}
