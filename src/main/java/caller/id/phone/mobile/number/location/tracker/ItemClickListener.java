/*
 * List item click handler for the contacts screen that passes the tapped position to
 * ContactsAdapter.selectItem; any exception is swallowed.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener
{
	final ContactsActivity2 contactsActivity;

	ItemClickListener(ContactsActivity2 contactsActivity)
	{
		this.contactsActivity = contactsActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		try
		{
			contactsActivity.adapter.selectItem(position);
		}
		catch (Exception e)
		{
		}
	}
}
