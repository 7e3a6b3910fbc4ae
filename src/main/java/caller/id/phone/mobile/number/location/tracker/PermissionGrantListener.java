package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Closes the permission dialog and opens the app's page in the system settings, where the denied
 * permission can be granted.
 */
class PermissionGrantListener implements View.OnClickListener {
	final NavigationActivity mainActivity;
	private final Dialog dialog;

	PermissionGrantListener(NavigationActivity navigationActivity, Dialog d) {
		this.mainActivity = navigationActivity;
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.parse("package:" + mainActivity.getPackageName()));
		mainActivity.startActivity(intent);
	}
}
