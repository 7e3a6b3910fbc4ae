/*
 * Closes the dialog given to the constructor whenever the view it is attached to is clicked.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener
{
	final DialerActivity activity;
	private final Dialog dialog;
	DismissDialogListener(DialerActivity dialerActivity, Dialog dialog)
	{
		activity = dialerActivity;
		this.dialog = dialog;
	}
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
