/*
 * Holds a single public static, mutable string field, keyPrefix.
 */
package caller.id.phone.mobile.number.location.tracker;

public final class AppConstants extends AbstractPlaceholder
{
	public static String keyPrefix = "m";
}
