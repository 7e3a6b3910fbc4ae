package caller.id.phone.mobile.number.location.tracker;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear and add-contact buttons while the dialled number has text, and hides them when it
 * is empty.
 */
class DialTextWatcher implements TextWatcher
{
	final DialerActivity activity;
	DialTextWatcher(DialerActivity dialerActivity)
	{
		activity = dialerActivity;
	}
	public void afterTextChanged(Editable s)
	{
		if (s.length() > 0)
		{
			activity.showClearAndAdd();
		}
		else
		{
			activity.hideClearAndAdd();
		}
	}
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
