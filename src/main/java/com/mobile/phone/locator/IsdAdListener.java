/*
 * Requests a fresh interstitial for IsdFragment each time the shown one is closed, keeping one
 * ready for the next search.
 */
package com.mobile.phone.locator;

import com.google.android.gms.ads.AdListener;

class IsdAdListener extends AdListener{
	final IsdFragment fragment;
    IsdAdListener(IsdFragment fragment){
    	this.fragment = fragment;
    }
  	
  	@Override
      public void onAdClosed() {
  		fragment.loadInterstitial();
      }
}
