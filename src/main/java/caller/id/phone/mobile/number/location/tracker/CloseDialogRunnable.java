/*
 * Delayed task posted by CloseDialogClickListener; when it runs it dismisses the dialog it was
 * given.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;

class CloseDialogRunnable implements Runnable
{
	final CloseDialogClickListener listener;
	private final Dialog dialog;

	CloseDialogRunnable(CloseDialogClickListener listener, Dialog d)
	{
		this.listener = listener;
		this.dialog = d;
	}

	@Override
	public void run()
	{
		dialog.dismiss();
	}
}
