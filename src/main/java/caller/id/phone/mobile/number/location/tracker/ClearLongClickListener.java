package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class ClearLongClickListener implements View.OnLongClickListener
{
	final DialerActivity activity;
	ClearLongClickListener(DialerActivity dialerActivity)
	{
		activity = dialerActivity;
	}
	public boolean onLongClick(View v)
	{
		activity.dialedNumber.setText("");
		// Returning false leaves the long press unconsumed, so a click may also fire on release.
		return false;
	}
}
