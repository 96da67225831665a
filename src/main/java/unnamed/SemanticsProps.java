/*
 * Static setters that pass a value to a ResultCallback under a fixed SemanticsProperties key, one
 * key per setter.
 */
package unnamed;

/** Setters of semantics properties. */
public final class SemanticsProps {
    private SemanticsProps() {
    }

    public static void setProgressRange(ResultCallback receiver, ProgressRange range) {
        receiver.onResult(SemanticsProperties.PROGRESS_RANGE, range);
    }

    public static void setShape(ResultCallback receiver, Shape shape) {
        receiver.onResult(SemanticsProperties.SHAPE, shape);
    }
}
