/*
 * Starts camera capture from the contact photo popup and slides the panel down. CameraDismissTask
 * then dismisses the dialog 800 ms later, so the animation has time to play.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class CameraButtonListener implements View.OnClickListener {
	final ContactPhotoPopupListener listener;
	private final Dialog dialog;

	CameraButtonListener(ContactPhotoPopupListener popupListener, Dialog dialog) {
		this.listener = popupListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// An exception before postDelayed leaves the dialog open with nothing scheduled.
		try {
			this.listener.activity.pickFromCamera();
			Animation animation = AnimationUtils.loadAnimation(
					this.listener.activity.getApplicationContext(), R.anim.down);
			this.listener.activity.popupLayout.startAnimation(animation);
			(new Handler()).postDelayed(new CameraDismissTask(this, this.dialog), 800L);
		} catch (Exception e) {

		}
	}
}
