/*
 * Turns the result code of the "SMS_SENT" broadcast into a short toast: success, a few named radio
 * errors, or a generic failure for any other code.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

/**
 * Registered by SmsSendingActivity for "SMS_SENT": tells by a toast whether the message went out.
 */
class SmsSentReceiver extends BroadcastReceiver {
	final SmsSendingActivity activity;

	SmsSentReceiver(SmsSendingActivity smsSendingActivity) {
		this.activity = smsSendingActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String notice;
		// The code is the one SmsManager set when it fired the sent PendingIntent, so it is read
		// with getResultCode and not from the intent.
		switch (getResultCode()) {
		case Activity.RESULT_OK:
			notice = "SMS sent";
			break;
		case SmsManager.RESULT_ERROR_NO_SERVICE:
			notice = "No service";
			break;
		case SmsManager.RESULT_ERROR_RADIO_OFF:
			notice = "Radio off";
			break;
		case SmsManager.RESULT_ERROR_NULL_PDU:
			notice = "Null PDU";
			break;
		// Any code not listed above, including RESULT_ERROR_GENERIC_FAILURE, ends up here.
		default:
			notice = "Generic failure";
			break;
		}
		Toast.makeText(activity, notice, Toast.LENGTH_SHORT).show();
	}
}
