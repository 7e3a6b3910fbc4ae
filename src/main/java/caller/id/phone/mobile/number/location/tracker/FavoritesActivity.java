package caller.id.phone.mobile.number.location.tracker;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Favourites screen, shown as navigation tab 1. ContactLoader fills the static lists with the
 * starred contacts, one entry per row at the same position.
 */
public class FavoritesActivity extends NavigationActivity
{
	public static ArrayList<String> phoneNumbers, phoneTypes, contactIds, contactNames, lookupKeys;
	public static ArrayList<Bitmap> photos;

	ListView listView;
	TextView editButton;
	boolean editMode = false;
	int savedPosition = 0;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		setContentView(R.layout.favorites);
		selectTab(1);
		listView = (ListView) findViewById(R.id.list);
		editButton = (TextView) findViewById(R.id.txt_edit);
		editButton.setOnClickListener(new EditToggleClickListener(this));
		findViewById(R.id.txt_add_favorite).setOnClickListener(new AddContactClickListener2(this));
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new ExitAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		new ContactLoader(this).execute();
	}

	/**
	 * Rebuilds the list from phoneNumbers and scrolls back to savedPosition.
	 */
	public void refreshList()
	{
		listView.setAdapter(new CallLogAdapter(this, phoneNumbers, this));
		listView.setSelection(savedPosition);
	}

	/**
	 * Redraws the rows, so that their icons follow editMode.
	 */
	public void updateList()
	{
		listView.invalidateViews();
	}

	/**
	 * Leaves favourites, after the exit interstitial when one is ready (ExitAdListener then runs
	 * openNextScreen).
	 */
	public void closeScreen()
	{
		if (interstitialAd.isLoaded())
			interstitialAd.show();
		else
			openNextScreen();
	}

	public void openNextScreen()
	{
		finish();
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

	@Override
	public void onBackPressed()
	{
		closeScreen();
	}
}
