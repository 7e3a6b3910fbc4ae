/*
 * Reloads missed calls from the system call log. onPreExecute replaces the five static lists in
 * MissedCallsActivity with empty ones and opens a cursor on the main thread. doInBackground walks
 * that cursor on a worker thread, and onPostExecute asks the activity to refresh its list. Each
 * missed call adds one entry to every list, so one index points at the same call across all of
 * them.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.CallLog;

import java.util.ArrayList;

public class CallLogLoader extends AsyncTask<Void, Void, Void> {
    /**
     * Taken once per load, so every row's age is measured from the same instant.
     */
    long startTime;
	final MissedCallsActivity activity;
    Cursor cursor;
    int dateIndex;
    int durationIndex;
    int nameIndex;
    int numberIndex;
    int typeIndex;

	public CallLogLoader(MissedCallsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
        this.startTime = System.currentTimeMillis();
        MissedCallsActivity.callNumbers = new ArrayList<String>();
        MissedCallsActivity.callIcons = new ArrayList<Integer>();
        MissedCallsActivity.callTimes = new ArrayList<String>();
        MissedCallsActivity.callerNames = new ArrayList<String>();
        MissedCallsActivity.callDurations = new ArrayList<String>();
        // Newest first; the column indexes are looked up once here and reused for every row.
        this.cursor = this.activity.managedQuery(CallLog.Calls.CONTENT_URI, null, null, null, "date DESC");
        this.numberIndex = this.cursor.getColumnIndex("number");
        this.typeIndex = this.cursor.getColumnIndex("type");
        this.dateIndex = this.cursor.getColumnIndex("date");
        this.durationIndex = this.cursor.getColumnIndex("duration");
        this.nameIndex = this.cursor.getColumnIndex("name");
	}

	@Override
	protected Void doInBackground(Void... params) {
		while (this.cursor.moveToNext()) {
			String phNumber = this.cursor.getString(this.numberIndex);
            String callerName = this.cursor.getString(this.nameIndex);
            String callType = this.cursor.getString(this.typeIndex);
            String callDate = this.cursor.getString(this.dateIndex);
            String callDuration = this.cursor.getString(this.durationIndex);
			// only missed calls (type 3) are collected
			switch (Integer.parseInt(callType)) {
				case CallLog.Calls.MISSED_TYPE:
					// Milliseconds between the start of the load and the call. For example, a
					// start of 1,000,000 and a date of 940,000 give 60,000.
					long diff = this.startTime - Long.parseLong(callDate);
					MissedCallsActivity.callNumbers.add(phNumber);
					MissedCallsActivity.callIcons.add(R.drawable.misscall);
					MissedCallsActivity.callTimes.add(TimeAgoFormatter.formatTimeAgo(diff));
					MissedCallsActivity.callDurations.add(callDuration);
					// A named caller leaves the switch here; otherwise "Unknown" is added and
					// control falls through to the default break.
					if (callerName != null) {
						MissedCallsActivity.callerNames.add(callerName);
						break;
					}
					MissedCallsActivity.callerNames.add("Unknown");
				default:
					break;
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Runs on the main thread after the loop, once all the lists are filled.
		this.activity.refreshList();
	}
}
