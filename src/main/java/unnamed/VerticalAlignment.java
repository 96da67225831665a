package unnamed;

/**
 * Where a child sits across a row: bias -1 top, 0 center, 1 bottom.
 */
public class VerticalAlignment extends HorizontalAlignment {
    public VerticalAlignment(float bias) {
        super(bias);
    }
}
