/*
 * Saves the typed text as the default SMS reply, refusing empty text with a toast, and then calls
 * showAd once if an ad is pending.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;
import android.widget.Toast;

class SaveDefaultMessageClickListener implements View.OnClickListener {
	final OptionOneActivity activity;
	
	SaveDefaultMessageClickListener(OptionOneActivity optionOneActivity) {
		activity = optionOneActivity;
	}

	public void onClick(View view){
		try {
			if (activity.messageText.getText().toString().length() == 0) {
				Toast.makeText(activity.getApplicationContext(),"Please enter text first !!", Toast.LENGTH_SHORT).show();
			} else {
				Prefs.setDefaultSmsMessage(activity.getApplicationContext(),activity.messageText.getText().toString());
				Toast.makeText(activity.getApplicationContext(),"Set default message successfully !!", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
		}
		// Runs after the try block, so a pending ad is shown whether or not the save succeeded;
		// adPending is cleared first so later clicks do not show it again.
		if(activity.adPending){
			activity.adPending = false;
			activity.showAd();
		}
	}
}
