/*
 * Dismisses the contact photo popup dialog once the 800 ms delay set by PhotoPopupDismissListener
 * has passed.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;

class PhotoPopupDismissTask implements Runnable {
	final PhotoPopupDismissListener listener;
	private final Dialog dialog;

	PhotoPopupDismissTask(PhotoPopupDismissListener dismissListener, Dialog dialog) {
		this.listener = dismissListener;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		this.dialog.dismiss();
	}
}
