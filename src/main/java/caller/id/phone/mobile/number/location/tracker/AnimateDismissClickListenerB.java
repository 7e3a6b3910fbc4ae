/*
 * Launches the camera through the popup's activity, then slides the popup panel out with the down
 * animation. A PopupDialogDismissTask posted 800 ms later closes the dialog, so the slide can play
 * before the dialog disappears.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Camera button of the new contact's photo popup: starts the camera, then closes the popup.
 */
class AnimateDismissClickListenerB implements View.OnClickListener {
	final PhotoPopupClickListener listener;
	private final Dialog dialog;

	AnimateDismissClickListenerB(PhotoPopupClickListener popupListener, Dialog dialog) {
		this.listener = popupListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			// The camera starts first. If this or the animation throws, the catch skips the
			// remaining steps and the popup stays open.
			this.listener.photoEditActivity.pickFromCamera();
			Animation animation = AnimationUtils.loadAnimation(
					this.listener.photoEditActivity.getApplicationContext(), R.anim.down);
			this.listener.photoEditActivity.popupLayout.startAnimation(animation);
			(new Handler()).postDelayed(new PopupDialogDismissTask(this, this.dialog), 800L);
		} catch (Exception e) {

		}
	}
}
