package unnamed;

/**
 * A beat grid as the console sends it: tempo and the first beat's offset in milliseconds.
 */
public final class Grid {
    public static final BeatGridSerializer Companion = BeatGridSerializer.INSTANCE;
    public double bpm;
    public double firstBeatMs;

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Grid && ((Grid) obj).bpm == bpm && ((Grid) obj).firstBeatMs == firstBeatMs;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(bpm) * 31 + Double.hashCode(firstBeatMs);
    }

    @Override
    public final String toString() {
        return "Grid(bpm=" + bpm + ", firstBeatMs=" + firstBeatMs + ")";
    }
}
