package unnamed;

/**
 * Container for default alpha values.
 */
public abstract class DefaultAlphas {
    public static final float DEFAULT_ALPHA;

    static {
        ColorRole token = ColorRole.InverseOnSurface;
        // Fixed at 0.38. The ColorRole read above does not change it.
        DEFAULT_ALPHA = 0.38F;
    }
}
