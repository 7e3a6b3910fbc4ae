/*
 * Handles the ISD code search. It clears the old results, looks up the trimmed code in a new
 * IsdDatabase, and adds one country row per match to fragment.results for the result list.
 */
package com.mobile.phone.locator;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

class IsdSearchClickListener implements View.OnClickListener {
	final IsdFragment fragment;

	IsdSearchClickListener(IsdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		try {
			fragment.count++;

			fragment.resultLayout.setVisibility(View.GONE);
			fragment.results.clear();
			String code = fragment.codeInput.getText().toString().trim();
			// An empty input shows an error and returns before the keyboard hide and ad call at
			// the end.
			if (code.length() > 0) {
				fragment.db = new IsdDatabase(fragment.context);
				fragment.dbData = fragment.db.getByIsdCode(code);
				if (fragment.dbData.size() > 0) {
					for (IsdEntry entry : fragment.dbData) {
						HashMap map = new HashMap();
						map.put("country", entry.getCountry());
						// The typed code, not the entry's own code, is what the row displays.
						map.put("isdcodeval", code);
						fragment.results.add(map);
						fragment.resultLayout.setVisibility(View.VISIBLE);
						IsdFragment.hideKeyboard(fragment.getActivity(), fragment.codeInput);
						fragment.showInterstitial();
					}
					fragment.resultList.setAdapter(new IsdListAdapter(fragment,
							fragment.context, fragment.results));
					// Returning skips the trailing steps, which the loop has already run once per
					// match.
					return;
				} else {

					fragment.showError(true, "Invalid ISD code.");
				}

			} else {
				fragment.showError(true, "Enter any ISD code.");
				return;
			}

		} catch (Exception e) {
			Toast.makeText(fragment.getActivity(), "exception at db.", Toast.LENGTH_LONG).show();
		}

		IsdFragment.hideKeyboard(fragment.getActivity(), fragment.codeInput);
		fragment.showInterstitial();

	}

}
