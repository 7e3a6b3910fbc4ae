/*
 * Click handler that restores the contacts header: title and search icon visible, cancel button
 * invisible, search box, hint and clear button gone, keyboard hidden.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchResetClickListener implements View.OnClickListener
{
	final ContactsActivity2 contactsActivity;

	SearchResetClickListener(ContactsActivity2 contactsActivity)
	{
		this.contactsActivity = contactsActivity;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// Runs the same steps in the same order as SearchCloseClickListener and leaves the
			// search text as typed.
			contactsActivity.titleView.setVisibility(View.VISIBLE);
			contactsActivity.clearButton.setVisibility(View.GONE);
			contactsActivity.searchIcon.setVisibility(View.VISIBLE);
			contactsActivity.cancelButton.setVisibility(View.INVISIBLE);
			contactsActivity.hintText.setVisibility(View.GONE);
			contactsActivity.hintText.setText("");
			contactsActivity.searchBox.setVisibility(View.GONE);

			((InputMethodManager)contactsActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(contactsActivity.searchBox.getWindowToken(), 0);
		}
		catch (Exception e)
		{
		}
	}
}
