/*
 * Appends the tag of the clicked view to the dialer's number field; a missing tag throws, and that
 * exception is ignored.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class DigitClickListenerSecond
implements android.view.View.OnClickListener
{
	final DialerActivity activity;
	DigitClickListenerSecond(DialerActivity dialeractivity)
	{
		activity = dialeractivity;
	}
	public void onClick(View view)
	{
		try
		{
			String num = view.getTag().toString();
			activity.dialedNumber.setText(activity.dialedNumber.getText() + num);
		}
		catch (Exception e)
		{
		}
	}
}
