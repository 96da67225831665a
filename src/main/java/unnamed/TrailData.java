package unnamed;

/**
 * The jog wheel's motion trail: the angles of its first size points, newest first, and its
 * strength, 0 to 1.
 */
public final class TrailData {
    public float[] points;
    public int size;
    public float strength;
}
