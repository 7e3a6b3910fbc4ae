package caller.id.phone.mobile.number.location.tracker;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

/**
 * Send button of SmsSendingActivity: sends messageText to the number in numberText; the "SMS_SENT" and
 * "SMS_DELIVERED" broadcasts reach SmsSentReceiver and SmsDeliveredReceiver.
 */
class SendSmsClickListener implements View.OnClickListener {
	final SmsSendingActivity activity;

	SendSmsClickListener(SmsSendingActivity smsSendingActivity) {
		this.activity = smsSendingActivity;
	}

	@Override
	public void onClick(View v) {
		try {
			PendingIntent sentIntent = PendingIntent.getBroadcast(activity, 0, new Intent("SMS_SENT"),
					PendingIntent.FLAG_IMMUTABLE);
			PendingIntent deliveredIntent = PendingIntent.getBroadcast(activity, 0, new Intent("SMS_DELIVERED"),
					PendingIntent.FLAG_IMMUTABLE);
			SmsManager.getDefault().sendTextMessage(activity.numberText.getText().toString(), null,
					activity.messageText.getText().toString(), sentIntent, deliveredIntent);
			activity.messageText.setText("");
			activity.loadMessages(DialerApp.phoneNumber);
		} catch (Exception e) {
			// An empty number or text is refused by SmsManager.
			Toast.makeText(activity, "SMS failed, please try again.", Toast.LENGTH_SHORT).show();
		}
	}
}
