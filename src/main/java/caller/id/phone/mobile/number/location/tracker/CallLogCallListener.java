/*
 * Dials the favorite whose row was clicked, using the row's position tag to index
 * FavoritesActivity.phoneNumbers and leaving the index and number in DialerApp's static fields. As
 * with the dialer's call button, a code starting with * and ending with # is dialed with an
 * encoded final # and not saved. Other non-empty numbers go to Prefs first, and an empty one shows
 * a toast.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class CallLogCallListener implements android.view.View.OnClickListener
{
	final CallLogAdapter adapter;
	CallLogCallListener(CallLogAdapter callLogAdapter)
	{
		adapter = callLogAdapter;
	}
	public void onClick(View view)
	{
		try
		{
			// The tag is an Integer, whose hashCode is its own value, so this recovers the
			// position.
			DialerApp.selectedIndex = view.getTag().hashCode();
			DialerApp.phoneNumber = (String)FavoritesActivity.phoneNumbers.get(DialerApp.selectedIndex);
			String num = DialerApp.phoneNumber;
			if (num.startsWith("*") && num.endsWith("#"))
			{
				num = num.substring(0, num.length() - 1);
				DialerApp.phoneNumber = num;
				DialerApp.phoneNumber = DialerApp.phoneNumber + Uri.encode("#");
				Intent callActivityIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + DialerApp.phoneNumber));
				adapter.activity.startActivity(callActivityIntent);
			}
			else if (!DialerApp.phoneNumber.equals(""))
			{
				Prefs.setCallerNumber(adapter.activity, DialerApp.phoneNumber);
				Prefs.callerNumberSet = true;
				Prefs.callerNumber = DialerApp.phoneNumber;
				Intent callActivityIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + DialerApp.phoneNumber));
				adapter.activity.startActivity(callActivityIntent);
			}
			else
			{
				Toast.makeText(adapter.activity, "Please enter number first !", Toast.LENGTH_SHORT).show();
			}
		}
		catch (Exception e)
		{
			// The call could not be placed, for example without the call permission.
			Toast.makeText(adapter.activity, "Unable to make the call !", Toast.LENGTH_SHORT).show();
		}
	}
}
