package unnamed;

/**
 * Colors of a deck's FX button.
 */
public final class DeckColors {
    public static final long idleBackground = Palette.SURFACE;
    public static final long offBorder = Palette.TEXT_DIM;
    public static final long engagedText = Palette.TEXT_ON;
    public static final long offText = Palette.TEXT_DIM;
    // Every section's color, in Deck order.
    public static final java.util.List palette = java.util.Arrays.stream(Deck.values()).map(DeckColors::colorFor).toList();

    public static long colorFor(Deck deck) {
        return Palette.accent(ChannelType.values()[deck.ordinal()]);
    }
}
