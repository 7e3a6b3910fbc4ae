/*
 * Dismisses OptionOneActivity's appsDialog when clicked, reading the field at click time so it
 * closes the current dialog.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final OptionOneActivity activity;
	
	DismissDialogClickListener(OptionOneActivity optionOneActivity) {
		activity = optionOneActivity;
	}

	public void onClick(View view){
		activity.appsDialog.dismiss();
	}
}
