/*
 * Starts a gallery pick from the contact photo popup and slides the panel down. After 800 ms,
 * GalleryDismissTask dismisses the dialog.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class GalleryButtonListener implements View.OnClickListener {
	final ContactPhotoPopupListener listener;
	private final Dialog dialog;

	GalleryButtonListener(ContactPhotoPopupListener popupListener, Dialog dialog) {
		this.dialog = dialog;
		this.listener = popupListener;
	}

	@Override
	public void onClick(View v) {
		// If pickFromGallery throws, no animation runs and the dialog stays open.
		try {
			this.listener.activity.pickFromGallery();
			Animation animation = AnimationUtils.loadAnimation(
					this.listener.activity.getApplicationContext(), R.anim.down);
			this.listener.activity.popupLayout.startAnimation(animation);
			(new Handler()).postDelayed(new GalleryDismissTask(this, this.dialog), 800L);
		} catch (Exception e) {

		}
	}
}
