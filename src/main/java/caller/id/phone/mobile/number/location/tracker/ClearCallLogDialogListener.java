package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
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
			dialog.requestWindowFeature((int) Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.popup_clear_calllog_style_ios);
			Window window = dialog.getWindow();
			// Full screen, with the backdrop undimmed: MATCH_PARENT in both directions,
			// FLAG_DIM_BEHIND cleared, transparent background.
			window.setLayout(-1, -1);
			window.clearFlags(2);
			window.setBackgroundDrawable(new ColorDrawable(0));
			RelativeLayout rel_dialog_dismiss = (RelativeLayout) dialog
					.findViewById(R.id.rel_popup_ios_style);
            // Must be set before showPopupAnimation and before any of the listeners below run,
            // because they all animate it.
            this.activity.popupLayout = (LinearLayout) dialog
					.findViewById(R.id.Lin_popup_ios_style);
			this.activity.showPopupAnimation();
			Button btn_clearcall = (Button) dialog
					.findViewById(R.id.btn_clear_call_recents);
			Button btn_clear_call_recents = (Button)dialog.findViewById(R.id.btn_Cancel);
			dialog.show();
            // Relabelled only in missed-only mode. Otherwise the layout's own text is kept.
            if (this.activity.missedOnly) {
                btn_clearcall.setText("Clear All Missed");
            }
            // Backdrop tap and Cancel both close the popup. Only the clear button deletes.
            rel_dialog_dismiss.setOnClickListener(new ClearPopupLayoutListener(this, dialog));
            btn_clearcall.setOnClickListener(new DeleteCallLogClickListener(this, dialog));
            btn_clear_call_recents.setOnClickListener(new ClearPopupLayoutListener(this, dialog));
		} catch (Exception e) {

		}
	}
}
