/*
 * Runnable that dismisses the given dialog when run; PopupAnimateClickListener posts it to run
 * after the popup's exit animation.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;

class DismissDialogRunnable implements Runnable {
	final PopupAnimateClickListener popupAnimateListener;
	private final Dialog dialog;

	DismissDialogRunnable(PopupAnimateClickListener popupAnimateListener, Dialog dialog) {
		this.popupAnimateListener = popupAnimateListener;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.dismiss();
	}
}
