package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;

import com.c.a.m;

class DialogDismissCallback implements m {
	final OptionOneActivity activity;
	private final Dialog dialog;
	
	DialogDismissCallback(OptionOneActivity optionOneActivity, Dialog dialog) {
		activity = optionOneActivity;
		this.dialog = dialog;
	}
	/**
	 * Left empty; only a() acts on the dialog.
	 */
	public void b(){
		
	}
	public void a(){
		// Dismisses only while the dialog is still showing.
		if(dialog.isShowing()){
			dialog.dismiss();
		}
	}
}
