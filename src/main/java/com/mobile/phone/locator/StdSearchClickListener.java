/*
 * Handles the STD search tap on StdFragment. It hides the result panel, counts the tap and trims
 * the input, then looks the code up through IsdDatabase.findByStdCode. A match shows its city and
 * code; otherwise an error is shown.
 */
package com.mobile.phone.locator;

import android.view.View;

class StdSearchClickListener implements View.OnClickListener {
    final StdFragment fragment;

    StdSearchClickListener(StdFragment stdFragment) {
        fragment = stdFragment;
    }

    public void onClick(View view) {
        try {
            fragment.resultLayout.setVisibility(View.GONE);
            fragment.count = fragment.count + 1;
            String code = fragment.codeInput.getText().toString().trim();
            int len = code.length();
            // Whitespace-only input trims to empty and returns early, without hiding the keyboard.
            if (len > 0) {
                fragment.db = new IsdDatabase(fragment.appContext);
                fragment.matches = fragment.db.findByStdCode(code);
                if (fragment.matches.size() > 0) {
                    // Each match overwrites the same labels, so with several matches the last city
                    // stays on screen, and showInterstitial runs once per match.
                    for (IsdEntry entry : fragment.matches) {
                        fragment.cityLabel.setText(entry.getCityName());
                        fragment.stdCodeView.setText(code);
                        fragment.resultLayout.setVisibility(View.VISIBLE);
                        StdFragment.hideKeyboard(fragment.getActivity(), fragment.codeInput);
                        fragment.showInterstitial();
                    }
                    return;
                } else {
                    fragment.showError(true, "Invalid STD code.");
                }
            } else {
                fragment.showError(true, "Enter any STD code.");
                return;
            }
        } catch (Exception e) {
        }
        // Reached only after "Invalid STD code." or a swallowed exception.
        StdFragment.hideKeyboard(fragment.getActivity(), fragment.codeInput);
        fragment.showInterstitial();
    }
}
