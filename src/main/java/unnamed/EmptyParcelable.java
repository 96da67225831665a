package unnamed;

/**
 * The state of a view that has nothing of its own to save; BaseParcelable.EMPTY_STATE is the one
 * instance.
 */
public final class EmptyParcelable extends BaseParcelable {
}
