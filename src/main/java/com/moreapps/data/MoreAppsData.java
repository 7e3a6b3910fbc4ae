package com.moreapps.data;

import java.util.ArrayList;

/**
 * The more-apps feed: links and icons at the same index belong to the same app.
 */
public class MoreAppsData {
	public static ArrayList<String> links = new ArrayList<String>();
	public static ArrayList<String> icons = new ArrayList<String>();
}
