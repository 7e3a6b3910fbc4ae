/*
 * When an ad closes, asks the ContactsActivity it was given to reload its ads.
 */
package caller.id.phone.mobile.number.location.tracker;

import com.google.android.gms.ads.AdListener;

class AdClosedListener2 extends AdListener {
	final ContactsActivity settingsActivity;

	AdClosedListener2(ContactsActivity sa) {
		this.settingsActivity = sa;
	}

	@Override
	public void onAdClosed() {
		settingsActivity.reloadAds();
	}
}
