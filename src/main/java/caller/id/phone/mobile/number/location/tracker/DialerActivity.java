/*
 * Runs a phone keypad screen. onCreate loads the keypad layout, records the display size and seeds
 * a first-run preference. It then calls findViews to cache the key views and setupListeners to
 * give each key a pressed-state image and a click handler. The clear and add-contact keys start
 * hidden and are switched by hideClearAndAdd and showClearAndAdd. The phone-state, contacts and
 * SMS checks request a missing permission with request code 1, and a reported denial opens a
 * full-screen explanation dialog.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class DialerActivity extends NavigationActivity
{
	/**
	 * Joins four static values into one string, in a fixed order, once when the class loads.
	 */
	public static String settingsKey = new StringBuilder(
			String.valueOf(com.a.a.DialerKeyFirstPart.value)).append(
					DialerKeySecondPart.value).append(
							DialerKeyThirdPart.value).append(
									DialerKeyFourthPart.value).toString();
	
	TextView dialedNumber;
	private ImageView callButton, clearButton, addContactButton, starButton, hashButton;
	private ImageView[] digitButtons; 
	/**
	 * The private "setting" preference file, opened in onCreate and null before then.
	 */
	SharedPreferences prefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		setContentView(R.layout.keypad);
		// Every step below shares one empty catch, so an exception at any step silently skips all
		// the steps after it, including listener setup.
		try
		{
			DialerApp.forceGarbageCollect();
			selectTab(4);
			Display display= getWindowManager().getDefaultDisplay();			
			Prefs.setDisplayWidth(this, display.getWidth());			
			Prefs.setDisplayHeight(this, display.getHeight());
			prefs=getSharedPreferences("setting", MODE_PRIVATE);
			// The "test" flag records that defaults were written. On the first launch it is false,
			// so "offon" and "test" are both set to true in one commit. On later launches the
			// block is skipped, so a changed "offon" value is kept.
			if (!prefs.getBoolean("test", false))
			{
				SharedPreferences.Editor mEditor = prefs.edit();
				mEditor.putBoolean("offon", true);
				mEditor.putBoolean("test", true);
				mEditor.commit();
			}
			findViews();		
			setupListeners();
			// Relies on findViews having filled both fields. The number starts empty, so these two
			// keys start hidden.
			hideClearAndAdd();
		}catch(Exception e){}
	}
  
	/**
	 * Builds a drawable that shows pressedStateRes while the view is pressed and idleStateRes
	 * otherwise. The pressed entry must be added first: a StateListDrawable picks the first entry
	 * whose state set matches, and the empty set matches every state.
	 */
	@SuppressWarnings("deprecation")
	private void setStateImage(final ImageView imageView, final 
						int pressedStateRes, final int idleStateRes) 
	{
		try
		{
			StateListDrawable stateListDrawable = new StateListDrawable();
		
			stateListDrawable.addState(
					new int[] { android.R.attr.state_pressed }, 
					getResources().getDrawable(pressedStateRes));
		
			stateListDrawable.addState(
					new int[] {  }, 
					getResources().getDrawable(idleStateRes));

			imageView.setImageDrawable(stateListDrawable);
		}catch(Exception e){}
	}
	
	private void findViews()
	{
		try
		{
			dialedNumber = (TextView) findViewById(R.id.txt_get_dial_number);
			callButton = (ImageView) findViewById(R.id.img_call);
			clearButton = (ImageView) findViewById(R.id.img_clear_dialer_number);
			starButton = (ImageView) findViewById(R.id.img_star);
			hashButton = (ImageView) findViewById(R.id.img_hash);
			addContactButton=(ImageView)findViewById(R.id.img_addnew_contact);
			// Index i holds the view for digit i, which setupListeners uses as that key's tag.
			digitButtons = new ImageView[10];
			digitButtons[0] = (ImageView) findViewById(R.id.img_0);
			digitButtons[1] = (ImageView) findViewById(R.id.img_1);
			digitButtons[2] = (ImageView) findViewById(R.id.img_2);
			digitButtons[3] = (ImageView) findViewById(R.id.img_3);
			digitButtons[4] = (ImageView) findViewById(R.id.img_4);
			digitButtons[5] = (ImageView) findViewById(R.id.img_5);
			digitButtons[6] = (ImageView) findViewById(R.id.img_6);
			digitButtons[7] = (ImageView) findViewById(R.id.img_7);
			digitButtons[8] = (ImageView) findViewById(R.id.img_8);
			digitButtons[9] = (ImageView) findViewById(R.id.img_9);
		}catch(Exception e){}
	}
	/**
	 * Must run after findViews, since it dereferences every cached view. Digit keys carry an
	 * Integer tag from 0 to 9 and share one listener class, while star and hash carry the strings
	 * "*" and "#" and each use their own listener class.
	 */
	private void setupListeners()
	{
		try
		{
			setStateImage(digitButtons[0], R.drawable.key_0_s , R.drawable.key_0);
			setStateImage(digitButtons[1], R.drawable.key_1_s , R.drawable.key_1);
			setStateImage(digitButtons[2], R.drawable.key_2_s , R.drawable.key_2);
			setStateImage(digitButtons[3], R.drawable.key_3_s , R.drawable.key_3);
			setStateImage(digitButtons[4], R.drawable.key_4_s , R.drawable.key_4);
			setStateImage(digitButtons[5], R.drawable.key_5_s , R.drawable.key_5);
			setStateImage(digitButtons[6], R.drawable.key_6_s , R.drawable.key_6);
			setStateImage(digitButtons[7], R.drawable.key_7_s , R.drawable.key_7);
			setStateImage(digitButtons[8], R.drawable.key_8_s , R.drawable.key_8);
			setStateImage(digitButtons[9], R.drawable.key_9_s , R.drawable.key_9);
			setStateImage(clearButton, R.drawable.clear_s , R.drawable.clear);
			setStateImage(callButton, R.drawable.call_s , R.drawable.call);
			setStateImage(starButton, R.drawable.key_star_s , R.drawable.key_star);
			setStateImage(hashButton, R.drawable.key_hash_s , R.drawable.key_hash);
			DialerApp.applyAltFont(getApplicationContext(), dialedNumber);
			dialedNumber.addTextChangedListener(new DialTextWatcher(this));
			dialedNumber.requestFocus();
			for (int i = 0; i < 10; i++)
			{
				digitButtons[i].setTag(i);
				digitButtons[i].setOnClickListener(new DigitClickListenerThird(this));
			}
			// Only the zero key also reacts to a long press.
			digitButtons[0].setLongClickable(true);
			digitButtons[0].setOnLongClickListener(new PlusLongClickListener(this));
			clearButton.setOnClickListener(new BackspaceClickListener(this));	
			clearButton.setOnLongClickListener(new ClearLongClickListener(this));
			callButton.setOnClickListener(new CallButtonListener(this));
			starButton.setTag("*");
			starButton.setOnClickListener(new DigitClickListener(this));
			hashButton.setTag("#");
			hashButton.setOnClickListener(new DigitClickListenerSecond(this));
			addContactButton.setOnClickListener(new NumberDetailListener(this));
		}catch(Exception e){}
	}
	/**
	 * INVISIBLE rather than GONE keeps the keys' layout space, so the keypad does not shift when
	 * they reappear.
	 */
	protected void hideClearAndAdd()
	{
		this.addContactButton.setVisibility(View.INVISIBLE);
		this.clearButton.setVisibility(View.INVISIBLE);
	}
	protected void showClearAndAdd()   
	{
		this.addContactButton.setVisibility(View.VISIBLE);
		this.clearButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Reverses the left-hand transition that onCreate applies.
		overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
		finish();
	}
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	    // Only request code 123 is handled. If phone state is not yet granted,
	    // checkPhoneStatePermission starts a request, and ContactsActivity is not opened on this
	    // pass.
	    if (requestCode == 123) {
	        if (Settings.canDrawOverlays(this))
	        {
	        	if(checkPhoneStatePermission())
	        	{
	        		Intent settingsIntent=new Intent(DialerActivity.this,ContactsActivity.class);
	        		startActivity(settingsIntent);
	        	}
	        }
	    }
	}
	/**
	 * The dialog cannot be dismissed by touching outside it. Both buttons receive the dialog, so
	 * either listener can close it.
	 */
	private void showPermissionDialog()
	{
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.permission_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		Button btn_later=(Button)dialog.findViewById(R.id.btn_later);
		Button btn_letdothis=(Button)dialog.findViewById(R.id.btn_letdothis);
		btn_later.setOnClickListener(new DismissDialogListener(this, dialog));
		btn_letdothis.setOnClickListener(new PermissionGrantListener(this, dialog));
		dialog.show();
	}
	/**
	 * Neither requestCode nor permissions is checked, and only the first result is looked at. A
	 * denial from any of the three checks therefore shows the same dialog.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
	    // An empty result means the request was cancelled
	    if(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
	    {
	    	showPermissionDialog();
	    }
	}
	/**
	 * Below API 23 permissions are granted at install, so this returns true at once. On newer
	 * versions it returns true only if READ_PHONE_STATE is held. Otherwise it starts a request
	 * with code 1 and returns false, and the answer arrives later in onRequestPermissionsResult.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean checkPhoneStatePermission()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{

	        int permission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
	        if (permission != PackageManager.PERMISSION_GRANTED)
	        {
	            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_PHONE_STATE}, 1);
	            return false;
	        }
	        return true;
	    }
	    else
	    {
	    	return true;
	    }
	}
	/**
	 * Follows the same pattern for READ_CONTACTS, with the same request code 1.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean checkContactsPermission()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
	        int permission = checkSelfPermission(Manifest.permission.READ_CONTACTS);
	        if (permission != PackageManager.PERMISSION_GRANTED)
	        {
	            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_CONTACTS}, 1);
	            return false;
	        }
	        return true;
	    }
	    else
	    {
	    	return true;
	    }
	}
	/**
	 * Follows the same pattern for READ_SMS. All three checks share code 1, so their results
	 * cannot be told apart by request code.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean checkSmsPermission()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{

	        int permission = checkSelfPermission(Manifest.permission.READ_SMS);
	        if (permission != PackageManager.PERMISSION_GRANTED)
	        {
	            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_SMS}, 1);
	            return false;
	        }
	        return true;
	    }
	    else
	    {
	    	return true;
	    }
	}
}
