/*
 * Requests a fresh interstitial for CountryFragment whenever the shown one is closed, so the next
 * search has one ready.
 */
package com.mobile.phone.locator;

import com.google.android.gms.ads.AdListener;

class CountryAdListener extends AdListener {
	final CountryFragment fragment;

	CountryAdListener(CountryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdClosed() {
		fragment.loadInterstitial();
	}
}
