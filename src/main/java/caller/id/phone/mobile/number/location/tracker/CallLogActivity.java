package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Recents tab (tab 2): every call of the call log, newest first, with the way to the missed list
 * and the clear-log popup.
 */
public class CallLogActivity extends NavigationActivity {

	private static final String[] TYPE_NAMES = { "Call", "Incoming", "Outgoing", "Missed" };

	/** Set when the popup should clear only missed calls (type 3). */
	boolean missedOnly = false;
	/** The clear popup's panel, set by ClearCallLogDialogListener. */
	LinearLayout popupLayout;
	ListView callList;
	private Button missedButton;

	/**
	 * The feed addresses are hidden strings; no decoder is written, so they are returned as given.
	 */
	public static String decode(String value) {
		return value;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calllog);
		selectTab(2);
		callList = (ListView) findViewById(R.id.list);
		missedButton = (Button) findViewById(R.id.btnmissed);
		missedButton.setOnClickListener(this);
		((TextView) findViewById(R.id.txt_Clear)).setOnClickListener(new ClearCallLogDialogListener(this));
		refreshList();
	}

	/** Reads the call log again, newest first, into the list. */
	public void refreshList() {
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		long now = System.currentTimeMillis();
		Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, "date DESC");
		while (cursor != null && cursor.moveToNext()) {
			String number = cursor.getString(cursor.getColumnIndex("number"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			int type = cursor.getInt(cursor.getColumnIndex("type"));
			HashMap<String, Object> row = new HashMap<String, Object>();
			row.put("name", name != null && name.length() > 0 ? name : number);
			row.put("type", TYPE_NAMES[type > 0 && type < TYPE_NAMES.length ? type : 0]);
			row.put("ago", TimeAgoFormatter.formatTimeAgo(now - cursor.getLong(cursor.getColumnIndex("date"))));
			row.put("icon", type == CallLog.Calls.MISSED_TYPE ? R.drawable.misscall : 0);
			rows.add(row);
		}
		if (cursor != null) {
			cursor.close();
		}
		callList.setAdapter(new SimpleAdapter(this, rows, R.layout.calllog_inflatelist,
				new String[] { "name", "type", "ago", "icon" },
				new int[] { R.id.txtname, R.id.txt_number, R.id.txt_time_date, R.id.img_status_call }));
	}

	/** Slides the clear popup's panel in. */
	public void showPopupAnimation() {
		popupLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up));
	}

	@Override
	public void onClick(View v) {
		if (v == missedButton) {
			startActivity(new Intent(this, MissedCallsActivity.class));
			finish();
			return;
		}
		super.onClick(v);
	}
}
