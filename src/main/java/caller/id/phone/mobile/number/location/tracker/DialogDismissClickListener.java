/*
 * Click listener that dismisses whichever dialog it was constructed with, so one class serves
 * several dialogs in OptionTwoActivity.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final OptionTwoActivity activity;
	private final Dialog dialog;
	
	DialogDismissClickListener(OptionTwoActivity optionTwoActivity, Dialog dialog) {
		activity = optionTwoActivity;
		this.dialog = dialog;
	}
	
	public void onClick(View view){
		dialog.dismiss();
	}
}
