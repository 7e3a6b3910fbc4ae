/*
 * Opens the full-screen confirmation for clearing the call log. The dialog's panel is stored in
 * activity.popupLayout, which ClearPopupLayoutListener later animates, so that field must point at
 * this dialog's panel before any of its buttons is tapped. A tap on the backdrop or on Cancel goes
 * through ClearPopupLayoutListener, and the clear button goes to DeleteCallLogClickListener.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class ClearCallLogDialogListener implements View.OnClickListener {
	final CallLogActivity activity;

    ClearCallLogDialogListener(CallLogActivity callLogActivity) {
        this.activity = callLogActivity;
    }

	@Override
	public void onClick(View v) {
		try {
			Dialog dialog = new Dialog(this.activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.popup_clear_calllog_style_ios);
			Window window = dialog.getWindow();
			// Full screen, with the backdrop undimmed.
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			RelativeLayout rel_dialog_dismiss = (RelativeLayout) dialog
					.findViewById(R.id.rel_popup_ios_style);
            // The panel reference lives on the activity and is shared with the dismiss listeners
            // attached below.
            this.activity.popupLayout = (LinearLayout) dialog
					.findViewById(R.id.Lin_popup_ios_style);
			this.activity.showPopupAnimation();
			Button clearButton = (Button) dialog
					.findViewById(R.id.btn_clear_call_recents);
			Button cancelButton = (Button)dialog.findViewById(R.id.btn_Cancel);
			dialog.show();
            // Only the label changes here; the clearing itself belongs to
            // DeleteCallLogClickListener.
            if (this.activity.missedOnly) {
                clearButton.setText("Clear All Missed");
            }
            // The backdrop and Cancel get the same behaviour: slide down, then dismiss.
            rel_dialog_dismiss.setOnClickListener(new ClearPopupLayoutListener(this, dialog));
            clearButton.setOnClickListener(new DeleteCallLogClickListener(this, dialog));
            cancelButton.setOnClickListener(new ClearPopupLayoutListener(this, dialog));
		} catch (Exception e) {

		}
	}
}
