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
		// All three permission checks must pass, otherwise the tap does nothing here.
		if (!activity.checkPhoneStatePermission() || !activity.checkContactsPermission() || !activity.checkSmsPermission())
		return;
		try
		{
			String nphNum = activity.dialedNumber.getText().toString();
			String num = activity.dialedNumber.getText().toString();
			// A code starting with * and ending with # has its trailing # encoded as %23 so the
			// tel: URI keeps it. It is not saved to Prefs.
			if (num.startsWith("*") && num.endsWith("#"))
			{
				num = num.substring(0, num.length() - 1);
				num = (new StringBuilder(String.valueOf(num))).append(Uri.encode("#")).toString();
				Intent intent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder("tel:")).append(num).toString()));
				activity.startActivity(intent);
			}
			else
			{
				// Any other non-empty number is saved to Prefs before the call. 0x4000000 is
				// Intent.FLAG_ACTIVITY_CLEAR_TOP.
				if (!nphNum.equals(""))
				{
					Prefs.setCallerNumber(activity, nphNum);
					Prefs.callerNumberSet = true;
					Prefs.callerNumber = nphNum;
					Intent intent = new Intent("android.intent.action.CALL");
					intent.setData(Uri.parse((new StringBuilder("tel:")).append(nphNum).toString()));
					intent.addFlags(0x4000000);
					activity.startActivity(intent);
					return;
				}
				// Empty input only shows a short toast.
				Toast.makeText(activity, "Please enter number first !", 0).show();
			}
		}
		catch (Exception e)
		{
			// The call could not be placed, for example without the call permission.
			Toast.makeText(activity, "Unable to make the call !", 0).show();
		}
	}
}
