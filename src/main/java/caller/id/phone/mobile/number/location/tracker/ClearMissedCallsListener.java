/*
 * Deletes every missed call from the system call log, then reloads the list and shows a toast.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class ClearMissedCallsListener implements View.OnClickListener {
    final MissedCallsActivity activity;
    ClearMissedCallsListener(MissedCallsActivity missedCallsActivity) {
        this.activity = missedCallsActivity;
    }

	@Override
	public void onClick(View v) {
		// "type=3" selects missed calls, the same type that CallLogLoader keeps.
		this.activity.getContentResolver().delete(Uri.parse("content://call_log/calls"),
				"type=3", null);
        // execute runs onPreExecute, and its query, on this thread straight away, so the query
        // already sees the deletion.
        new CallLogLoader(this.activity).execute(new Void[0]);
        // The list is emptied now, and the loader's onPostExecute calls refreshList when the
        // reload ends.
        this.activity.callList.setAdapter(null);
		Toast.makeText(this.activity.getApplicationContext(), "Deleted", Toast.LENGTH_LONG).show();
	}
}
