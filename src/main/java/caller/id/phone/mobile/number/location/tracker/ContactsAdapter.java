package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter over ContactInfo with prefix filtering and a "#" plus A to Z section index. items
 * is the visible list, and allItems is the full list that restoreItems goes back to.
 */
public class ContactsAdapter extends BaseAdapter implements Filterable, SectionIndexer
{
	private ContactInfo currentItem;
	private Filter filter;
	final ContactsActivity2 owner;
	private String sectionLetters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private Activity activity;
	private int layoutRes;
	ArrayList items;
	ArrayList allItems;

	@Override
	public Object getItem(int position)
	{
		return getContactAt(position);
	}

	public ContactsAdapter(ContactsActivity2 owner, Activity activity, int resId, ArrayList items)
	{
		this.owner = owner;
		this.activity = activity;
		this.layoutRes = resId;
		this.items = items;
		// Both fields start as the same list. Filtering assigns a new list to items and never
		// modifies allItems.
		this.allItems = items;
	}

	@Override
	public int getCount()
	{
		return items != null ? items.size() : 0;
	}

	public ContactInfo getContactAt(int position)
	{
		// A position outside the list makes ArrayList.get throw.
		return items != null ? (ContactInfo)items.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public void selectItem(int position)
	{
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(layoutRes, null);

			holder = new ViewHolder(this);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		// Positions beyond the current list return the recycled row unchanged.
		if (items != null && position + 1 <= items.size())
		{
			currentItem = (ContactInfo) items.get(position);

			holder.nameView = ((TextView) convertView.findViewById(R.id.tvname));

			DialerApp.applyFont(owner.getApplicationContext(), holder.nameView);

			// The name is rendered as HTML when it is non-blank; a blank one leaves the row empty.
			if (holder.nameView != null && currentItem.getName() != null && currentItem.getName().trim().length() > 0)
			{
				holder.nameView.setText(Html.fromHtml(currentItem.getName()));
			}
			else
			{
				holder.nameView.setText("");
			}
			// ContactClickListener reads this tag. It holds the contact only when its number is
			// non-blank; otherwise it is cleared, so that a reused row does not keep another's.
			if ((currentItem.getNumber() != null) && (currentItem.getNumber().trim().length() > 0))
			{
				holder.nameView.setTag(currentItem);
			}
			else
			{
				holder.nameView.setTag(null);
			}
			holder.nameView.setOnClickListener(new ContactClickListener(this));
		}
		return convertView;
	}

	public void restoreItems()
	{
		items = allItems;
	}

	@Override
	public Filter getFilter()
	{
		if (filter == null)
			filter = new ContactNameFilter(this);
		return filter;
	}

	@Override
	@SuppressLint("DefaultLocale")
	public int getPositionForSection(int section)
	{
		// Scans linearly for the first row whose name starts with the section's character,
		// ignoring case; an empty name starts with none. No match, or a null name reached first,
		// gives 0. Example: section 2 is "B", so "bob" at row 5 returns 5.
		int i = 0;
		for (i = 0; i < getCount(); i++)
		{
			// section 0 ("#") matches names starting with a digit
			if (section == 0)
			{
				for (int c = 0; c <= 9; c++)
				{
					String str = null;
					try
					{
						str = ((ContactInfo)items.get(i)).getName();
					}
					catch (Exception e)
					{
					}
					if (str == null)
						return 0;
					if (str.length() > 0 && String.valueOf(str.charAt(0)).toLowerCase().equals(String.valueOf(c).toLowerCase()))
						return i;
				}
			}
			else
			{
				String str = null;
				try
				{
					str = ((ContactInfo)items.get(i)).getName();
				}
				catch (Exception e)
				{
				}
				if (str == null)
					return 0;
				if (str.length() > 0 && String.valueOf(str.charAt(0)).toLowerCase().equals(String.valueOf(sectionLetters.charAt(section)).toLowerCase()))
					return i;
			}
		}
		return 0;
	}

	/**
	 * Every position maps to section 0, "#".
	 */
	@Override
	public int getSectionForPosition(int position)
	{
		return 0;
	}

	@Override
	public Object[] getSections()
	{
		// One single-character section per letter: 27 sections, "#" at 0 then A to Z.
		String[] sections = new String[sectionLetters.length()];
		for (int i = 0; i < sectionLetters.length(); i++)
			sections[i] = String.valueOf(sectionLetters.charAt(i));
		return sections;
	}
}
