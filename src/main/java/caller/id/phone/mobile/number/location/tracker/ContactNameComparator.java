package caller.id.phone.mobile.number.location.tracker;

import java.util.Comparator;

class ContactNameComparator implements Comparator
{
	final ContactsActivity2 contactsActivity;

	ContactNameComparator(ContactsActivity2 contactsActivity)
	{
		this.contactsActivity = contactsActivity;
	}

	@Override
	public int compare(Object paramObject1, Object paramObject2)
	{
		return compareByName((ContactInfo)paramObject1, (ContactInfo)paramObject2);
	}

	/**
	 * Ignores case, so "adam" sorts before "Zed", as the A to Z strip matches letters. A null name
	 * throws.
	 */
	public int compareByName(ContactInfo paramContactInfo1, ContactInfo paramContactInfo2)
	{
		return paramContactInfo1.getName().compareToIgnoreCase(paramContactInfo2.getName());
	}
}
