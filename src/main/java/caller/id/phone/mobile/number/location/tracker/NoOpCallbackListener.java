/*
 * DialerCallback whose onCallback does nothing; it keeps a reference to the edit screen it was
 * made for.
 */
package caller.id.phone.mobile.number.location.tracker;

import com.view.dialers.DialerCallback;

class NoOpCallbackListener implements DialerCallback {
	final ContactEditActivity contactEditActivity;

	NoOpCallbackListener(ContactEditActivity cea) {
		this.contactEditActivity = cea;
	}

	@Override
	public void onCallback() {
	}
}
