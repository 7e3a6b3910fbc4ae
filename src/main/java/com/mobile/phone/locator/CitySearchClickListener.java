/*
 * Handles the city search button: it hides the previous result, looks up the trimmed input with
 * IsdDatabase.findByCity, then either shows the STD code or sets an error, and in both cases hides
 * the keyboard and offers an interstitial.
 */
package com.mobile.phone.locator;

import android.view.View;

import java.util.List;

class CitySearchClickListener implements View.OnClickListener {

	CitySearchClickListener(CityFragment cityFragment) {
		this.cityFragment = cityFragment;
	}

	final CityFragment cityFragment;

	@Override
	public void onClick(View v) {

		cityFragment.resultLayout.setVisibility(View.GONE);
		String selectedCity = cityFragment.cityInput.getText().toString().trim();
		cityFragment.db = new IsdDatabase(cityFragment.appContext);
		cityFragment.matches = cityFragment.db.findByCity(selectedCity);
		if (cityFragment.matches.size() > 0) {
			// Each match overwrites the same views, so the last entry's code stays shown, and
			// showInterstitial runs once per match.
			for (IsdEntry e : (List<IsdEntry>) cityFragment.matches) {
				cityFragment.cityLabel.setText(selectedCity);
				cityFragment.stdCodeView.setText("0" + String.valueOf(e.stdCode));
				cityFragment.resultLayout.setVisibility(View.VISIBLE);
				CityFragment.hideKeyboard(cityFragment.getActivity(), cityFragment.cityInput);
				cityFragment.showInterstitial();
			}
		} else {
			cityFragment.showError(true, "Invalid City name.");
			CityFragment.hideKeyboard(cityFragment.getActivity(), cityFragment.cityInput);
			cityFragment.showInterstitial();
		}
	}
}
