package unnamed;

/**
 * The deck screen's colors.
 */
public final class Palette {
    public static final long SURFACE = ColorValue.of(0xFF1E1F24);
    public static final long LABEL = ColorValue.of(0xFFB8BCC6);
    public static final long TEXT_ON = ColorValue.of(0xFF101114);
    public static final long TEXT_DIM = ColorValue.of(0xFF8A8F99);
    public static final long primary = ColorValue.of(0xFFE0E3EA);
    public static final long secondary = LABEL;
    public static final long muted = TEXT_DIM;
    public static final long MASTER = ColorValue.of(0xFFE0E3EA);
    public static final long CUE = ColorValue.of(0xFFFFC94D);
    public static final long PLAY = ColorValue.of(0xFF5BD68A);
    // The set screens' names.
    public static final long accent = ColorValue.of(0xFF4FA3FF);
    public static final long onAccent = TEXT_ON;
    public static final long surface = SURFACE;
    public static final long textPrimary = ColorValue.of(0xFFE0E3EA);
    public static final long textSecondary = LABEL;
    public static final long textMuted = TEXT_DIM;
    public static final long error = ColorValue.of(0xFFE5484D);
    /** Button label colours: plain, accented, warning and destructive actions. */
    public static final long standard = textPrimary;
    public static final long emphasis = accent;
    public static final long caution = CUE;
    public static final long destructive = error;
    public static final long deckOff = ColorValue.of(0xFF2A2C33);
    /** Icon strokes and lines drawn in the text colour. */
    public static final long FOREGROUND = textPrimary;
    public static final long foreground = textPrimary;
    /** No colour: the one given by the context is used. */
    public static final long UNSPECIFIED = ColorValue.UNSPECIFIED;

    public static long deckColor(ChannelType deck) {
        return accent(deck);
    }

    /** A channel's colour as the level meters draw it (TaskDispatcher): the deck's own. */
    public static long colorFor(ChannelType channel) {
        return accent(channel);
    }

    public static long deckColor(Deck deck) {
        return accent(ChannelType.values()[deck.ordinal()]);
    }
    /** One color per hot-cue pad. */
    public static final java.util.List HOT_CUES = java.util.Arrays.asList(new ColorValue(ColorValue.of(0xFFE5484D)),
            new ColorValue(ColorValue.of(0xFFFF8A3D)), new ColorValue(ColorValue.of(0xFFFFC94D)), new ColorValue(ColorValue.of(0xFF5BD68A)),
            new ColorValue(ColorValue.of(0xFF3DD6D0)), new ColorValue(ColorValue.of(0xFF4FA3FF)), new ColorValue(ColorValue.of(0xFFC77DFF)),
            new ColorValue(ColorValue.of(0xFFFF6FB5)));

    /**
     * Each deck has its own color; the other sections share the mixer's.
     */
    public static long accent(ChannelType channel) {
        switch (channel) {
            case DECK_A:
                return ColorValue.of(0xFF4FA3FF);
            case DECK_B:
                return ColorValue.of(0xFFFF8A3D);
            case DECK_C:
                return ColorValue.of(0xFF5BD68A);
            case DECK_D:
                return ColorValue.of(0xFFC77DFF);
            default:
                return ColorValue.of(0xFFE0E3EA);
        }
    }
}
