/*
 * Forwards the ad SDK's closed event to OptionOneActivity.handleAdClosed, so that activity decides
 * what follows the dismissed ad.
 */
package caller.id.phone.mobile.number.location.tracker;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
	final OptionOneActivity activity;
	
	AdClosedListener(OptionOneActivity optionOneActivity) {
		activity = optionOneActivity;
	}
	
	public void onAdClosed(){
		activity.handleAdClosed();
	}
};
