package unnamed;

import kotlin.Pair;

public final class UiMath {
    /**
     * A loop's start and length in ms from its start and length in beats at bpm, or null without a
     * loop (length 0) or without a tempo.
     */
    public static Pair loopRegion(float startBeats, float lengthBeats, Float bpm, int durationMs) {
        if (!(lengthBeats > 0.0F) || bpm == null || !(bpm > 0.0F)) {
            return null;
        }
        double beatMs = 60000.0 / bpm;
        return new Pair(startBeats * beatMs, lengthBeats * beatMs);
    }

    /** A position past the loop's end, carried round into the loop. */
    public static double wrapIntoLoop(double position, double start, double length) {
        return position >= start + length && length > 0.0 ? start + (position - start) % length : position;
    }

    public static Chainable clip(Chainable modifier, ShapeHolder shape) {
        return LogConfig.clip(modifier, shape);
    }
}
