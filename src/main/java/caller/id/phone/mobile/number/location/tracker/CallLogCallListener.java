package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class CallLogCallListener implements android.view.View.OnClickListener
{
	final CallLogAdapter adapter;
	CallLogCallListener(CallLogAdapter calllogadapter)
	{
		adapter = calllogadapter;
	}
	public void onClick(View view)
	{
		try
		{
			DialerApp.selectedIndex = view.getTag().hashCode();
			DialerApp.phoneNumber = (String)FavoritesActivity.phoneNumbers.get(DialerApp.selectedIndex);
			String num = DialerApp.phoneNumber;
			// A code starting with * and ending with # is dialled with its trailing #
			// percent-encoded, because a raw # in a tel: URI would start a fragment. For example,
			// "*123#" becomes "*123%23". Such codes are not saved to Prefs.
			if (num.startsWith("*") && num.endsWith("#"))
			{
				num = num.substring(0, num.length() - 1);
				DialerApp.phoneNumber = num;
				DialerApp.phoneNumber = (new StringBuilder(String.valueOf(DialerApp.phoneNumber))).append(Uri.encode("#")).toString();
				Intent callActivityIntent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder("tel:")).append(DialerApp.phoneNumber).toString()));
				adapter.activity.startActivity(callActivityIntent);
			}
			else if (!DialerApp.phoneNumber.equals(""))
			{
				Prefs.setCallerNumber(adapter.activity, DialerApp.phoneNumber);
				Prefs.callerNumberSet = true;
				Prefs.callerNumber = DialerApp.phoneNumber;
				Intent callActivityIntent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder("tel:")).append(DialerApp.phoneNumber).toString()));
				adapter.activity.startActivity(callActivityIntent);
			}
			else
			{
				// 0 is Toast.LENGTH_SHORT.
				Toast.makeText(adapter.activity, "Please enter number first !", 0).show();
			}
		}
		catch (Exception e)
		{
			// The call could not be placed, for example without the call permission.
			Toast.makeText(adapter.activity, "Unable to make the call !", 0).show();
		}
	}
}
