package caller.id.phone.mobile.number.location.tracker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Settings screen, shown as navigation tab 5: the incoming and outgoing caller-screen switches,
 * the default message and background photo screens, rate this app and more apps.
 */
public class ContactsActivity extends NavigationActivity
{
	ImageView incomingToggle, outgoingToggle;
	private TextView defaultMessageButton, backgroundPhotoButton, rateButton, moreAppsButton;
	/**
	 * True while the incoming switch is the one waiting on requestPermissions, false for outgoing.
	 */
	boolean requestingIncoming = false;
	boolean incomingPending = true;
	boolean outgoingPending = true;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		setContentView(R.layout.settings);
		selectTab(5);

		incomingToggle = (ImageView) findViewById(R.id.img_incoming_toggle);
		outgoingToggle = (ImageView) findViewById(R.id.img_outgoing_toggle);
		defaultMessageButton = (TextView) findViewById(R.id.txt_default_message);
		backgroundPhotoButton = (TextView) findViewById(R.id.txt_background_photo);
		rateButton = (TextView) findViewById(R.id.txt_rate_app);
		moreAppsButton = (TextView) findViewById(R.id.txt_more_apps);
		applyToggleChange();

		incomingToggle.setOnClickListener(new FirstToggleClickListener(this));
		outgoingToggle.setOnClickListener(new SecondToggleClickListener(this));
		rateButton.setOnClickListener(new RateAppClickListener(this));
		moreAppsButton.setOnClickListener(new OpenUrlClickListener(this));
		defaultMessageButton.setOnClickListener(new NavigateOptionOneListener(this));
		backgroundPhotoButton.setOnClickListener(new NavigateOptionTwoListener(this));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdClosedListener2(this));
		reloadAds();
	}

	/**
	 * Shows both switches as Prefs holds them.
	 */
	public void applyToggleChange()
	{
		incomingToggle.setImageResource(Prefs.isIncomingEnabled(this) ? R.drawable.btn_on : R.drawable.btn_off);
		outgoingToggle.setImageResource(Prefs.isOutgoingEnabled(this) ? R.drawable.btn_on : R.drawable.btn_off);
	}

	/**
	 * API 23 and above: the caller screen draws over other apps and reads the phone state. Asks for
	 * the first of the two that is missing; with both held, turns on the switch that asked.
	 */
	@SuppressLint("NewApi")
	public void requestPermissions()
	{
		if (!Settings.canDrawOverlays(this))
		{
			Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
			startActivityForResult(intent, 123);
		}
		else if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
		{
			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE }, 124);
		}
		else
		{
			if (requestingIncoming)
			{
				Prefs.setIncomingEnabled(this, true);
			}
			else
			{
				Prefs.setOutgoingEnabled(this, true);
			}
			applyToggleChange();
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		if (requestCode == 123 && Settings.canDrawOverlays(this))
		{
			requestPermissions();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 124 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			requestPermissions();
		}
	}

	/**
	 * Shows the interstitial when one is loaded.
	 */
	public void showAd()
	{
		if (interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
	}

	/**
	 * Loads the next interstitial.
	 */
	public void reloadAds()
	{
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
