/*
 * Click handler that empties the contacts search box and hides its clear button; any exception is
 * swallowed and the rest is skipped.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener
{
	final ContactsActivity2 contactsActivity;

	ClearSearchClickListener(ContactsActivity2 contactsActivity)
	{
		this.contactsActivity = contactsActivity;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			contactsActivity.searchBox.setText("");
			contactsActivity.clearButton.setVisibility(View.GONE);
		}
		catch (Exception e)
		{
		}
	}
}
