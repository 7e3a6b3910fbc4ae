/*
 * Delayed task posted by FlyOutClickListener that dismisses the photo edit dialog once the 800 ms
 * wait ends.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;

class FlyOutDismissRunnableB implements Runnable
{
	final FlyOutClickListener listener;
	private final Dialog dialog;

	FlyOutDismissRunnableB(FlyOutClickListener listener, Dialog d)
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
