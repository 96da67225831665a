package unnamed;

/** Setters of semantics properties. */
public final class SemanticsSetters {
    private SemanticsSetters() {
    }

    public static void setProgressRange(ResultCallback receiver, ProgressRange range) {
        receiver.onResult(SemanticsProperties.PROGRESS_RANGE, range);
    }
}
