/*
 * Shows the saved default SMS text for editing and wires the close, save and more-apps buttons. It
 * also keeps an interstitial loaded for the other classes to use: showAd shows it only when it is
 * ready, and handleAdClosed requests a new one so a later showAd has something to show.
 * loadMoreApps turns on the spinner and starts ParseAppsJsonTask. onAppsLoaded builds its dialog
 * from whatever MoreAppsData holds, so that feed must be filled before it runs.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.moreapps.data.MoreAppsData;
import com.squareup.picasso.Picasso;

/**
 * Default SMS message screen, with the more-apps dialog.
 */
public class OptionOneActivity extends Activity
{
	EditText messageText;
	View loadingView;
	Dialog appsDialog;
	/**
	 * The interstitial is shown once, on the first save.
	 */
	boolean adPending = true;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		setContentView(R.layout.option_one);

		messageText = (EditText) findViewById(R.id.edt_message);
		// Reading from Prefs each time the screen opens means the field always starts with the
		// last saved message, not with the layout's text.
		messageText.setText(Prefs.getDefaultSmsMessage(this));
		loadingView = findViewById(R.id.progress_loading);
		findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.btn_save_message).setOnClickListener(new SaveDefaultMessageClickListener(this));
		findViewById(R.id.btn_more_apps).setOnClickListener(new InternetCheckClickListener(this));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdClosedListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public void showAd()
	{
		// If no ad has finished loading, this call does nothing and the caller carries on without
		// one.
		if (interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
	}

	/**
	 * Loads the next interstitial once one is closed.
	 */
	public void handleAdClosed()
	{
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public void loadMoreApps()
	{
		loadingView.setVisibility(View.VISIBLE);
		new ParseAppsJsonTask(this).execute();
	}

	/**
	 * Shows the first app of MoreAppsData with its install and close buttons.
	 */
	public void onAppsLoaded()
	{
		// Each call builds a new dialog and overwrites appsDialog, so the field always holds the
		// latest one for listeners that only get the activity.
		appsDialog = new Dialog(this);
		appsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		appsDialog.setContentView(R.layout.apps_dialog);
		ImageView appIcon = (ImageView) appsDialog.findViewById(R.id.img_app_icon);
		// get(0) throws IndexOutOfBoundsException when the feed has no icons, so
		// MoreAppsData.icons needs at least one entry by now.
		Picasso.with(this).load(MoreAppsData.icons.get(0)).into(appIcon, new DialogDismissCallback(this, appsDialog));
		appsDialog.findViewById(R.id.btn_install).setOnClickListener(new OpenPlayStoreClickListener(this));
		appsDialog.findViewById(R.id.btn_dialog_close).setOnClickListener(new DismissDialogClickListener(this));
		appsDialog.show();
	}
}
