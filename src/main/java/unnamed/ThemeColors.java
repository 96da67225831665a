package unnamed;

/**
 * The theme's colors as the UI code reads them.
 */
public final class ThemeColors {
    public long primary = ColorValue.of(0xFFE0E3EA);
    public long surfaceVariant = ColorValue.of(0xFF3A3D46);
    public long onSurface = ColorValue.of(0xFFE0E3EA);
}
