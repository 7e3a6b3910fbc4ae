/*
 * Holds process-wide state shared between screens as static fields, plus small helpers for network
 * checks, fonts and memory. Values such as phoneNumber and editBitmap are written by one screen
 * and read by another, so they last only as long as the process and are back to null or false
 * after a restart.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

public class DialerApp extends Application {

	public static String playStoreSearchUrl = "market://search?q=pub:Example+Studio";
	public static String adsLabel = "Ads By Example Studio";
	public static String playStoreDetailsUrl = "market://details?id=";
	public static String phoneNumber;
	public static String contactName;
	public static Bitmap editBitmap = null;
	public static Bitmap wallpaperBitmap = null;
	public static Bitmap photoBitmap;
    public static int selectedIndex; 
    public static Bitmap previewBitmap = null;
    public static Boolean adsLoadedFlag = false;
    public static Boolean pickingFavorite = false;
    public static Boolean busyFlag = false;

	/**
	 * Requests finalization and then a collection; the runtime treats these as hints and may do
	 * nothing.
	 */
	public static void forceGarbageCollect() {
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}
	public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // A null NetworkInfo means there is no active network, so this returns false instead of
	    // throwing.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
    public static void applyFont(Context context, TextView txt){
    	
    	// A new Typeface is created from the asset on each call; applyAltFont below does the same
    	// with the other font file.
    	Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/dialer.ttf");
		txt.setTypeface(font);
    }
    public static void applyAltFont(Context context, TextView txt){
    	Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/dialeredt.ttf");
		txt.setTypeface(font);
    }
}
