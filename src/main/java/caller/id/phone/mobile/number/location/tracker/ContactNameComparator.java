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
	public int compare(Object first, Object second)
	{
		return compareByName((ContactInfo)first, (ContactInfo)second);
	}

	/**
	 * Ignores case, so "adam" sorts before "Zed", as the A to Z strip matches letters. A null name
	 * throws.
	 */
	public int compareByName(ContactInfo first, ContactInfo second)
	{
		return first.getName().compareToIgnoreCase(second.getName());
	}
}
