/*
 * Appends the clicked view's tag, as text, to the dialer's number field; a view without a tag
 * changes nothing.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class DigitClickListener implements android.view.View.OnClickListener
{
	final DialerActivity activity;
	DigitClickListener(DialerActivity dialeractivity)
	{
		activity = dialeractivity;
	}
	public void onClick(View view)
	{
		try
		{
			String tag = view.getTag().toString();
			activity.dialedNumber.setText(activity.dialedNumber.getText() + tag);
		}
		catch (Exception e)
		{
		}
	}
}
