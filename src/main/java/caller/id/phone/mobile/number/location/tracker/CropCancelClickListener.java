package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.view.View;

/**
 * The crop dialog's cancel: closes it without saving.
 */
class CropCancelClickListener implements View.OnClickListener {
	private final Dialog dialog;

	CropCancelClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
