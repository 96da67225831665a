package unnamed;

/**
 * The measure policy of a row, as RowPolicies gives it.
 */
public final class RowPolicy extends LinearPolicy {
    public RowPolicy(Object arrangement, VerticalAlignment alignment) {
        super(false, arrangement, alignment);
    }
}
