/*
 * A DialerCallback whose onCallback does nothing, for callers that need a callback but have no
 * follow-up.
 */
package caller.id.phone.mobile.number.location.tracker;

import com.view.dialers.DialerCallback;

class EmptyDialogCallback2 implements DialerCallback {
	final CallDetailActivity activity;

    EmptyDialogCallback2(CallDetailActivity callDetailActivity) {
        this.activity = callDetailActivity;
    }

	@Override
	public void onCallback() {
	}
}
