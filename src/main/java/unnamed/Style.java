package unnamed;

/**
 * The measure policy of a row.
 */
public final class Style extends LinearPolicy {
    public Style(Object arrangement, Object alignment) {
        super(false, arrangement,
                alignment instanceof HorizontalAlignment ? (HorizontalAlignment) alignment : null);
    }
}
