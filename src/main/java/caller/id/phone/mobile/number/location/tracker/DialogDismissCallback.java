/*
 * Picasso load callback that closes the given dialog when the image fails to load, checking
 * isShowing first so an already closed dialog is left alone.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;

import com.squareup.picasso.Callback;

class DialogDismissCallback implements Callback {
	final OptionOneActivity activity;
	private final Dialog dialog;
	
	DialogDismissCallback(OptionOneActivity optionOneActivity, Dialog dialog) {
		activity = optionOneActivity;
		this.dialog = dialog;
	}
	/**
	 * Left empty; only onError() acts on the dialog.
	 */
	public void onSuccess(){
		
	}
	public void onError(){
		if(dialog.isShowing()){
			dialog.dismiss();
		}
	}
}
