/*
 * An empty final class with no members.
 */
package caller.id.phone.mobile.number.location.tracker;

public final class Placeholder
{
}
