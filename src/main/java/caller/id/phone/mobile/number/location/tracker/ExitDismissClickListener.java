/*
 * Closes OptionTwoActivity's exit dialog on click; unlike CloseClickListener it does not call
 * finish, so the user stays on this screen.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class ExitDismissClickListener implements View.OnClickListener {
	final OptionTwoActivity activity;
	
	ExitDismissClickListener(OptionTwoActivity optionTwoActivity) {
		activity = optionTwoActivity;
	}
	public void onClick(View view){
		activity.overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
		activity.exitDialog.dismiss();
	}
}
