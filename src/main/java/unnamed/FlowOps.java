package unnamed;

import kotlin.Pair;

/** Loop ranges of a deck from its status. */
public final class FlowOps {
    private FlowOps() {
    }

    /**
     * The loop of lengthBeats from startMs as a range in ms, ending at the track's end at the
     * latest; null without a loop or a tempo.
     */
    public static Pair<Double, Double> rangeFor(double lengthBeats, double startMs, Float bpm, int durationMs) {
        if (lengthBeats <= 0.0 || bpm == null || bpm <= 0.0f) {
            return null;
        }
        return new Pair<>(startMs, Math.min(startMs + lengthBeats * 60000.0 / bpm, (double) durationMs));
    }

    public static double clampToRange(double position, double from, double to) {
        return Math.max(from, Math.min(position, to));
    }
}
