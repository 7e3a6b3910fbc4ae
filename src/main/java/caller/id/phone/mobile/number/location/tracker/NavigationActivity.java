/*
 * Drives the app's bottom tab bar. A content view holding the six tab images must be set before
 * selectTab runs, because selectTab looks those images up, wires each one to onClick and
 * highlights the current tab. Tapping another tab starts that tab's activity and finishes this
 * one, but only after three permission checks pass; a failing check requests its own permission
 * with request code 1. A denied result shows a full-screen dialog whose two buttons are handled by
 * PermissionDismissListener and PermissionGrantListener.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.mobile.phone.locator.Act_Main;

public class NavigationActivity extends Activity implements View.OnClickListener {

	/**
	 * Position of the current tab, 1 to 6, matching the cases in selectTab; it defaults to 1, so
	 * the favorite tab counts as current until selectTab runs.
	 */
	private int selectedTab = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


	}

	/**
	 * These fields stay null until selectTab looks them up, and until then onClick matches no tab.
	 */
	private ImageView favoriteTab;
	private ImageView recentTab;
	private ImageView contactTab;
	private ImageView keypadTab;
	private ImageView voiceMailTab;
	private ImageView mobileLocatorTab;

	@Override
	public void onClick(View v) {

		// Tabs are matched by reference against the views found in selectTab.
		if (v == favoriteTab) {
			// The && chain stops at the first missing permission, so one tap requests at most one
			// permission. For example, with phone state granted and contacts missing, only
			// contacts is requested and the tap goes no further.
			if (checkPhoneStatePermission() && checkContactsPermission() && checkSmsPermission()) 
			{
				// Tapping the tab that is already current does nothing, so the screen being shown
				// is not restarted.
				if (selectedTab != 1) {

					Intent i = new Intent(NavigationActivity.this, FavoritesActivity.class);
					startActivity(i); 

					// Finishing after the start replaces this tab screen instead of leaving it
					// under the new one.
					this.finish();
				}
			}
		} else  if(v == recentTab) {
			if (checkPhoneStatePermission() && checkContactsPermission() && checkSmsPermission()) 
			{
				if (selectedTab != 2) {
					Intent i = new Intent(NavigationActivity.this, CallLogActivity.class);
					startActivity(i);

					this.finish();

				}
			}
		}else  if(v == contactTab) {
			if (checkPhoneStatePermission() && checkContactsPermission() && checkSmsPermission()) 
			{
				if (selectedTab != 3) {
					Intent i = new Intent(NavigationActivity.this, ContactsActivity2.class);
					startActivity(i);

					this.finish();
				}
			}
		}else  if(v == keypadTab) {
			if (checkPhoneStatePermission() && checkContactsPermission() && checkSmsPermission()) 
			{
				if (selectedTab != 4) {
					Intent i = new Intent(NavigationActivity.this, DialerActivity.class);
					startActivity(i);

					this.finish();
				}
			}
		}else  if(v == voiceMailTab) {
			if (checkPhoneStatePermission() && checkContactsPermission() && checkSmsPermission()) 
			{
				if (selectedTab != 5) {
					Intent i = new Intent(NavigationActivity.this, ContactsActivity.class);
					startActivity(i);

					this.finish();

				}
			}
		}else  if(v == mobileLocatorTab) {
			if (checkPhoneStatePermission() && checkContactsPermission() && checkSmsPermission()) 
			{
				if (selectedTab != 6) {
					// Act_Main comes from another package but follows the same permission and
					// finish rules as the other tabs.
					Intent i = new Intent(NavigationActivity.this, Act_Main.class);
					startActivity(i);

					this.finish();

				}
			}
		}
	}

	public void selectTab(int position) {

		// Any exception, such as a tab view missing from the layout, ends the setup early, and the
		// tabs after it stay unwired.
		try {

			DialerApp.forceGarbageCollect();
			// Stored before the view lookups, so onClick knows the current tab even if a later
			// step throws.
			selectedTab  = position;

			favoriteTab = (ImageView) findViewById(R.id.img_favorite);
			recentTab = (ImageView) findViewById(R.id.img_recent);
			contactTab = (ImageView) findViewById(R.id.img_contact);
			keypadTab = (ImageView) findViewById(R.id.img_keypad);
			voiceMailTab = (ImageView) findViewById(R.id.img_voice_mail);
			mobileLocatorTab = (ImageView) findViewById(R.id.img_mobilelocatore);

			favoriteTab.setOnClickListener(this);
			recentTab.setOnClickListener(this);
			contactTab.setOnClickListener(this);
			keypadTab.setOnClickListener(this);
			voiceMailTab.setOnClickListener(this);
			mobileLocatorTab.setOnClickListener(this);
			// Positions outside 1 to 6, including 7, highlight no tab but still wire every click.
			switch (position) {

			case 1:
				favoriteTab.setSelected(true);
				break;
			case 2:
				recentTab.setSelected(true);
				break;
			case 3:
				contactTab.setSelected(true);
				break;

			case 4:
				keypadTab.setSelected(true);
				break;
			case 5:
				voiceMailTab.setSelected(true);
				break;
			case 6 :
				mobileLocatorTab.setSelected(true);
				break;
			case 7 :
				break;

			}
		} catch (Exception e) {
		}

	}
	/**
	 * Builds and shows a full-screen dialog with a transparent background; tapping outside it does
	 * not close it, which leaves its two buttons as the way out.
	 */
	private void showPermissionDialog(){
		final Dialog dialog = new Dialog(NavigationActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.permission_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);

		Button btn_later = (Button) dialog.findViewById(R.id.btn_later);
		Button btn_letdothis = (Button) dialog.findViewById(R.id.btn_letdothis);



		// Later gets a listener that only dismisses the dialog, while the let-do-this button goes
		// to PermissionGrantListener with the same dialog.
		btn_later.setOnClickListener(new PermissionDismissListener(NavigationActivity.this, dialog));
		
		btn_letdothis.setOnClickListener(new PermissionGrantListener(NavigationActivity.this, dialog));



		dialog.show();

	}
	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// This will be called whenever a permission request is completed for the app. 
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only the first result is read, since every request here asks for one permission; an
		// empty result, as from a cancelled request, shows nothing.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			showPermissionDialog();
		}

	}
	/**
	 * Returns true when READ_PHONE_STATE is held or the device runs below Android 6.0, where
	 * permissions are granted at install. Otherwise it starts the request and returns false at
	 * once, so the tap that triggered the check is not acted on.
	 */
	@SuppressLint("NewApi")
	public boolean checkPhoneStatePermission(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			if ( checkSelfPermission( Manifest.permission.READ_PHONE_STATE )!= PackageManager.PERMISSION_GRANTED ) {
				ActivityCompat.requestPermissions( this, new String[] {  Manifest.permission.READ_PHONE_STATE  }, 1 );
				return false;
			}else{
				return true;	
			}

		} else {
			return true;
		}
	}
	/**
	 * Same pattern for READ_CONTACTS. All three checks share request code 1, so
	 * onRequestPermissionsResult cannot tell them apart and treats any denial the same way.
	 */
	@SuppressLint("NewApi")
	public boolean checkContactsPermission(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			if ( checkSelfPermission( Manifest.permission.READ_CONTACTS )!= PackageManager.PERMISSION_GRANTED ) {
				ActivityCompat.requestPermissions( this, new String[] {  Manifest.permission.READ_CONTACTS  }, 1 );
				return false;
			}else{
				return true;	
			}

		} else {
			return true;
		}
	}
	/**
	 * Same pattern for READ_SMS.
	 */
	@SuppressLint("NewApi")
	public boolean checkSmsPermission(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			if ( checkSelfPermission( Manifest.permission.READ_SMS )!= PackageManager.PERMISSION_GRANTED ) {
				ActivityCompat.requestPermissions( this, new String[] {  Manifest.permission.READ_SMS  }, 1 );
				return false;
			}else{
				return true;	
			}

		} else {
			return true;
		}
	}
}
