package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Cancel of the new contact's photo popup: only closes it, with the same slide-down and delay.
 */
class AnimateDismissClickListenerL implements View.OnClickListener {
	final PhotoPopupClickListener listener;
	private final Dialog dialog;

	AnimateDismissClickListenerL(PhotoPopupClickListener popupListener, Dialog dialog) {
		this.listener = popupListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			Animation animation = AnimationUtils.loadAnimation(
					this.listener.photoEditActivity.getApplicationContext(), R.anim.down);
			this.listener.photoEditActivity.popupLayout.startAnimation(animation);
			(new Handler()).postDelayed(new PopupDialogDismissTask(this, this.dialog), 800L);
		} catch (Exception e) {

		}
	}
}
