/*
 * Handles taps on a row's right-hand icon. In edit mode it drops that call from the static lists
 * and deletes its calls by number. Otherwise it opens CallDetailActivity with no extras, so the
 * selected index and number reach other screens only through DialerApp's static fields.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.view.View;

class CallLogDeleteListener2 implements View.OnClickListener {
	final CallLogAdapter2 adapter;

	CallLogDeleteListener2(CallLogAdapter2 callLogAdapter) {
        this.adapter = callLogAdapter;
    }

	@Override
	public void onClick(View v) {
		Intent intent;
		DialerApp.selectedIndex = v.getTag().hashCode();
		// Read before any removal, so the number still belongs to the tapped row.
		DialerApp.phoneNumber = (String) MissedCallsActivity.callNumbers
				.get(DialerApp.selectedIndex);
		this.adapter.activity.selectedPosition = this.adapter.activity.callList.getFirstVisiblePosition();
		if (this.adapter.activity.editMode) {
			// All five lists lose the same index so they stay aligned with each other.
			MissedCallsActivity.callNumbers.remove(DialerApp.selectedIndex);
			MissedCallsActivity.callIcons.remove(DialerApp.selectedIndex);
			MissedCallsActivity.callerNames.remove(DialerApp.selectedIndex);
			MissedCallsActivity.callDurations.remove(DialerApp.selectedIndex);
			MissedCallsActivity.callTimes.remove(DialerApp.selectedIndex);
			this.adapter.activity.deleteCallsByNumber(DialerApp.phoneNumber);
		} else {
			intent = new Intent(this.adapter.activity, CallDetailActivity.class);
			this.adapter.activity.startActivity(intent);
		}
	}
}
