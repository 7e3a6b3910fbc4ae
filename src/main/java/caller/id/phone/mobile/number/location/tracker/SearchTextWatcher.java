/*
 * Text watcher on the contacts search box: on each change it shows either the hint or the clear
 * button, and refilters the adapter by name prefix.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher
{
	final ContactsActivity2 contactsActivity;

	SearchTextWatcher(ContactsActivity2 contactsActivity)
	{
		this.contactsActivity = contactsActivity;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		try
		{
			if (s.toString().length() == 0)
			{
				contactsActivity.hintText.setVisibility(View.VISIBLE);
				contactsActivity.clearButton.setVisibility(View.GONE);
			}
			else
			{
				contactsActivity.hintText.setVisibility(View.GONE);
				contactsActivity.clearButton.setVisibility(View.VISIBLE);
			}
			// text got shorter: filter again from the full list
			if (count < before)
				contactsActivity.adapter.restoreItems();
			// Filter.filter runs asynchronously; typing "a" then "an" narrows the current rows,
			// while deleting back to "a" restores allItems first and filters the whole list again.
			contactsActivity.adapter.getFilter().filter(s.toString());
			return;
		}
		catch (Exception e)
		{
		}
	}
}
