/*
 * Closes the clear-call-log dialog. The panel slides down with R.anim.down, and the dialog is
 * handed to ClearPopupDismissTask 800 ms later.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ClearPopupLayoutListener implements View.OnClickListener {
	final ClearCallLogDialogListener listener;
	private final Dialog dialog;

	ClearPopupLayoutListener(ClearCallLogDialogListener clearCallLogDialogListener,
                             Dialog dialog) {
        this.listener = clearCallLogDialogListener;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		// A failure here drops the click silently and schedules nothing.
		try {
			Animation a = AnimationUtils.loadAnimation(
                    this.listener.activity.getApplicationContext(), R.anim.down);
			this.listener.activity.popupLayout.startAnimation(a);
			(new Handler()).postDelayed(new ClearPopupDismissTask(this, this.dialog), 800L);
		} catch (Exception e) {
		}
	}
}
