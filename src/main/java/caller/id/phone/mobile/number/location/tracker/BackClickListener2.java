package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

/**
 * Cancel on the SMS screen: closes it with the slide back.
 */
class BackClickListener2 implements View.OnClickListener {
	final SmsSendingActivity activity;

	BackClickListener2(SmsSendingActivity smsSendingActivity) {
		this.activity = smsSendingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
