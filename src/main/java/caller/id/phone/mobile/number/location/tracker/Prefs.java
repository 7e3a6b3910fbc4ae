/*
 * Reads and writes the app's settings in a private SharedPreferences file named after the package,
 * with one key per setting. Each setter commits synchronously and ignores the returned success
 * flag, and each getter supplies a default that is used when the key was never written.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Context;
import android.os.Build;

public class Prefs {
	
   /**
    * These strings are the names the values are saved under; changing one makes values saved under
    * the old name unreachable.
    */
   private static String incomingScreenKey = "Incoming_CallerScreen_Ennabe";
   private static String outgoingScreenKey = "Outgoing_CallerScreen_Ennabe";
   private static String wallpaperKey = "Wallpare_Ennabe";
   private static String defaultSmsKey = "Set_SMS_Default_Text";
   private static String displayWidthKey = "Display_Width";
   private static String displayHeightKey = "Display_Hight";
   private static String wallpaperPositionKey = "Wallpaper_Positin";
   private static String callerNumberKey = "Caller_Number";
   private static String callerNameKey = "Caller_Name";
   private static String photoSelectedKey = "Select_Photo_Ennabe";
   private static String photoSelectKey = "Select_photo";
   
   public static String callerNumber;
   public static Boolean callerNumberSet = false;
   
	public static Boolean isIncomingEnabled(Context context){
	  Boolean b1;
	  // The default depends on the Android version: from API 23 (6.0) on, an unset key reads as
	  // false, below it as true. Example: a fresh install returns true on API 22 and false on API
	  // 23.
	  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
		   b1 =  context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).getBoolean(incomingScreenKey, false);
      }else{
    	   b1 = context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).getBoolean(incomingScreenKey, true);
      }
	  return b1;		
	}
	public static void setIncomingEnabled(Context context , Boolean value ){
		// commit writes before returning, unlike apply, so the value is stored by the time this
		// call ends.
		context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).edit().putBoolean(incomingScreenKey,value).commit();
	}		
	public static Boolean isOutgoingEnabled(Context context){
		Boolean b2;
		// Same version-dependent default as isIncomingEnabled.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
			 b2 = context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).getBoolean(outgoingScreenKey, false);
		 }else{
			 b2 = context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).getBoolean(outgoingScreenKey, true);
		 }
		  return b2;		
	}
	public static void setOutgoingEnabled(Context context , Boolean value ){
		  context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).edit().putBoolean(outgoingScreenKey,value).commit();
	}
	public static Boolean isPhotoSelected(Context context){
		// False until setPhotoSelected stores true, as DeletePhotoClickListener does before it
		// starts SetPhotoTask.
		return context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).getBoolean(photoSelectedKey, false );
	}
	public static void setPhotoSelected(Context context,Boolean value){
		   context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).edit().putBoolean(photoSelectedKey, value).commit();
	}
	public static Boolean isWallpaperEnabled(Context context){
		 return context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).getBoolean(wallpaperKey, false );
	}
	public static void setWallpaperEnabled(Context context,Boolean value){
		   context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).edit().putBoolean(wallpaperKey, value).commit();
	}
	public static String getDefaultSmsMessage(Context context) {
	    // Returns the built-in busy reply until a message is saved, as
	    // SaveDefaultMessageClickListener does.
	    return context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE)
	    		.getString(defaultSmsKey, "I am busy now. will call you later...");
	}
	public static void setDefaultSmsMessage(Context context, String value) {
		context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).
		edit().putString(defaultSmsKey, value).commit();
	}
	public static String getCallerNumber(Context context) {
	    // Returns an empty string, not null, when no number was saved.
	    return context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE)
	    		.getString(callerNumberKey, "");
	}
	public static void setCallerNumber(Context context, String value) {
		context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).
		edit().putString(callerNumberKey, value).commit();
	}
	public static void setCallerName(Context context, String value) {
		context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).
		edit().putString(callerNameKey, value).commit();
	}
	public static void setDisplayWidth(Context context,int value){
		context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).
		   edit().putInt(displayWidthKey, value ) .commit();
	}
	public static void setDisplayHeight(Context context,int value){
		context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).
		   edit().putInt(displayHeightKey, value ) .commit();
	}
	public static int getWallpaperPosition(Context context){
		 // The default is the resource id R.drawable.bg1, so an unset value reads as that
		 // drawable's id rather than as a small index.
		 return context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).
				   getInt(wallpaperPositionKey, R.drawable.bg1 ) ;
	}
	public static void setWallpaperPosition(Context context,int value){
		context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE).
		   edit().putInt(wallpaperPositionKey, value ) .commit();
	}
}
