/*
 * Six aliases of Palette colours, read when this class initialises.
 */
package unnamed;

/** The sync card's colours, from the app's palette. */
public final class AppColors {
    public static final long primary = Palette.accent;
    public static final long onPrimary = Palette.onAccent;
    public static final long secondary = Palette.textSecondary;
    public static final long muted = Palette.textMuted;
    /**
     * Takes the palette's deckOff colour, not its accent.
     */
    public static final long accent = Palette.deckOff;
    public static final long error = Palette.error;
}
