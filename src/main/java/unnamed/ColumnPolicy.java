package unnamed;

/**
 * The measure policy of a column.
 */
public final class ColumnPolicy extends LinearPolicy {
    public ColumnPolicy(Object arrangement, HorizontalAlignment alignment) {
        super(true, arrangement, alignment);
    }
}
