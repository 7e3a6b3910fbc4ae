package caller.id.phone.mobile.number.location.tracker;

/**
 * One part of a hidden key; its value is not given here.
 */
final class MissedKeyThirdPart {
	static String value = "";
}
