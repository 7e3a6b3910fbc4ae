package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (no ad service here): the app overrides onAdClosed,
 * which InterstitialAd.show() calls as if the user closed the ad.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
