/*
 * Opens the first link in MoreAppsData.links with an ACTION_VIEW intent and then dismisses
 * appsDialog; when no app can handle the link a toast is shown instead.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.moreapps.data.MoreAppsData;

class OpenPlayStoreClickListener implements View.OnClickListener {
	final OptionOneActivity activity;
	
	OpenPlayStoreClickListener(OptionOneActivity optionOneActivity) {
		activity = optionOneActivity;
	}
		
	public void onClick(View view){
		// Needs ParseAppsJsonTask to have filled the list first; an empty or null list throws
		// here, before the dialog is dismissed.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MoreAppsData.links.get(0).toString()));
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "You don't have Google Play installed" + " OR Internet connection", Toast.LENGTH_LONG).show();
		}
		activity.appsDialog.dismiss();
	}

}
