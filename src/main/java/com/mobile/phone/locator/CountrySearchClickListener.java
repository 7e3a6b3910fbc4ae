/*
 * Handles the country search. It hides the previous result, looks up the trimmed input in a new
 * IsdDatabase, and shows the country with its ISD code, or shows an error when nothing matches.
 */
package com.mobile.phone.locator;

import android.view.View;

class CountrySearchClickListener implements View.OnClickListener {
	final CountryFragment fragment;
	CountrySearchClickListener(CountryFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {

		try {
			fragment.resultLayout.setVisibility(View.GONE);
			fragment.count++;

			// With count starting at 3, successive clicks give 0, 1, 2, 3, 0 and so on.
			if (fragment.count == 4) {
				fragment.count = 0;
			}
			String text = fragment.countryInput.getText().toString().trim();
			fragment.db = new IsdDatabase(fragment.context);

			fragment.dbData = fragment.db.getByCountry(text);
			if (fragment.dbData.size() > 0) {
				// Each matching entry overwrites the same two views, so the last entry's code
				// stays shown. The interstitial is requested once per entry.
				for (IsdEntry entry : fragment.dbData) {
					fragment.countryLabel.setText(text);
					fragment.isdCodeView.setText(entry.isdCode + "");
					fragment.resultLayout.setVisibility(View.VISIBLE);
					CountryFragment.hideKeyboard(fragment.getActivity(), fragment.countryInput);
					fragment.showInterstitial();
				}
				// Returning skips the trailing keyboard hide and ad call, which the loop has
				// already made.
				return;
			} else {

				fragment.showError(true, "Invalid Country name.");
			}

		} catch (Exception e) {
		}

		// Reached on no match or after any swallowed exception.
		CountryFragment.hideKeyboard(fragment.getActivity(), fragment.countryInput);
		fragment.showInterstitial();

	}

}
