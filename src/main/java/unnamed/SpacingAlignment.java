package unnamed;

/** Line-height alignment as a fraction of the line (0 top, 0.5 centre, 1 bottom), saved as the float itself. */
public final class SpacingAlignment {
    public static final float top = 0.0F;
    public static final float centered = 0.5F;
    public static final float bottom = 1.0F;

    public float value;
}
