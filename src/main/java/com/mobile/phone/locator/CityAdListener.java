/*
 * Requests a fresh interstitial for CityFragment whenever the shown one is closed, so another is
 * ready.
 */
package com.mobile.phone.locator;

import com.google.android.gms.ads.AdListener;

class CityAdListener extends AdListener {

	CityAdListener(CityFragment cityFragment) {
		this.cityFragment = cityFragment;
	}

	final CityFragment cityFragment;

	@Override
	public void onAdClosed() {
		cityFragment.loadInterstitial();
	}
}
