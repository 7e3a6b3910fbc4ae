/*
 * Handles a tap on the backdrop of the contact photo popup. The panel slides down, and
 * PhotoPopupDismissTask dismisses the dialog after 800 ms.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class PhotoPopupDismissListener implements View.OnClickListener {
	final ContactPhotoPopupListener listener;
	private final Dialog dialog;

	PhotoPopupDismissListener(ContactPhotoPopupListener popupListener, Dialog dialog) {
		this.listener = popupListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// An exception here leaves the dialog open with no dismissal scheduled.
		try {
			Animation animation = AnimationUtils.loadAnimation(
					this.listener.activity.getApplicationContext(), R.anim.down);
			this.listener.activity.popupLayout.startAnimation(animation);
			(new Handler()).postDelayed(new PhotoPopupDismissTask(this, this.dialog), 800L);
		} catch (Exception e) {
		}

	}
}
