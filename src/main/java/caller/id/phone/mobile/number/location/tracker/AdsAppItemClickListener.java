/*
 * Handles a tap on one exit-dialog app tile: it turns the tile into an index, opens the link
 * stored at that index with an ACTION_VIEW intent, and then dismisses the exit dialog of the
 * adapter's activity.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.moreapps.data.ExitAppsData;

class AdsAppItemClickListener implements View.OnClickListener {
	final AdsAppListAdapter adapter;
	
	AdsAppItemClickListener(AdsAppListAdapter adsAppListAdapter) {
		adapter = adsAppListAdapter;
	}
	
	public void onClick(View view){
		try {
			// The adapter tags each tile with its Integer position, and Integer.hashCode returns
			// that int, so this yields the index into ExitAppsData.links.
			ExitAppsData.selectedIndex = view.getTag().hashCode();
			ExitAppsData.selectedLink = ExitAppsData.links.get(ExitAppsData.selectedIndex)
					.toString();
			
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(ExitAppsData.selectedLink));
			try {
				adapter.activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(adapter.activity, "You don't have Google Play installed" + " OR Internet connection", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
		}
		// Runs after both try blocks, so the dialog closes whether the link opened, no app could
		// handle it, or the lookup threw.
		adapter.activity.exitDialog.dismiss();
	}
}
