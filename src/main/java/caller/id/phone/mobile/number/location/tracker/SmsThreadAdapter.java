package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The SMS thread: one row per "name;date;body;type" string built by SmsSendingActivity.loadMessages.
 * Sent messages (type 2) sit on the right in blue, received ones on the left in grey.
 */
public class SmsThreadAdapter extends ArrayAdapter {
	final SmsSendingActivity activity;
	final int resource;

	public SmsThreadAdapter(SmsSendingActivity activity, int resource, ArrayList messages) {
		super(activity, resource, messages);
		this.activity = activity;
		this.resource = resource;
	}

	@Override
	@SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = LayoutInflater.from(activity).inflate(resource, null);
		String message = (String) getItem(position);
		// The body may hold ';' itself: name and date are before the first two, type after the last.
		int nameEnd = message.indexOf(';');
		int dateEnd = message.indexOf(';', nameEnd + 1);
		int typeStart = message.lastIndexOf(';');
		String date = message.substring(nameEnd + 1, dateEnd);
		String body = message.substring(dateEnd + 1, typeStart);
		boolean sent = message.substring(typeStart + 1).equals("2");

		TextView bodyView = (TextView) row.findViewById(R.id.txt_sms_body);
		TextView dateView = (TextView) row.findViewById(R.id.txt_sms_date);
		bodyView.setText(body);
		try {
			dateView.setText(DateFormat.getDateTimeInstance().format(new Date(Long.parseLong(date))));
		} catch (NumberFormatException e) {
			dateView.setText(date);
		}
		bodyView.setBackgroundColor(sent ? 0xFF007AFF : 0xFFE5E5EA);
		bodyView.setTextColor(sent ? Color.WHITE : Color.BLACK);
		((LinearLayout) row).setGravity(sent ? Gravity.RIGHT : Gravity.LEFT);
		return row;
	}
}
