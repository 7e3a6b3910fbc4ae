package com.view.dialers;

/**
 * Called by TouchImageView each time the user pans or zooms its picture.
 */
public interface DialerCallback {
	void onCallback();
}
