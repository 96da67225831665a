package unnamed;

/** The sound screen's colours, from {@link Palette}; channel 0 is Main, channel 1 Cue. */
public final class PanelColors {
    public static final long labelColor = Palette.textPrimary;
    public static final long defaultColor = Palette.textPrimary;
    /** The background of a tappable label. */
    public static final long borderColor = Palette.deckOff;
    public static final long textColor = Palette.TEXT_ON;
    public static final long secondaryColor = Palette.textSecondary;
    public static final long mutedColor = Palette.textMuted;
    public static final long colorChannelZero = Palette.PLAY;
    public static final long colorChannelOne = Palette.CUE;
}
