package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' ConnectionResult: only the success code is used.
 */
public final class ConnectionResult {
	public static final int SUCCESS = 0;

	private ConnectionResult() {
	}
}
