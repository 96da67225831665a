package unnamed;

/**
 * The theme's colors as the UI code reads them.
 */
public final class ThemeColors {
    /** The host screen's sheets. */
    public static final long b = ColorValue.of(0xFF1E2027);
    /** Headings on the host screen, such as "Add a device". */
    public static final long f = ColorValue.of(0xFFE0E3EA);
    /** Secondary text on the host screen. */
    public static final long h = ColorValue.of(0xFF9EA3AE);
    /** The level meter's top tick (WheelTicks): the clip red. */
    public static final long ACCENT = Palette.error;
    /** The level meter's three ticks below the top (WheelTicks): the warning amber. */
    public static final long ACCENT_DIM = Palette.CUE;
    public long primary = ColorValue.of(0xFFE0E3EA);
    public long surfaceVariant = ColorValue.of(0xFF3A3D46);
    public long onSurface = ColorValue.of(0xFFE0E3EA);
}
