/*
 * On click, calls reload on the contact edit screen; any exception it throws is caught, and no
 * message is shown.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final ContactEditActivity contactEditActivity;

	ReloadClickListener(ContactEditActivity cea) {
		this.contactEditActivity = cea;
	}

	@Override
	public void onClick(View view) {

		try {
			contactEditActivity.reload();

		} catch (Exception e) {
		}
	}
}
