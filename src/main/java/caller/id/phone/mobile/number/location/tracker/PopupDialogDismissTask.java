package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.view.View;

/**
 * Posted with an 800 ms delay by the buttons of the new contact's photo popup. Its only action is
 * to dismiss the dialog.
 */
class PopupDialogDismissTask implements Runnable {
	final View.OnClickListener listener;
	private final Dialog dialog;

	PopupDialogDismissTask(View.OnClickListener buttonListener, Dialog dialog) {
		this.listener = buttonListener;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		this.dialog.dismiss();
	}
}
