package unnamed;

/**
 * The arrangements of rows and columns, under the Beat FX controls' names.
 */
public final class LayoutDsl {
    public static final VerticalArrangement top = Arrangements.TOP;

    public static SpacedArrangement spacedBy(float spacing) {
        return new SpacedArrangement(spacing);
    }
}
