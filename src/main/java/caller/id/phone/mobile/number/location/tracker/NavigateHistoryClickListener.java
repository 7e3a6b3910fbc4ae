/*
 * On click, opens SmsSendingActivity on top of the contact photo screen, which is not finished.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.view.View;

class NavigateHistoryClickListener implements View.OnClickListener {
	final ContactPhotoActivity contactViewActivity;

	NavigateHistoryClickListener(ContactPhotoActivity cpa) {
		this.contactViewActivity = cpa;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(contactViewActivity, SmsSendingActivity.class);
		contactViewActivity.startActivity(i);
	}
}
