/*
 * A long press appends a plus sign to the dialer's number; returning true consumes the press, so
 * no click follows.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class PlusLongClickListener implements android.view.View.OnLongClickListener
{
	final DialerActivity activity;
	PlusLongClickListener(DialerActivity dialerActivity)
	{
		activity = dialerActivity;
	}
	public boolean onLongClick(View view)
	{
		activity.dialedNumber.setText(activity.dialedNumber.getText() + "+");
		return true;
	}
}
