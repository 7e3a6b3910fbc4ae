/*
 * List adapter for IsdFragment's search results. The row count and items come from the list passed
 * in, while each row's text is read from fragment.results. IsdSearchClickListener passes
 * fragment.results as that list, so both refer to the same rows. Rows are inflated from
 * frag_std_city2, and their two TextViews are cached in a ViewHolder stored as the view's tag.
 */
package com.mobile.phone.locator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import caller.id.phone.mobile.number.location.tracker.R;

import java.util.ArrayList;
import java.util.HashMap;

public class IsdListAdapter extends BaseAdapter {
	final IsdFragment fragment;
	private ArrayList data;
	private LayoutInflater inflater = null;

	public IsdListAdapter(IsdFragment fragment, Context context, ArrayList data) {
		this.fragment = fragment;
		this.data = data;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled view already carries its ViewHolder in its tag, so the findViewById lookups
		// run only once per inflated row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.frag_std_city2, null);
			holder = new ViewHolder(this);
			holder.isdText = (TextView) convertView
					.findViewById(R.id.tv2);
			holder.countryText = (TextView) convertView
					.findViewById(R.id.tv1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		try {
			// If a key is missing, the throw is ignored and a recycled row keeps its previous text.
			holder.isdText.setText(((HashMap) fragment.results.get(position))
					.get("isdcodeval").toString());
			holder.countryText.setText(((HashMap) fragment.results.get(position))
					.get("country").toString());
		} catch (Exception e) {
		}
		return convertView;
	}

	

}
