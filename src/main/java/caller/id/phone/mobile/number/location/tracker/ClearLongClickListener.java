/*
 * Clears the dialer's number field on long press; returning false leaves the press unconsumed, so
 * a normal click can follow.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class ClearLongClickListener implements android.view.View.OnLongClickListener
{
	final DialerActivity activity;
	ClearLongClickListener(DialerActivity dialeractivity)
	{
		activity = dialeractivity;
	}
	public boolean onLongClick(View v)
	{
		activity.dialedNumber.setText("");
		return false;
	}
}
