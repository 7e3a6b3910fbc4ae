/*
 * Click handler that enters search mode: it hides the title and search icon, shows the cancel
 * button, hint and search box, focuses and empties the box, and asks for the soft keyboard.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchOpenClickListener implements View.OnClickListener
{
	final ContactsActivity2 contactsActivity;

	SearchOpenClickListener(ContactsActivity2 contactsActivity)
	{
		this.contactsActivity = contactsActivity;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			contactsActivity.titleView.setVisibility(View.GONE);
			contactsActivity.searchIcon.setVisibility(View.GONE);
			contactsActivity.cancelButton.setVisibility(View.VISIBLE);
			contactsActivity.hintText.setVisibility(View.VISIBLE);
			contactsActivity.searchBox.setVisibility(View.VISIBLE);
			// Focus is taken before the keyboard request below, because showSoftInput acts on the
			// focused view.
			contactsActivity.searchBox.requestFocus();
			// Clears any earlier query. The watcher then sees empty text and restores the full
			// list.
			contactsActivity.searchBox.setText("");
			contactsActivity.clearButton.setVisibility(View.GONE);

			((InputMethodManager)contactsActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(contactsActivity.searchBox, InputMethodManager.SHOW_IMPLICIT);
		}
		catch (Exception e)
		{
		}
	}
}
