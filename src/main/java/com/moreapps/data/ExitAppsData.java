package com.moreapps.data;

import java.util.ArrayList;

/**
 * The exit-apps feed: links and icons at the same index belong to the same app; selectedIndex
 * and selectedLink are the last one tapped.
 */
public class ExitAppsData {
	public static ArrayList<String> links = new ArrayList<String>();
	public static ArrayList<String> icons = new ArrayList<String>();
	public static int selectedIndex;
	public static String selectedLink;
}
