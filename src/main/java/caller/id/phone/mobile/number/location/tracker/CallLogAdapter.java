/*
 * Backs the favorites list. The row count comes from the entries list, but each row's photo, name
 * and phone type come from FavoritesActivity's static lists at the same position, so those lists
 * must hold at least that many items. Every row and its icon carry their position as a tag for the
 * call and delete listeners.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.view.dialers.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class CallLogAdapter extends ArrayAdapter
{
	final FavoritesActivity activity;
	private Context context;
	private List entries;
	public ImageLoader imageLoader;
	/**
	 * Returns the entry string rather than the contact data; a position outside entries throws.
	 */
	public Object getItem(int position)
	{
		return getEntry(position);
	}
	public CallLogAdapter(FavoritesActivity favoritesActivity, ArrayList entries, Context context)
	{
		super(context, R.layout.calllog_inflatelist);
		activity = favoritesActivity;
		this.entries = entries;
		this.context = context;
		imageLoader = new ImageLoader(favoritesActivity.getApplicationContext());
	}
	public int getCount()
	{
		return entries.size();
	}
	public String getEntry(int i)
	{
		return (String)entries.get(i);
	}
	public long getItemId(int position)
	{
		// Ids come from the entry's hash, so equal entry strings share an id.
		return ((String)entries.get(position)).hashCode();
	}
	@SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(int position, View convertView, ViewGroup parent)
	{
		try
		{
			LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call and convertView is not reused; if inflation
			// fails, the passed convertView, possibly null, is returned.
			convertView = inflater.inflate(R.layout.favorite_inflatelist, null);
		}
		catch (Exception e)
		{
			return convertView;
		}
		// Any failure below, such as a static list shorter than position, is swallowed and the row
		// is returned partly filled.
		try
		{
			TextView txt_name = (TextView)convertView.findViewById(R.id.txtname);
			TextView txt_Date = (TextView)convertView.findViewById(R.id.txt_time_date);
			DialerApp.applyFont(activity.getApplicationContext(), txt_name);
			DialerApp.applyFont(activity.getApplicationContext(), txt_Date);
			CircularImageView img_Fave_photo = (CircularImageView)convertView.findViewById(R.id.img_fave_photo);
			ImageView img_info_Delete = (ImageView)convertView.findViewById(R.id.img_info_delete);
			img_Fave_photo.setImageBitmap((Bitmap)FavoritesActivity.photos.get(position));
			// Edit mode swaps the info icon for a delete icon; the delete listener checks editMode
			// in the same way.
			if (activity.editMode)
			img_info_Delete.setImageResource(R.drawable.delete);
			else
			img_info_Delete.setImageResource(R.drawable.ic_info);
			txt_name.setText((CharSequence)FavoritesActivity.contactNames.get(position));
			txt_Date.setText((CharSequence)FavoritesActivity.phoneTypes.get(position));
			img_info_Delete.setTag(position);
			img_info_Delete.setOnClickListener(new CallLogDeleteListener(this));
			convertView.setTag(position);
			convertView.setOnClickListener(new CallLogCallListener(this));
		}
		catch (Exception e)
		{
		}
		return convertView;
	}
}
