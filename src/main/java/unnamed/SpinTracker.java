package unnamed;

/**
 * The jog wheel's speed in turns per second, smoothed over the samples it is given; lastAngle is
 * NaN while there is no previous sample.
 */
public final class SpinTracker {
    public float lastAngle;
    public long lastTime;
    public float velocity;
    public long trackedAt;

    /**
     * Takes a sample of speed at time (µs) and gives the smoothed speed: each sample weighs more
     * the longer it has been since the last one, fully after 100 ms.
     */
    public final float track(float sample, long time) {
        float weight = trackedAt == 0L ? 1.0F : MathUtils.clampFloat((time - trackedAt) / 100000.0F, 0.0F, 1.0F);
        velocity += (sample - velocity) * weight;
        trackedAt = time;
        return velocity;
    }
}
