/*
 * Delayed task posted by PlainAnimClickListener that dismisses the dialog once the 800 ms wait
 * ends.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;

class PlainDismissRunnable implements Runnable
{
	final PlainAnimClickListener listener;
	private final Dialog dialog;

	PlainDismissRunnable(PlainAnimClickListener listener, Dialog d)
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
