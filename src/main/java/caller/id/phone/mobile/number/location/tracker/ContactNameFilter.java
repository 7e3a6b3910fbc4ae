/*
 * Filter returned by ContactsAdapter.getFilter: performFiltering keeps rows whose name starts with
 * the query, ignoring case, and publishResults swaps the matches into the adapter's items and
 * redraws the list.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.widget.Filter;

import java.util.ArrayList;

class ContactNameFilter extends Filter
{
	final ContactsAdapter adapter;

	ContactNameFilter(ContactsAdapter adapter)
	{
		this.adapter = adapter;
	}

	@SuppressLint("DefaultLocale")
	@Override
	protected Filter.FilterResults performFiltering(CharSequence constraint)
	{
		FilterResults results = new FilterResults();
		// A null or empty query returns allItems, the full list the adapter was built with.
		if ((constraint == null) || (constraint.length() == 0))
		{
			results.values = adapter.allItems;
			results.count = adapter.allItems.size();
		}
		else
		{
			ArrayList<ContactInfo> filterList = new ArrayList<ContactInfo>();
			// Searches the current items rather than allItems, so each longer query narrows the
			// previous result.
			for (ContactInfo contactInfo : (ArrayList<ContactInfo>) adapter.items)
			{
				// Compared in upper case: query "jo" matches "John" and "joan" but not "Mojo"; a
				// null name throws.
				if (contactInfo.getName().toUpperCase().startsWith(constraint.toString().toUpperCase()))
					filterList.add(contactInfo);
			}
			results.values = filterList;
			results.count = filterList.size();
		}
		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, Filter.FilterResults results)
	{
		// With zero matches, items becomes the empty result and the list shows no rows.
		adapter.items = ((ArrayList)results.values);
		adapter.notifyDataSetChanged();
	}
}
