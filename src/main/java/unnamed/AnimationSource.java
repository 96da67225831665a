package unnamed;

public interface AnimationSource {
    /**
     * Finished once j reaches durationNanos, including exactly at it.
     */
    default boolean isFinishedAt(long j) {
        return j >= durationNanos();
    }

    long durationNanos();

    MixedHelper helper();

    Object initialValue();

    boolean isFinished();

    Position positionAt(long j);

    Object valueAt(long j);
}
