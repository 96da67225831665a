/*
 * TOP, also exposed as START, equals spacedBy(0); spacedBy wraps its spacing in a new
 * VerticalArrangement.
 */
package unnamed;

public final class Arrangements {
    public static final VerticalArrangement TOP = new VerticalArrangement(0.0F);
    public static final VerticalArrangement START = TOP;

    public static VerticalArrangement spacedBy(float spacing) {
        return new VerticalArrangement(spacing);
    }
}
