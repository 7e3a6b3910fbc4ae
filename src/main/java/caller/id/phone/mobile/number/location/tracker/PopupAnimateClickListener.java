/*
 * Backdrop tap handler for the photo screen popup: plays the down animation on popupLayout, then
 * closes the dialog through DismissDialogRunnable 800 ms later, so the panel can move out first.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class PopupAnimateClickListener implements View.OnClickListener {
	final ContactPhotoClickListener contactPhotoListener;
	private final Dialog dialog;

	PopupAnimateClickListener(ContactPhotoClickListener contactPhotoListener, Dialog dialog) {
		this.contactPhotoListener = contactPhotoListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			Animation anim = AnimationUtils.loadAnimation(
					contactPhotoListener.contactViewActivity.getApplicationContext(),
					R.anim.down);
			contactPhotoListener.contactViewActivity.popupLayout.startAnimation(anim);
			// The Handler is created inside a click callback, so the delayed runnable runs on the
			// UI thread's looper.
			new Handler().postDelayed(new DismissDialogRunnable(PopupAnimateClickListener.this,dialog), 800);
		} catch (Exception e) {
		}
	}
}
