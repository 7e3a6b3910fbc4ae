/*
 * Fills the missed-call list. Each row is inflated from calllog_inflatelist and filled from the
 * static lists in MissedCallsActivity at the row's position. The adapter's own list only sets the
 * count and the item ids. The row and its right-hand icon are tagged with that position, and
 * CallLogDialListener and CallLogDeleteListener2 read the tag back to index the same static lists.
 * The icon shows delete or info according to activity.editMode when the row is bound, so the
 * activity must refresh the list after toggling that mode.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CallLogAdapter2 extends ArrayAdapter {
	/**
	 * Package-visible so the click listeners can reach editMode, callList and selectedPosition
	 * through the adapter.
	 */
	final MissedCallsActivity activity;
	private Context context;
	private List items;
	public ImageLoader imageLoader;

	@Override
	public long getItemId(int position) {
		// Rows with the same number hash alike, so they get the same id.
		return ((String) this.items.get(position)).hashCode();
	}


	public CallLogAdapter2(MissedCallsActivity activity,ArrayList<String> callLog, Context context) {
		// The superclass gets no list of its own; getCount and getItem are overridden to use items
		// instead.
		super(context, R.layout.calllog_inflatelist);
        this.activity = activity;
		this.items = callLog;
		this.context = context;
        this.imageLoader = new ImageLoader(this.activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		// Must equal the size of the static lists in MissedCallsActivity, because getView indexes
		// those lists by this same position.
		return this.items.size();
	}

	public String getItemAt(int position) {
		return (String) this.items.get(position);
	}

	@Override
	@SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row;
		try {
            // A new row is inflated on every call; convertView is returned only when inflation
            // throws.
            row = ((LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.calllog_inflatelist, null);
        } catch (Exception e) {
        	return convertView;
		}

		try {
            TextView txtname = (TextView) row
                .findViewById(R.id.txtname);
            TextView txtnumber = (TextView) row
                .findViewById(R.id.txt_number);
            TextView txttime = (TextView) row
                .findViewById(R.id.txt_time_date);
			final ImageView imgstatus = (ImageView) row
                .findViewById(R.id.img_status_call);

			final ImageView imgdelete = (ImageView) row
                .findViewById(R.id.img_info_delete);

			 imgstatus.setImageResource(((Integer)MissedCallsActivity.callIcons.get(position)).intValue());

        	if (activity.editMode) {
        		imgdelete.setImageResource(R.drawable.delete);
			} else {
				imgdelete.setImageResource(R.drawable.ic_info);
			}

			txtname.setText((CharSequence) MissedCallsActivity.callerNames.get(position));
            txtnumber.setText((CharSequence) MissedCallsActivity.callNumbers.get(position));
            txttime.setText((CharSequence) MissedCallsActivity.callTimes.get(position));

			imgdelete.setTag(position);
			imgdelete.setOnClickListener(new CallLogDeleteListener2(this));
			// The boxed position becomes the tag, and an Integer's hashCode is its own value, so a
			// tag of 4 reads back as index 4 in the listeners.
			row.setTag(position);
			row.setOnClickListener(new CallLogDialListener(this));
		} catch (Exception e) {
		}
		return row;
	}

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }
}
