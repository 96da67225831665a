package unnamed;

/** Setters of semantics properties. */
public final class SemanticsSetters {
    private SemanticsSetters() {
    }

    public static void setProgressRange(SemanticsPropertyReceiver receiver, ProgressRange range) {
        receiver.set(SemanticsProperties.PROGRESS_RANGE, range);
    }
}
