package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class BackspaceClickListener implements android.view.View.OnClickListener
{
	final DialerActivity activity;
	BackspaceClickListener(DialerActivity dialeractivity1)
	{
		activity = dialeractivity1;
	}
	public void onClick(View view)
	{
		String s = activity.dialedNumber.getText().toString();
		// Empty text is left as it is. Otherwise the last character is dropped.
		if (s.length() >= 1)
		{
			s = s.substring(0, s.length() - 1);
			activity.dialedNumber.setText(s);
		}
	}
}
