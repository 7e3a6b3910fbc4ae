/*
 * Builds the exit-dialog app list in the background. It loads a JSON object from the decoded
 * AppLinks.exitAppsSource, replaces ExitAppsData.links and icons with fresh lists, and copies each
 * entry's ap_link and ap_icon into them at matching indexes. Back on the UI thread, onPostExecute
 * hides the loading view and calls onAppsLoaded, which works from those shared lists.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.os.AsyncTask;
import android.view.View;

import com.moreapps.data.AppLinks;
import com.moreapps.data.ExitAppsData;
import com.moreapps.data.JsonLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseExitAppsJsonTask extends AsyncTask<String, Void, String> {

	final OptionTwoActivity activity;
	final String tag = "AsyncTaskParseJson.java";
	JSONArray applications = null;

	public ParseExitAppsJsonTask(OptionTwoActivity optionTwoActivity) {
		activity = optionTwoActivity;
	}

	protected void onPreExecute() {
		
	}
	
    @Override
	protected String doInBackground(String... params) {
    	return parseApps(params);
	}
	
    protected String parseApps(String... params) {
		
		String parsed = null;
	
			try {
					JSONObject jObj = new JsonLoader().load(CallLogActivity.decode(AppLinks.exitAppsSource));
					
					// Both lists are replaced once the JSON object has loaded, so if the
					// Applications array is missing they end up empty rather than holding older
					// entries.
					ExitAppsData.links = new ArrayList<String>();
					ExitAppsData.icons = new ArrayList<String>();
					
					applications = jObj.getJSONArray("Applications");
					for (int i = 0; i < applications.length(); i++) {
						JSONObject app = applications.getJSONObject(i);
						
						// skip this app's own entry
						if(!AppLinks.currentAppLink.equalsIgnoreCase(app.getString("ap_link"))){
							ExitAppsData.links.add(app.getString("ap_link"));
							ExitAppsData.icons.add(app.getString("ap_icon"));
						}
					}
				
				
			} catch (JSONException e) {
				// A parse error is only logged; entries added before it stay in the lists, and the
				// post-execute step still runs.
				e.printStackTrace();
			}
		    // Always null, and showResult does not read it; results reach the activity only
		    // through ExitAppsData.
		    return parsed;
		}

	protected void onPostExecute(String result) {
		showResult(result);
	}

	protected void showResult(String parsed) {
		try {
				// The loading view is hidden first. If that throws, onAppsLoaded is skipped.
				activity.loadingView.setVisibility(View.GONE);
				activity.onAppsLoaded();

		} catch (Exception e) {
		}
	}
}
