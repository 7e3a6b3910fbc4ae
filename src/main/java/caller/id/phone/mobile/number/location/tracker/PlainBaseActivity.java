package caller.id.phone.mobile.number.location.tracker;

/**
 * Final, empty subclass of AbstractPlaceholder that adds nothing to it.
 */
public final class PlainBaseActivity extends AbstractPlaceholder {
}
