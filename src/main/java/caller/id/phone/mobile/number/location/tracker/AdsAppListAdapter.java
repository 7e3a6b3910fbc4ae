/*
 * Supplies the tiles of the exit dialog's app list. The count comes from the items list passed in,
 * while each tile's icon URL is read from ExitAppsData.icons at the same position and loaded with
 * Picasso. Every tile is tagged with its position and gets an AdsAppItemClickListener, which turns
 * that tag back into an index into ExitAppsData.links, so items and both ExitAppsData lists must
 * line up by index.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.moreapps.data.ExitAppsData;

import java.util.ArrayList;

public class AdsAppListAdapter extends BaseAdapter {
	
	final OptionTwoActivity activity;
	private ArrayList items;
	
	public AdsAppListAdapter(OptionTwoActivity optionTwoActivity, ArrayList items) {
		activity = optionTwoActivity;
		this.items = items;
	}
	
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		try {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh view is inflated on every call, so convertView is never reused; with a null
			// root, the layout's own root layout params are not applied.
			view = inflater.inflate(R.layout.ads_exit_item, null);
			
			ImageView iconView = (ImageView) view.findViewById(R.id.appicon);
			 					
			Picasso.with(activity).load(ExitAppsData.icons.get(position))
			.into(iconView);
			
			iconView.startAnimation(activity.iconAnimation);
			view.setTag(position);
			
			view.setOnClickListener(new AdsAppItemClickListener(this));
		} catch (Exception e) {
			// Any failure, such as a position past the end of the icons list, is printed, and
			// whatever view was reached so far is returned.
			System.out.println(e.toString());
		}
		return view;
	}


}
