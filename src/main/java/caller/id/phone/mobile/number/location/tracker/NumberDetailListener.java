/*
 * After the activity's phone-state, contacts and SMS checks all pass, copies the dialer's number
 * into DialerApp.phoneNumber and opens ContactCreateActivity; any exception is silently ignored.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.view.View;

class NumberDetailListener implements android.view.View.OnClickListener
{
	final DialerActivity activity;
	NumberDetailListener(DialerActivity dialeractivity)
	{
		activity = dialeractivity;
	}
	public void onClick(View view)
	{
		if (!activity.checkPhoneStatePermission() || !activity.checkContactsPermission() || !activity.checkSmsPermission())
		return;
		try
		{
			DialerApp.phoneNumber = activity.dialedNumber.getText().toString();
			Intent intent = new Intent(activity, ContactCreateActivity.class);
			activity.startActivity(intent);
		}
		catch (Exception e)
		{
		}
	}
}
