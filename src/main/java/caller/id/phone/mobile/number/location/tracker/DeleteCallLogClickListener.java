package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.provider.CallLog;
import android.view.View;

/**
 * Clear button of the clear-log popup: deletes the call log (only missed calls in missed-only
 * mode), shows the emptied list, then closes the popup like a backdrop tap.
 */
class DeleteCallLogClickListener implements View.OnClickListener {
	final ClearCallLogDialogListener listener;
	private final Dialog dialog;

	DeleteCallLogClickListener(ClearCallLogDialogListener clearCallLogDialogListener, Dialog dialog) {
		this.listener = clearCallLogDialogListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (this.listener.activity.missedOnly) {
			this.listener.activity.getContentResolver().delete(CallLog.Calls.CONTENT_URI, "type=?",
					new String[] { "3" });
		} else {
			this.listener.activity.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
		}
		this.listener.activity.refreshList();
		new ClearPopupLayoutListener(this.listener, this.dialog).onClick(v);
	}
}
