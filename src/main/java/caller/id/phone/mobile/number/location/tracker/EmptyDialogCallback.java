package caller.id.phone.mobile.number.location.tracker;

import com.view.dialers.DialerCallback;

/**
 * No-op action for places that require a DialerCallback.
 */
class EmptyDialogCallback implements DialerCallback {
	final OptionTwoActivity activity;
	
	EmptyDialogCallback(OptionTwoActivity optionTwoActivity) {
		activity = optionTwoActivity;
	}
	@Override
	public void onCallback() {
		
	}
}
