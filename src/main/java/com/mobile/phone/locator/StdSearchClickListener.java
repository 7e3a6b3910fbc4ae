package com.mobile.phone.locator;

import android.view.View;

/**
 * Looks up the entered STD code and shows the matching city.
 */
class StdSearchClickListener implements View.OnClickListener {
    final StdFragment fragment;

    StdSearchClickListener(StdFragment y1) {
        fragment = y1;
    }

    public void onClick(View view) {
        try {
            fragment.resultLayout.setVisibility(View.GONE);
            // This counter goes up on every tap, including taps with empty input.
            fragment.defaultMode = fragment.defaultMode + 1;
            String code = fragment.cityInput.getText().toString().trim();
            int len = code.length();
            // Empty or blank input shows an error and returns without hiding the keyboard.
            if (len > 0) {
                fragment.db = new IsdDatabase(fragment.appContext);
                fragment.matches = fragment.db.findByStdCode(code);
                if (fragment.matches.size() > 0) {
                    // Each match overwrites the label, so the city of the last entry is what stays
                    // visible.
                    for (IsdEntry entry : fragment.matches) {
                        fragment.cityLabel.setText(entry.getCityName());
                        fragment.stdCodeView.setText(code);
                        fragment.resultLayout.setVisibility(View.VISIBLE);
                        fragment.hideKeyboard(fragment.getActivity(), fragment.cityInput);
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
        } catch (Exception ex) {
        }
        // Reached after an unknown code or a caught exception.
        fragment.hideKeyboard(fragment.getActivity(), fragment.cityInput);
        fragment.showInterstitial();
    }
}
