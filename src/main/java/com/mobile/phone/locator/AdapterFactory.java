/*
 * Builds the centered spinner adapter used by frag_locator, binding the given strings to the
 * spinner row layout through CenteredAdapter.
 */
package com.mobile.phone.locator;

import android.content.Context;
import android.widget.ArrayAdapter;

import caller.id.phone.mobile.number.location.tracker.R;

public class AdapterFactory {
	public AdapterFactory(){
		
	}
	
	public ArrayAdapter createAdapter(String[] datas, Context context){
		return new CenteredAdapter(this, context , R.layout.spinner,
				datas);
	}
}
