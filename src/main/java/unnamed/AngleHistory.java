package unnamed;

/**
 * The jog wheel's recent angles: a ring of 32 unwrapped angles with their times (µs), head the
 * newest of count entries, and the trail drawn from them.
 */
public final class AngleHistory {
    public long[] times;
    public float[] angles;
    public float lastAngle;
    public int head;
    public int count;
    public TrailData trail;
}
