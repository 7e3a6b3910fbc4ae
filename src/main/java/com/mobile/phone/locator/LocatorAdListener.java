/*
 * Calls frag_locator.loadAd when the interstitial is closed, so a fresh ad is requested for the
 * next showAd.
 */
package com.mobile.phone.locator;

import com.google.android.gms.ads.AdListener;

class LocatorAdListener extends AdListener {
	final frag_locator fragment;

	LocatorAdListener(frag_locator fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdClosed() {
		fragment.loadAd();
	}
}
