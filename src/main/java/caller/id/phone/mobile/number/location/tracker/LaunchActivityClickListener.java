/*
 * Click handler on the contacts screen that sets the shared adsLoadedFlag, starts
 * ContactCreateActivity and then finishes the contacts screen through finishActivity.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.view.View;

class LaunchActivityClickListener implements View.OnClickListener
{
	final ContactsActivity2 contactsActivity;

	LaunchActivityClickListener(ContactsActivity2 contactsActivity)
	{
		this.contactsActivity = contactsActivity;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			DialerApp.adsLoadedFlag = true;

			Intent intent = new Intent(contactsActivity, ContactCreateActivity.class);
			contactsActivity.startActivity(intent);
			contactsActivity.finishActivity();
		}
		catch (Exception e)
		{
		}
	}
}
