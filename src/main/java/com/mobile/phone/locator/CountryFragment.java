/*
 * Screen that looks up a country's ISD code. onCreateView sets up a banner and an interstitial ad,
 * binds the layout views, and fills the autocomplete input with country names. The search button
 * hands off to CountrySearchClickListener, which reads the fields bound here and calls back into
 * showError, hideKeyboard and showInterstitial. The interstitial is requested at creation and
 * again by CountryAdListener after each close. onResume, onPause and onDestroy use bannerAd
 * without a null check, so they rely on onCreateView having run.
 */
package com.mobile.phone.locator;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import caller.id.phone.mobile.number.location.tracker.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CountryFragment extends Fragment {
	IsdDatabase db;
	List<IsdEntry> dbData;
	String[] countryNames = new String[0];
	/**
	 * CountrySearchClickListener cycles this through 0..3: starting at 3, the first click raises
	 * it to 4, which wraps to 0.
	 */
	int count = 3;
	AutoCompleteTextView countryInput;
	Context context;
	Button searchButton;
	RelativeLayout resultLayout;
	TextView countryLabel, isdCodeView;
	ArrayList results = new ArrayList();
	private AdView bannerAd;
	private InterstitialAd interstitialAd;

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity().getApplicationContext();

		View countryView = inflater.inflate(R.layout.frag_isd_country,
				container, false);

		Display display = getActivity().getWindowManager().getDefaultDisplay();

		Point size = new Point();
		display.getSize(size);
		int screenHeight = size.y;
		int screenWidth = size.x;
		float density = getResources().getDisplayMetrics().density;

		// The listener is attached before the first load, so every close of an ad leads to a new
		// request.
		interstitialAd = new InterstitialAd(getActivity());
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new CountryAdListener(this));
		loadInterstitial();

		RelativeLayout layout = (RelativeLayout) countryView
				.findViewById(R.id.adView);
		bannerAd = new AdView(getActivity());
		bannerAd.setAdSize(AdSize.SMART_BANNER);
		bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		AdRequest.Builder builder = new AdRequest.Builder();
		// Only the banner request registers emulators as test devices; loadInterstitial builds its
		// requests without this.
		builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		layout.addView(bannerAd);
		bannerAd.loadAd(builder.build());

		// A failed cast here is swallowed and leaves this and the later fields null for the steps
		// below.
		try {

			searchButton = (Button) countryView.findViewById(R.id.heatbtn);

			resultLayout = (RelativeLayout) countryView.findViewById(R.id.rel2s);
			countryLabel = (TextView) countryView.findViewById(R.id.txtc2s);
			isdCodeView = (TextView) countryView.findViewById(R.id.txtstd2);
			countryInput = (AutoCompleteTextView) countryView
					.findViewById(R.id.maintxt2s);
		} catch (Exception e) {

		}
		// Country names for autocomplete come from IsdDatabase. A failure here is swallowed and
		// leaves countryNames empty.
		try {
			db = new IsdDatabase(context);
			countryNames = db.getCountryNames();
		} catch (Exception e) {
			
		}
		// When countryNames is empty, the adapter simply offers no suggestions.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				R.layout.txt_singel, countryNames);
		countryInput.setAdapter(adapter);

		searchButton.setOnClickListener(new CountrySearchClickListener(this));
		return countryView;
	}

	/**
	 * Sets errromsg in red as the country input's error, and only when isActv is true. A null
	 * message throws in length() and is swallowed.
	 */
	protected void showError(boolean isActv, String errromsg) {
		try {
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(
					errromsg);
			ssbuilder.setSpan(fgcspan, 0, errromsg.length(), 0);
			if (isActv) {
				countryInput.setError(ssbuilder);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the interstitial if one is ready; otherwise it starts a load so that a later call can
	 * show it.
	 */
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	/**
	 * Skips the request when an ad is already loaded.
	 */
	final void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		bannerAd.resume();
	}

	@Override
	public void onPause() {

		bannerAd.pause();

		super.onPause();
	}

	@Override
	public void onDestroy() {
		bannerAd.destroy();
		super.onDestroy();
	}
}
