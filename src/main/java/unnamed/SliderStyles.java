/*
 * Builds a SliderPalette from theme colors, using primary and surface variant when enabled and
 * faded onSurface when disabled.
 */
package unnamed;

/**
 * The slider's default colors, from the theme.
 */
public final class SliderStyles {
    public static final SliderStyles INSTANCE = new SliderStyles();

    public static SliderPalette defaultColors(ThemeColors theme) {
        long disabled = ColorValue.withAlpha(0.38F, theme.onSurface);
        long disabledTrack = ColorValue.withAlpha(0.12F, theme.onSurface);
        // By position, the disabled active track gets the 0.38 fade and the disabled inactive
        // track the 0.12 one.
        return new SliderPalette(theme.primary, theme.primary, theme.surfaceVariant, theme.surfaceVariant, theme.primary, disabled,
                disabled, disabledTrack, disabledTrack, disabled);
    }
}
