package unnamed;

/**
 * Where a child sits across a row, under the Beat FX controls' name (CacheKeys.centerVertically).
 */
public final class VerticalAlign extends VerticalAlignment {
    public VerticalAlign(float bias) {
        super(bias);
    }
}
