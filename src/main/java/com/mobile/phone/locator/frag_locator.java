/*
 * Screen for locating a phone number. onCreateView requests an interstitial, binds the result
 * views, number field and country spinner, and gets a GoogleMap from the child MapFragment. It
 * also hides both result layouts. The spinner uses AdapterFactory's centered adapter with
 * SpinnerItemSelectedListener, and the search button goes to PhoneLookupClickListener. The other
 * methods place a map marker, look up a contact name, check connectivity and show input errors.
 * loadAd and showAd manage one interstitial, which LocatorAdListener reloads after each close.
 */
package com.mobile.phone.locator;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import caller.id.phone.mobile.number.location.tracker.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

@SuppressLint("NewApi")
public class frag_locator extends Fragment {

	Button searchButton;
	ImageView operatorLogo;
	TextView operatorNameView, stateView, userNameView, countryView;
	String inputNumber, contactName;
	EditText numberEdit;
	List items;
	RelativeLayout sourceLayout, destinationLayout;
	Boolean mapLoaded = false;
	GoogleMap map;
	Integer[] logoIds = new Integer[] { R.drawable.compny13,
			R.drawable.compny1, R.drawable.compny2, R.drawable.compny4,
			R.drawable.compny5, R.drawable.compny8, R.drawable.compny16,
			R.drawable.compny10, R.drawable.compny12, R.drawable.compny14,
			R.drawable.compny17, R.drawable.compny18, R.drawable.compny20,
			R.drawable.compny21, R.drawable.compny23, R.drawable.compny24,
			R.drawable.compny28, R.drawable.compny25, R.drawable.compny26,
			R.drawable.compny30, R.drawable.compny32, R.drawable.compny33,
			R.drawable.compny9, R.drawable.compny31, R.drawable.compny19 };

	Integer[] pakistanLogoIds = new Integer[] { R.drawable.compny13,
			R.drawable.compny15, R.drawable.compny27, R.drawable.compny29,
			R.drawable.compny34, R.drawable.compny35 };

	Spinner countrySpinner;
	/**
	 * mapTitle, mapLatitude and mapLongitude are static, so a single value is shared by every
	 * frag_locator instance while the process lives.
	 */
	public static String mapTitle;
	static String mapLatitude, mapLongitude;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Context context;
	String numberPrefix;

	int defaultIndex = 2;
	int count;
	/**
	 * Spinner entries in display order; SpinnerItemSelectedListener reads the chosen name by
	 * position.
	 */
	String[] countries = { "INDIA", "USA", "CANADA", "PAKISTAN" };

	private InterstitialAd interstitialAd;
	ProgressDialog progressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		View locatorView = inflater.inflate(R.layout.a_locator, container,
				false);

