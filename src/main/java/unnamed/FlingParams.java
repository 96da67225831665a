package unnamed;

/** One fling: its starting velocity (direction), the distance it travels and how long it takes. */
public final class FlingParams {
    public final float direction;
    public final float magnitude;
    public final long durationMs;

    public FlingParams(float direction, float magnitude, long durationMs) {
        this.direction = direction;
        this.magnitude = magnitude;
        this.durationMs = durationMs;
    }

    /** The speed (pixels per second) at timeMs into the fling. */
    public final float velocityAt(long timeMs) {
        if (durationMs <= 0L) {
            return 0.0f;
        }
        float progress = (float) timeMs / durationMs;
        return p6.a(progress).velocity * Math.signum(direction) * magnitude / durationMs * 1000.0f;
    }
}
