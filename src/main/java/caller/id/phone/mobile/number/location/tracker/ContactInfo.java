/*
 * Plain holder for a contact's name and number; name is package-visible, while number is reached
 * only through its accessors.
 */
package caller.id.phone.mobile.number.location.tracker;

public class ContactInfo {
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	String name;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	private String number;
}
