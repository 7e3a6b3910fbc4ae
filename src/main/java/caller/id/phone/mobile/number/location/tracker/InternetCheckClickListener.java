/*
 * On click, fills the more-apps list through loadMoreApps only when a network is active or
 * connecting; otherwise it shows a short toast, and any exception from either branch is swallowed.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;
import android.widget.Toast;

class InternetCheckClickListener implements View.OnClickListener {
	final OptionOneActivity activity;
	
	InternetCheckClickListener(OptionOneActivity optionOneActivity) {
		activity = optionOneActivity;
	}
	
	public void onClick(View view){
		try {
			if (DialerApp.isNetworkAvailable(activity.getApplicationContext())) {
				
				activity.loadMoreApps();
			} else {
				Toast.makeText(activity.getApplicationContext(),"Please Cheack Your Internet Connection !!!",Toast.LENGTH_SHORT).show();

			}
		} catch (Exception e) {
		}
	}
}
