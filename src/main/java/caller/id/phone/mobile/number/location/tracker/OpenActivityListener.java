/*
 * Switches from the missed calls screen to CallLogActivity.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.view.View;

class OpenActivityListener implements View.OnClickListener {
	final MissedCallsActivity activity;

    OpenActivityListener(MissedCallsActivity missedCallsActivity) {
        this.activity = missedCallsActivity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, CallLogActivity.class);
        this.activity.startActivity(intent);
    	// Because this screen is finished, Back does not return to the missed calls screen.
    	activity.finish();
	}
}
