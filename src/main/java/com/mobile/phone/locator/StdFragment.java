/*
 * Inflates std1, adds a smart banner and an interstitial ad, binds the code input, search button
 * and result views, and feeds getStdSuggestions into the autocomplete field. A
 * StdSearchClickListener holding this fragment is set on the button, and StdAdListener reloads the
 * interstitial after each close. The banner follows the fragment's resume, pause and destroy
 * callbacks.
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

import java.util.List;

/**
 * Looks up the city of an STD code, with suggestions from getStdSuggestions. Same structure as
 * CityFragment, with its own layout and ids.
 */
@SuppressLint("NewApi")
public class StdFragment extends Fragment {

	public Context appContext;
	AutoCompleteTextView codeInput;
	TextView cityLabel, stdCodeView;
	RelativeLayout resultLayout;
	Button searchButton;
	IsdDatabase db;
	/**
	 * Empty by default so the adapter gets a non-null array when loading fails.
	 */
	String[] stdCodes = new String[0];
	List<IsdEntry> matches;
	int count = 3;

	private AdView bannerAd;
	private InterstitialAd interstitialAd;

	/**
	 * Hides the soft keyboard of the view's window, passing no flags.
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
		View rootView = inflater.inflate(R.layout.std1, container, false);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int height = size.y;
		int width = size.x;
		float density = getResources().getDisplayMetrics().density;

		interstitialAd = new InterstitialAd(getActivity());
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// Attaching StdAdListener before the first load means every close requests the next ad.
		interstitialAd.setAdListener(new StdAdListener(this));
		loadInterstitial();

		RelativeLayout layout = (RelativeLayout) rootView
				.findViewById(R.id.adView);
		bannerAd = new AdView(getActivity());
		bannerAd.setAdSize(AdSize.SMART_BANNER);
		bannerAd.setAdUnitId(getResources().getString(
				R.string.banner_ad_unit_id));
		AdRequest.Builder builder = new AdRequest.Builder();
		// The emulator is marked as a test device only for banner requests; loadInterstitial
		// builds a plain request.
		builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		layout.addView(bannerAd);

		bannerAd.loadAd(builder.build());

		// A failed cast is swallowed, so the failing field and the ones after it stay null.
		try {

			searchButton = (Button) rootView.findViewById(R.id.heat1s);

			resultLayout = (RelativeLayout) rootView
					.findViewById(R.id.mainrol2);

			cityLabel = (TextView) rootView.findViewById(R.id.txt2c_value);

			stdCodeView = (TextView) rootView.findViewById(R.id.txt1c_value);

			codeInput = (AutoCompleteTextView) rootView
					.findViewById(R.id.main_txtby);

		} catch (Exception e) {
		}

		// Failure is silent here, unlike CityFragment; stdCodes stays empty.
		try {
			db = new IsdDatabase(appContext);
			stdCodes = db.getStdSuggestions();
		} catch (Exception e) {
		}

		ArrayAdapter<String> codeAdapter = new ArrayAdapter<String>(appContext,
				R.layout.txt_singel, stdCodes);
		// An empty stdCodes leaves the field usable, just without suggestions.
		codeInput.setAdapter(codeAdapter);

		searchButton.setOnClickListener(new StdSearchClickListener(this));

		return rootView;
	}

	/**
	 * The red span covers the full message; nothing is shown when stat is false, and exceptions,
	 * such as from a null message, are ignored.
	 */
	protected void showError(boolean stat, String newError) {
		try {
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(
					newError);
			ssbuilder.setSpan(fgcspan, 0, newError.length(), 0);
			if (stat) {
				codeInput.setError(ssbuilder);

			}
		} catch (Exception e) {
		}
	}

	/**
	 * Shows a loaded ad; otherwise requests one so a later search can show it, and the null check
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
	 * Requests an ad only when none is loaded; it dereferences interstitialAd without a check, so
	 * call it after onCreateView.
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
		// The banner is paused before super.onPause, mirroring onResume, which resumes it after
		// super.onResume.
		bannerAd.pause();

		super.onPause();
	}

	@Override
	public void onDestroy() {
		bannerAd.destroy();

		super.onDestroy();
	}

}
