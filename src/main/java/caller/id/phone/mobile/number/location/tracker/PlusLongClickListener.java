package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class PlusLongClickListener implements android.view.View.OnLongClickListener
{
	final DialerActivity activity;
	PlusLongClickListener(DialerActivity dialeractivity1)
	{
		activity = dialeractivity1;
	}
	public boolean onLongClick(View view)
	{
		// Appends "+" to the dialled text. Returning true consumes the long press, so no click
		// follows.
		activity.dialedNumber.setText((new StringBuilder()).append(activity.dialedNumber.getText()).append("+").toString());
		return true;
	}
}