		// The listener is attached before the first load, so every close leads to a new request
		// through loadAd.
		interstitialAd = new InterstitialAd(getActivity());
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new LocatorAdListener(this));
		loadAd();

		// The outer try catches failures after the view lookups, such as a null sourceLayout, and
		// the inflated view is still returned.
		try {
			// Here the activity itself is kept as context, unlike the application context kept by
			// the ISD screens.
			context = getActivity();
			prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
			prefsEditor = prefs.edit();
			try {
				operatorNameView = (TextView) locatorView
						.findViewById(R.id.vodafone_name);
				operatorLogo = (ImageView) locatorView
						.findViewById(R.id.vodafone);
				stateView = (TextView) locatorView.findViewById(R.id.rajay);
				userNameView = (TextView) locatorView
						.findViewById(R.id.user_name);

				countryView = (TextView) locatorView.findViewById(R.id.desh);
				sourceLayout = (RelativeLayout) locatorView
						.findViewById(R.id.rel1s);
				destinationLayout = (RelativeLayout) locatorView
						.findViewById(R.id.rel1d);
				numberEdit = (EditText) locatorView.findViewById(R.id.mainedit);
				searchButton = (Button) locatorView.findViewById(R.id.heatbtn1);

				countrySpinner = (Spinner) locatorView
						.findViewById(R.id.spiinermain);
				hideKeyboard(getActivity(), numberEdit);

				// getMap can return null. In that case a toast is shown, map stays null, and
				// showMap later ends in its catch block.
				if (map == null) {
					map = ((MapFragment) getChildFragmentManager()
							.findFragmentById(R.id.google_map)).getMap();
					if (map == null) {
						Toast.makeText(getActivity(),
								"Sorry! unable to create maps",
								Toast.LENGTH_SHORT).show();
					} else {
						map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
						// This is the last step of the inner try, so if the my-location call
						// throws, nothing else in that block is skipped.
						map.setMyLocationEnabled(true);
					}
				}

			} catch (Exception e) {
			}
			// 3d google maps
			if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
				sourceLayout.setVisibility(View.GONE);
				Toast.makeText(getActivity(),
						"Sorry, 3D Maps are not Supported your Device",
						Toast.LENGTH_SHORT).show();
			}
			sourceLayout.setVisibility(View.GONE);
			destinationLayout.setVisibility(View.GONE);

			// The centered adapter shows the country names as black centered text in the spinner.
			AdapterFactory factory = new AdapterFactory();
			ArrayAdapter adapter = factory.createAdapter(countries, getActivity());
			countrySpinner.setAdapter(adapter);
			countrySpinner
					.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
			searchButton.setOnClickListener(new PhoneLookupClickListener(this));
		} catch (Exception e) {
		}

		return locatorView;
	}

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Unlike the ISD screens' showError, this always sets the error on numberEdit. A null message
	 * throws in length() and is swallowed.
	 */
	protected void showError(String errromsg) {
		try {
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(
					errromsg);
			ssbuilder.setSpan(fgcspan, 0, errromsg.length(), 0);
			numberEdit.setError(ssbuilder);
		} catch (Exception e) {
		}
	}

	/**
	 * lat and lng are parsed with Double.parseDouble; text that fails to parse ends in the catch
	 * block and leaves the map unchanged.
	 */
	final void showMap(String lat, String lng, String title) {
		try {
			// The offline toast does not stop the method; the marker and camera move still run.
			if (!isNetworkAvailable()) {
				Toast.makeText(getActivity(),
						"Please connect Internet to view the Maps ",
						Toast.LENGTH_SHORT).show();
			}
			Double latitude = Double.parseDouble(lat);
			Double longitude = Double.parseDouble(lng);
			map.getUiSettings().setZoomControlsEnabled(true);
			map.getUiSettings().setCompassEnabled(true);
			map.getUiSettings().setRotateGesturesEnabled(true);
			map.getUiSettings().setZoomGesturesEnabled(true);
			// clear removes earlier markers, so only the latest result is marked.
			map.clear();
			map.addMarker(new MarkerOptions().position(
					new LatLng(latitude, longitude)).title(title));
			// The camera animates to the point at zoom level 5, a wide regional view.
			map.animateCamera(CameraUpdateFactory
					.newCameraPosition(new CameraPosition.Builder()
							.target(new LatLng(latitude, longitude)).zoom(5)
							.build()));
		} catch (Exception e) {
		}
	}

	/**
	 * Stores the trimmed number in inputNumber. contactName is set to the display name of the
	 * first matching contact, or stays null when nothing matches or the query throws, for example
	 * without contacts permission.
	 */
	public void lookupContactName() {
		try {
			// Reset first so that a failed or empty lookup never leaves an earlier name behind.
			contactName = null;
			inputNumber = numberEdit.getText().toString().trim();
			Uri uri = Uri.withAppendedPath(
					ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(inputNumber));
			ContentResolver cr = getActivity().getContentResolver();
			// the number is already matched through the lookup URI
			Cursor cursor = cr.query(uri, new String[] {
					ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null);

			if (cursor.moveToFirst()) {
				contactName = cursor
						.getString(cursor
								.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
			}
			cursor.close();
		} catch (Exception e) {
			contactName = null;
		}
	}

	/* Check Network connectivity */
	private boolean isNetworkAvailable() {
		// Any failure while getting the service leaves activeNetwork null, so the method reports
		// no network.
		ConnectivityManager cm = null;
		NetworkInfo activeNetwork = null;
		try {
			cm = (ConnectivityManager) getActivity().getSystemService(
					Context.CONNECTIVITY_SERVICE);
			activeNetwork = cm.getActiveNetworkInfo();
		} catch (Exception e) {
		}

		return activeNetwork != null;
	}

	/**
	 * Shows the loaded interstitial if it is ready, and otherwise starts a load for a later call.
	 */
	final void showAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadAd();
		}
	}

	/**
	 * Skips the request when an ad is already loaded; LocatorAdListener also calls this after each
	 * close.
	 */
	final void loadAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}

}
