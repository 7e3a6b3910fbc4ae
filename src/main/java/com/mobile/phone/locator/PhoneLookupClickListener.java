/*
 * Validates the number typed into frag_locator, derives the lookup prefix and starts a LookupTask.
 * Spinner item 0 needs at least four characters and takes a four-digit prefix; any other item
 * needs three and takes three. Input of exactly three or four characters is padded with X to ten
 * characters before the task runs. The keyboard is hidden and showAd is called after each click,
 * whether the input was accepted or not.
 */
package com.mobile.phone.locator;

import android.view.View;
import android.widget.Toast;

class PhoneLookupClickListener implements View.OnClickListener {

	PhoneLookupClickListener(frag_locator fragment) {
		this.fragment = fragment;
	}

	final frag_locator fragment;

	@Override
	public void onClick(View v) {
		try {
			// Clears the previous result and error before validation, so a rejected input shows no
			// stale data.
			fragment.destinationLayout.setVisibility(View.GONE);
			fragment.sourceLayout.setVisibility(View.GONE);
			fragment.numberEdit.setError(null);
			fragment.inputNumber = fragment.numberEdit.getText().toString()
					.trim();
			// toString never returns null, so only the length check rejects here; for example "  "
			// trims to empty and shows the empty-number error.
			if (fragment.inputNumber != null && (fragment.inputNumber.length()) > 0) {
				if (fragment.countrySpinner.getSelectedItemId() > 0
						&& fragment.inputNumber.length() > 0
						&& fragment.inputNumber.length() < 3) {
					fragment.showError("Please enter atlest 3 numbers.");
				} else if (fragment.countrySpinner.getSelectedItemId() < 1
						&& fragment.inputNumber.length() > 0
						&& fragment.inputNumber.length() < 4) {
					fragment.showError("Please enter atlest 4 numbers.");
				} else {
					if (fragment.countrySpinner.getSelectedItemId() > 0
							&& fragment.inputNumber.length() >= 3) {
						// The prefix is 3 digits for a chosen country and 4 for item 0. A
						// non-digit first character makes parseInt throw into the outer catch, so
						// no lookup runs and the number is reported as not found.
						fragment.numberPrefix = fragment.inputNumber.substring(0, 3);
						fragment.count = Integer
								.parseInt(fragment.inputNumber.substring(0, 1));
					} else if (fragment.countrySpinner.getSelectedItemId() < 1
							&& fragment.inputNumber.length() >= 4) {
						fragment.numberPrefix = fragment.inputNumber.substring(0, 4);
						fragment.count = Integer
								.parseInt(fragment.inputNumber.substring(0, 1));
					}
					// Pad a bare prefix up to a full-length number
					if (fragment.inputNumber.length() == 3) {
						fragment.inputNumber += "XXXXXXX";
					}
					if (fragment.inputNumber.length() == 4) {
						fragment.inputNumber += "XXXXXX";
					}
					try {
						LookupTask task = new LookupTask(fragment);
						task.execute();
					} catch (Exception e) {
						Toast.makeText(fragment.getActivity(), "exeption at g", Toast.LENGTH_LONG).show();
					}
				}
			} else {
				fragment.showError("Please enter any number.");
			}
		} catch (Exception e) {
			fragment.showError("Phone number not found.");
		}
		frag_locator.hideKeyboard(fragment.getActivity(), fragment.numberEdit);
		fragment.showAd();
	}
}
