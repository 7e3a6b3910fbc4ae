/*
 * Declares an empty package-private abstract class with no members or behavior.
 */
package caller.id.phone.mobile.number.location.tracker;

abstract class AbstractPlaceholder {
}
