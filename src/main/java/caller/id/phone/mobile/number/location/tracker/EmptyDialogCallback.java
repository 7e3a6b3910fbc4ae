package caller.id.phone.mobile.number.location.tracker;

import com.view.dialers.OnActionListener;

/**
 * No-op action for places that require an OnActionListener.
 */
class EmptyDialogCallback implements OnActionListener {
	final OptionTwoActivity activity;
	
	EmptyDialogCallback(OptionTwoActivity optionTwoActivity) {
		activity = optionTwoActivity;
	}
	@Override
	public void onAction() {
		
	}
}
