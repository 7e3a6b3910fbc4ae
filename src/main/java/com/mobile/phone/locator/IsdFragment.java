/*
 * Screen that looks up countries by ISD code. onCreateView sets up a banner and an interstitial
 * ad, binds the input, button and result list, and fills the autocomplete input with codes from
 * IsdDatabase. IsdSearchClickListener reads and writes the fields here: it fills results and shows
 * them in resultList through IsdListAdapter. IsdAdListener reloads the interstitial after each
 * close. The lifecycle callbacks use adView without a null check, so they rely on onCreateView
 * having run first.
 */
package com.mobile.phone.locator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import caller.id.phone.mobile.number.location.tracker.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

@TargetApi(11)
public class IsdFragment extends Fragment {
	IsdDatabase db;
	List<IsdEntry> dbData;
	String[] isdCodes = new String[0];
	AutoCompleteTextView codeInput;
	Context context;
	Button searchButton;
	RelativeLayout resultLayout;
	ListView resultList;
	/**
	 * Holds one HashMap per match with "country" and "isdcodeval" keys; IsdListAdapter reads its
	 * rows from this list.
	 */
	ArrayList results = new ArrayList();
	private AdView adView;
	/**
	 * Raised by one on each search click, starting from 3.
	 */
	int count = 3;
	private InterstitialAd interstitialAd;

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity().getApplicationContext();

		View isdView = inflater.inflate(R.layout.frag_isd2, container, false);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point outSize = new Point();
		display.getSize(outSize);
		int defaultHeight = outSize.y;
		int defaultWidth = outSize.x;
		float scale = getResources().getDisplayMetrics().density;

		interstitialAd = new InterstitialAd(getActivity());
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// The listener is set before the first load, so every close leads to a new request through
		// loadInterstitial.
		interstitialAd.setAdListener(new IsdAdListener(this));
		loadInterstitial();

		RelativeLayout layout = (RelativeLayout) isdView
				.findViewById(R.id.adView);
		adView = new AdView(getActivity());
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		AdRequest.Builder builder = new AdRequest.Builder();
		// Only the banner request registers emulators as test devices.
		builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		layout.addView(adView);
		adView.loadAd(builder.build());

		// A failed cast here is swallowed and leaves the remaining fields null.
		try {
			searchButton = (Button) isdView.findViewById(R.id.btnheat);
			resultLayout = (RelativeLayout) isdView.findViewById(R.id.mainrel2);
			codeInput = (AutoCompleteTextView) isdView.findViewById(R.id.txtmain);
			resultList = (ListView) isdView.findViewById(R.id.mainList1);
		} catch (Exception e) {
		}
		
		// Autocomplete codes come from IsdDatabase. A failure here is swallowed and leaves isdCodes
		// empty.
		try {
			db = new IsdDatabase(context);
			isdCodes = db.getIsdCodes();
		} catch (Exception e) {
			
		}
		
		// When isdCodes is empty, the input offers no suggestions.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				R.layout.txt_singel, isdCodes);
		codeInput.setAdapter(adapter);

		searchButton.setOnClickListener(new IsdSearchClickListener(this));
		return isdView;
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Sets errromsg in red as the code input's error, and only when isActv is true. A null message
	 * throws in length() and is swallowed.
	 */
	protected void showError(boolean isActv, String errromsg) {
		try {
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(
					errromsg);
			ssbuilder.setSpan(fgcspan, 0, errromsg.length(), 0);
			if (isActv) {
				codeInput.setError(ssbuilder);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Shows a loaded interstitial, or otherwise starts a load so that the next call can show one.
	 */
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	/**
	 * Sends a request only while no ad is loaded.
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
		adView.resume();
	}

	@Override
	public void onPause() {

		adView.pause();

		super.onPause();
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
}
