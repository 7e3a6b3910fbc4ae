/*
 * Later button of the permission dialog: closes the dialog without requesting anything, so the
 * next permission check asks again.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.view.View;

class PermissionDismissListener implements View.OnClickListener {
	final NavigationActivity mainActivity;
	private final Dialog dialog;

	PermissionDismissListener(NavigationActivity navigationActivity, Dialog d) {
		this.mainActivity = navigationActivity;
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
