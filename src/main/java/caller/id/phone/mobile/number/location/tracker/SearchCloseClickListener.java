/*
 * Click handler that leaves search mode on the contacts screen: it shows the title and search icon
 * again, hides the search box, hint and clear button, and closes the soft keyboard.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchCloseClickListener implements View.OnClickListener
{
	final ContactsActivity2 contactsActivity;

	SearchCloseClickListener(ContactsActivity2 contactsActivity)
	{
		this.contactsActivity = contactsActivity;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			contactsActivity.titleView.setVisibility(View.VISIBLE);
			contactsActivity.clearButton.setVisibility(View.GONE);
			contactsActivity.searchIcon.setVisibility(View.VISIBLE);
			// INVISIBLE keeps the cancel button's space, while GONE views give theirs up.
			contactsActivity.cancelButton.setVisibility(View.INVISIBLE);
			contactsActivity.hintText.setVisibility(View.GONE);
			contactsActivity.hintText.setText("");
			// Hiding the box keeps its text, so the list stays filtered by the last query; only
			// the views change here.
			contactsActivity.searchBox.setVisibility(View.GONE);

			((InputMethodManager)contactsActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(contactsActivity.searchBox.getWindowToken(), 0);
		}
		catch (Exception e)
		{
		}
	}
}
