/*
 * Dials the number of a tapped row, found through the position in the row's tag, or shows a toast
 * when that number is empty.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class CallLogDialListener implements View.OnClickListener {
	final CallLogAdapter2 adapter;

    CallLogDialListener(CallLogAdapter2 callLogAdapter) {
        this.adapter = callLogAdapter;
    }

	@Override
	@SuppressLint({ "ShowToast" })
	public void onClick(View v) {
		Intent intent;
		DialerApp.selectedIndex = v.getTag().hashCode();
        DialerApp.phoneNumber = (String) MissedCallsActivity.callNumbers.get(DialerApp.selectedIndex);
		// An empty number skips the call intent and falls through to the toast.
		if (!DialerApp.phoneNumber.equals("")) {
			intent = new Intent(Intent.ACTION_CALL);
			// ACTION_CALL places the call directly rather than opening the dialer.
			intent.setData(Uri.parse("tel:" + DialerApp.phoneNumber));
            this.adapter.activity.startActivity(intent);
			return;
		}
        Toast.makeText(this.adapter.activity, "Number is not available !", Toast.LENGTH_SHORT).show();
	}
}
