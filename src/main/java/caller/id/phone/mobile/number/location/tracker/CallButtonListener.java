/*
 * Dials the number typed in the dialer, but only after the activity's phone-state, contacts and
 * SMS permission checks all pass. Codes that start with * and end with # are dialed with the final
 * # encoded and are not saved. Other non-empty numbers are stored in Prefs, both persistently and
 * in its static fields, before dialing. An empty field only shows a toast.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class CallButtonListener implements android.view.View.OnClickListener
{
	final DialerActivity activity;
	CallButtonListener(DialerActivity dialeractivity)
	{
		activity = dialeractivity;
	}
	public void onClick(View v)
	{
		if (!activity.checkPhoneStatePermission() || !activity.checkContactsPermission() || !activity.checkSmsPermission())
		return;
		try
		{
			String number = activity.dialedNumber.getText().toString();
			String num = activity.dialedNumber.getText().toString();
			if (num.startsWith("*") && num.endsWith("#"))
			{
				num = num.substring(0, num.length() - 1);
				// Unencoded, # would start a URI fragment and be cut from the dialed number.
				num = num + Uri.encode("#");
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
				activity.startActivity(intent);
			}
			else
			{
				// Any other non-empty number is saved to Prefs before the call.
				if (!number.equals(""))
				{
					Prefs.setCallerNumber(activity, number);
					Prefs.callerNumberSet = true;
					Prefs.callerNumber = number;
					Intent intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + number));
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					return;
				}
				Toast.makeText(activity, "Please enter number first !", Toast.LENGTH_SHORT).show();
			}
		}
		catch (Exception e)
		{
			// The call could not be placed, for example without the call permission.
			Toast.makeText(activity, "Unable to make the call !", Toast.LENGTH_SHORT).show();
		}
	}
}
