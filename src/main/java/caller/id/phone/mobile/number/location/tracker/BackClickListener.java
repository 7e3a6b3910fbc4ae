/*
 * Back button handler that sets the right-slide enter and exit animations on the contact edit
 * screen and then finishes that screen.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final ContactEditActivity contactEditActivity;

	BackClickListener(ContactEditActivity cea) {
		this.contactEditActivity = cea;
	}

	@Override
	public void onClick(View v) {
		contactEditActivity.overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
		contactEditActivity.finish();


	}
}
