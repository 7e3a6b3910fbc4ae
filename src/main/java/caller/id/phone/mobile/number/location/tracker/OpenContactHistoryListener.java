/*
 * Opens SmsSendingActivity from the call detail screen, which stays on the back stack beneath it.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.view.View;

class OpenContactHistoryListener implements View.OnClickListener {
	final CallDetailActivity activity;

    OpenContactHistoryListener(CallDetailActivity callDetailActivity) {
        this.activity = callDetailActivity;
    }

	@Override
	public void onClick(View v) {
		// No extras are attached to the intent.
		Intent intent = new Intent(this.activity, SmsSendingActivity.class);
        this.activity.startActivity(intent);
    }
}
