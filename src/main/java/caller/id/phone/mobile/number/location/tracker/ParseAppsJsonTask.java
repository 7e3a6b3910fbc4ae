/*
 * Builds the more-apps list in the background. It loads a JSON object from the decoded
 * AppLinks.moreAppsSource, replaces MoreAppsData.links and icons with fresh lists, and copies each
 * entry's ap_link and ap_icon into them at matching indexes. Back on the UI thread, onPostExecute
 * hides the activity's loading view and calls onAppsLoaded, which works from those shared lists.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.os.AsyncTask;
import android.view.View;

import com.moreapps.data.AppLinks;
import com.moreapps.data.JsonLoader;
import com.moreapps.data.MoreAppsData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseAppsJsonTask extends AsyncTask<String, Void, String> {

	final OptionOneActivity activity;
	final String tag = "AsyncTaskParseJson.java";
	JSONArray applications = null;

	public ParseAppsJsonTask(OptionOneActivity optionOneActivity) {
		activity = optionOneActivity;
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
					JSONObject jObj = new JsonLoader().load(CallLogActivity.decode(AppLinks.moreAppsSource));
					
					// Both lists are replaced once the JSON object has loaded, so if the
					// Applications array is missing they end up empty rather than holding older
					// entries.
					MoreAppsData.links = new ArrayList<String>();
					MoreAppsData.icons = new ArrayList<String>();
					
					applications = jObj.getJSONArray("Applications");
					for (int i = 0; i < applications.length(); i++) {
						JSONObject app = applications.getJSONObject(i);
						
						// skip this app's own entry
						if(!AppLinks.currentAppLink.equalsIgnoreCase(app.getString("ap_link"))){
							MoreAppsData.links.add(app.getString("ap_link"));
							MoreAppsData.icons.add(app.getString("ap_icon"));
						}
					}
				
				
			} catch (JSONException e) {
				// A parse error is only logged; entries added before it stay in the lists, and the
				// post-execute step still runs.
				e.printStackTrace();
			}
		    // Always null, and showResult does not read it; results reach the activity only
		    // through MoreAppsData.
		    return parsed;
		}

	protected void onPostExecute(String result) {
		showResult(result);
	}

	protected void showResult(String parsed) {
		try {
			// The loading view is hidden first, so it goes also when onAppsLoaded throws.
			activity.loadingView.setVisibility(View.GONE);
			activity.onAppsLoaded();
		} catch (Exception e) {
		}
	}
}
