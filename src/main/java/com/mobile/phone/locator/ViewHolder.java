/*
 * Caches a result row's country and ISD TextViews for IsdListAdapter, so recycled rows skip
 * findViewById.
 */
package com.mobile.phone.locator;

import android.widget.TextView;

class ViewHolder {
	final IsdListAdapter adapter;
	TextView countryText;
	TextView isdText;
	
	ViewHolder(IsdListAdapter adapter){
		this.adapter = adapter;
	}
}
