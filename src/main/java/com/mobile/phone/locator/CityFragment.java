/*
 * Builds the screen that finds a city's STD code: it inflates frag_std_city, adds a smart banner
 * and an interstitial ad, binds the input, button and result views, and feeds city names from
 * IsdDatabase into the autocomplete field. CitySearchClickListener, set on the button, reads and
 * writes the package-visible fields and calls back into showError, hideKeyboard and
 * showInterstitial. CityAdListener reloads the interstitial after each close, and the banner
 * follows the fragment's resume, pause and destroy callbacks.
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
import android.widget.Toast;

import caller.id.phone.mobile.number.location.tracker.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

@SuppressLint("NewApi")
public class CityFragment extends Fragment {

	public Context appContext;
	AutoCompleteTextView cityInput;
	TextView cityLabel, stdCodeView;
	RelativeLayout resultLayout;
	Button searchButton;
	IsdDatabase db;
	/**
	 * Starts as an empty array so the adapter below always gets a non-null array, even when the
	 * database read fails.
	 */
	String[] cityNames = new String[0];
	/**
	 * Raw list of IsdEntry results, replaced by CitySearchClickListener on every search.
	 */
	List matches;
	int count = 3;

	private AdView bannerAd;
	private InterstitialAd interstitialAd;

	/**
	 * Static so the click listener can call it through the class; the view only supplies the
	 * window token, and no flags are passed.
	 */
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		appContext = getActivity().getApplicationContext();
		View rootView = inflater.inflate(R.layout.frag_std_city, container,
				false);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int height = size.y;
		int width = size.x;
		float density = getResources().getDisplayMetrics().density;

		// The listener is attached before the first load, so every close of a shown ad requests
		// the next one.
		interstitialAd = new InterstitialAd(getActivity());
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new CityAdListener(this));
		loadInterstitial();

		RelativeLayout layout = (RelativeLayout) rootView
				.findViewById(R.id.adView);
		bannerAd = new AdView(getActivity());
		bannerAd.setAdSize(AdSize.SMART_BANNER);
		bannerAd.setAdUnitId(getResources().getString(
				R.string.banner_ad_unit_id));
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		layout.addView(bannerAd);

		bannerAd.loadAd(builder.build());

		// A failed cast here is swallowed, leaving that field and the ones after it null.
		try {

			searchButton = (Button) rootView.findViewById(R.id.btnheat);

			resultLayout = (RelativeLayout) rootView
					.findViewById(R.id.main_dummy);

			cityLabel = (TextView) rootView.findViewById(R.id.main_Cityval);

			stdCodeView = (TextView) rootView.findViewById(R.id.stddummy);

			cityInput = (AutoCompleteTextView) rootView
					.findViewById(R.id.txtcity);

		} catch (Exception e) {
		}

		// On failure cityNames stays empty and a toast is shown.
		try {
			db = new IsdDatabase(appContext);
			cityNames = db.getCitySuggestions();
		} catch (Exception e) {
			Toast.makeText(getActivity(), "exception at db.", Toast.LENGTH_LONG).show();
		}

		ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(appContext,
				R.layout.txt_singel, cityNames);
		cityInput.setAdapter(cityAdapter);

		searchButton.setOnClickListener(new CitySearchClickListener(this));

		return rootView;
	}

	/**
	 * Colours the whole message red; only when stat is true is it set as cityInput's error, and
	 * any exception, such as from a null message, is swallowed.
	 */
	protected void showError(boolean stat, String newError) {
		try {
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(
					newError);
			ssbuilder.setSpan(fgcspan, 0, newError.length(), 0);
			if (stat) {
				cityInput.setError(ssbuilder);

			}
		} catch (Exception e) {
		}
	}

	/**
	 * With no ad ready it starts a load instead, so a later search can show one; the null check
	 * covers calls before onCreateView.
	 */
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	/**
	 * Skips the request while an ad is loaded so a ready ad is not replaced; it dereferences
	 * interstitialAd without a check, so it needs onCreateView to have run.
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
