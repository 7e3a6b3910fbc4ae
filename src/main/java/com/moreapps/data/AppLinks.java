package com.moreapps.data;

/**
 * Addresses of the two app feeds and this app's own store link, which the feeds leave out. The
 * feed addresses hold no value here: a run or a test points them at a feed it serves itself.
 */
public class AppLinks {
	public static String moreAppsSource;
	public static String exitAppsSource;
	public static String currentAppLink = "market://details?id=caller.id.phone.mobile.number.location.tracker";
}
