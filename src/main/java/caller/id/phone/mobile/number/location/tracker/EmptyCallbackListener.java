/*
 * Dialer callback for the contact photo screen whose onCallback does nothing; it only keeps the
 * activity reference.
 */
package caller.id.phone.mobile.number.location.tracker;

import com.view.dialers.DialerCallback;

class EmptyCallbackListener implements DialerCallback
{
	final ContactPhotoActivity photoActivity;

	EmptyCallbackListener(ContactPhotoActivity photoActivity)
	{
		this.photoActivity = photoActivity;
	}

	@Override
	public void onCallback()
	{
	}
}
