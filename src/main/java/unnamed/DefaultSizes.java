package unnamed;

public abstract class DefaultSizes {
    /**
     * Both default dimensions are 24, giving a square.
     */
    public static final float DefaultWidth = 24.0F;
    public static final float DefaultHeight = 24.0F;

    // Touches the token enums so they are initialized together with this class.
    static {
        ColorRole colorRole = ColorRole.InverseOnSurface;
        dd2 cornerShape = dd2.CornerExtraLargeTop;
    }
}
