package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;

/**
 * Posted with an 800 ms delay. Its only action is to dismiss the clear-log popup.
 */
class ClearPopupDismissTask implements Runnable {
	final ClearPopupLayoutListener listener;
	private final Dialog dialog;

	ClearPopupDismissTask(ClearPopupLayoutListener popupLayoutListener, Dialog dialog) {
		this.listener = popupLayoutListener;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		this.dialog.dismiss();
	}
}
