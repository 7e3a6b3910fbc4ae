/*
 * Ad listener that asks the contacts screen it was built with to refresh its contacts once the ad
 * is closed.
 */
package caller.id.phone.mobile.number.location.tracker;

import com.google.android.gms.ads.AdListener;

class AdClosedListener3 extends AdListener
{
	final ContactsActivity2 contactsActivity;

	AdClosedListener3(ContactsActivity2 contactsActivity)
	{
		this.contactsActivity = contactsActivity;
	}

	@Override
	public void onAdClosed()
	{
		contactsActivity.refreshContacts();
	}
}
