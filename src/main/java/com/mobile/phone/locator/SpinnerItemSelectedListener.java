/*
 * Reacts to a country choice in frag_locator's spinner. It restyles the spinner's first child text
 * and switches the number field's hint between two digit-count prompts, clearing any previous
 * error in either case.
 */
package com.mobile.phone.locator;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final frag_locator fragment;
	SpinnerItemSelectedListener(frag_locator fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		((TextView) parent.getChildAt(0)).setTextColor(Color
				.parseColor("#2cabfd"));
		((TextView) parent.getChildAt(0)).setTextSize(18);
		String name = parent.getItemAtPosition(position).toString();
		if (name != "USA" && name != "CANADA" && name != "PAKISTAN") {
			fragment.numberEdit.setError(null);
			fragment.numberEdit.setHint("First 4 or 10 digits.");
		} else {
			fragment.numberEdit.setError(null);
			fragment.numberEdit.setHint("First 3 or 10 digits.");
		}

	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}

}
