/*
 * Tells the user by a toast whether the network reported delivery of a sent SMS, using the result
 * code set on the "SMS_DELIVERED" broadcast.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Registered by SmsSendingActivity for "SMS_DELIVERED": tells by a toast whether the message arrived.
 */
class SmsDeliveredReceiver extends BroadcastReceiver {
	final SmsSendingActivity activity;

	SmsDeliveredReceiver(SmsSendingActivity smsSendingActivity) {
		this.activity = smsSendingActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only RESULT_OK counts as delivered; every other code, whatever its value, gives the
		// failure toast.
		if (getResultCode() == Activity.RESULT_OK) {
			// The toast is shown on the stored activity, not on the context passed to onReceive.
			Toast.makeText(activity, "SMS delivered", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "SMS not delivered", Toast.LENGTH_SHORT).show();
		}
	}
}
