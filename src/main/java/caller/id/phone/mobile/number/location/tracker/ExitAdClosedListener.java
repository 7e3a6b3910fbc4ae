/*
 * Forwards the ad SDK's closed event to OptionTwoActivity.handleAdClosed, which decides what
 * follows the dismissed ad.
 */
package caller.id.phone.mobile.number.location.tracker;

import com.google.android.gms.ads.AdListener;

class ExitAdClosedListener extends AdListener {
	final OptionTwoActivity activity;
	
	ExitAdClosedListener(OptionTwoActivity optionTwoActivity) {
		activity = optionTwoActivity;
	}
	
	public void onAdClosed(){
		activity.handleAdClosed();
	}
};
