/*
 * Requests a fresh interstitial for StdFragment whenever the shown one is closed.
 */
package com.mobile.phone.locator;

import com.google.android.gms.ads.AdListener;

class StdAdListener extends AdListener {

	StdAdListener(StdFragment stdFragment) {
		this.stdFragment = stdFragment;
	}

	final StdFragment stdFragment;

	@Override
	public void onAdClosed() {
		stdFragment.loadInterstitial();
	}
}
