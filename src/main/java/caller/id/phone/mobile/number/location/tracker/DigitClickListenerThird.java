/*
 * On click, adds the view's tag text to the end of the dialer's number; a view with no tag leaves
 * it unchanged.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class DigitClickListenerThird implements View.OnClickListener
{
	final DialerActivity activity;
	DigitClickListenerThird(DialerActivity dialerActivity)
	{
		activity = dialerActivity;
	}
	public void onClick(View v)
	{
		try
		{
			String num = v.getTag().toString();
			activity.dialedNumber.setText(activity.dialedNumber.getText() + num);
		}
		catch (Exception e)
		{
		}
	}
}
