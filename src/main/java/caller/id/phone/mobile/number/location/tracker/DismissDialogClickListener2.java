/*
 * Handles the gallery button of PhotoPopupClickListener's popup. Once the slide-down animation
 * starts, PopupDialogDismissTask receives the dialog 800 ms later. Any exception stops all of this
 * and leaves the dialog open.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Picks from the gallery, then slides the panel down.
 */
class DismissDialogClickListener2 implements View.OnClickListener {
	final PhotoPopupClickListener listener;
	private final Dialog dialog;

	DismissDialogClickListener2(PhotoPopupClickListener popupListener, Dialog dialog) {
		this.listener = popupListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			this.listener.photoEditActivity.pickFromGallery();
			Animation animation = AnimationUtils.loadAnimation(
					this.listener.photoEditActivity.getApplicationContext(),
					R.anim.down);
			this.listener.photoEditActivity.popupLayout.startAnimation(animation);
			(new Handler()).postDelayed(new PopupDialogDismissTask(this, this.dialog), 800L);
		} catch (Exception e) {

		}
	}
}
