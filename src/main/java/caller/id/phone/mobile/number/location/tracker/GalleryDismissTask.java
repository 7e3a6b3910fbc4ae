/*
 * Dismisses the photo popup dialog when the 800 ms delay set by GalleryButtonListener ends.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;

class GalleryDismissTask implements Runnable {
	final GalleryButtonListener listener;
	private final Dialog dialog;

	GalleryDismissTask(GalleryButtonListener buttonListener, Dialog dialog) {
		this.listener = buttonListener;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		this.dialog.dismiss();
	}
}
