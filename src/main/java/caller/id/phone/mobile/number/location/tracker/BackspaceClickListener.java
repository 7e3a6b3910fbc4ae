/*
 * Deletes the last character of the dialer's number field on each click; an empty field is left
 * unchanged.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class BackspaceClickListener implements android.view.View.OnClickListener
{
	final DialerActivity activity;
	BackspaceClickListener(DialerActivity dialerActivity)
	{
		activity = dialerActivity;
	}
	public void onClick(View view)
	{
		String number = activity.dialedNumber.getText().toString();
		if (number.length() >= 1)
		{
			number = number.substring(0, number.length() - 1);
			activity.dialedNumber.setText(number);
		}
	}
}
