/*
 * Delayed task posted by FlyOutDismissClickListener after a gallery pick; when it runs it
 * dismisses the dialog it was given.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;

class FlyOutDismissRunnable implements Runnable
{
	final FlyOutDismissClickListener listener;
	private final Dialog dialog;

	FlyOutDismissRunnable(FlyOutDismissClickListener listener, Dialog d)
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
