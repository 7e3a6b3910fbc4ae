/*
 * An ArrayAdapter over a string array that restyles each row the base class builds. Rows get black
 * centered text both in the closed spinner and in its drop-down list, and drop-down rows also get
 * a white background.
 */
package com.mobile.phone.locator;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class CenteredAdapter extends ArrayAdapter {
	
	final AdapterFactory factory;
	
	CenteredAdapter(AdapterFactory factory, @SuppressWarnings("rawtypes") Context context, int resource, String[] objects) {
		super(context, resource, objects);
		this.factory = factory;
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires the row layout given to the constructor to have a TextView as its
		// root; any other root throws a ClassCastException here.
		View cur = super.getView(position, convertView, parent);
		((TextView) cur).setGravity(Gravity.CENTER);
		((TextView) cur).setTextColor(Color.BLACK);
		return cur;
	}

	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		View cur = super.getDropDownView(position, convertView, parent);
		((TextView) cur).setGravity(Gravity.CENTER);
		((TextView) cur).setBackgroundColor(Color.WHITE);
		((TextView) cur).setTextColor(Color.BLACK);
		return cur;
	}
}
