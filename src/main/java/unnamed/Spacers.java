package unnamed;

import androidx.compose.runtime.Composer;

public final class Spacers {
    /**
     * An empty space of the given height in dp.
     */
    public static void gap(int height, int flags, Composer composer) {
        Node.layout(composer, null, SizeModifiers.height(EmptyChainable.INSTANCE, height), () -> {
        });
    }

    public static void verticalSpace(int height, int flags, Composer composer) {
        gap(height, flags, composer);
    }

    /** A section's name as its title, as the Beat FX controls show it. */
    public static void deckHeader(Deck deck, Composer composer, int flags) {
        deckTitle(ChannelType.values()[deck.ordinal()], composer, flags);
    }

    public static void height(int height, int flags, Composer composer) {
        gap(height, flags, composer);
    }

    public static void vertical(int height, int flags, Composer composer) {
        gap(height, flags, composer);
    }

    public static void spacer(int height, int flags, Composer composer) {
        gap(height, flags, composer);
    }

    public static void sectionHeader(String title, Composer composer, int flags) {
        Containers.sectionHeader(title, composer, flags);
    }

    /** A deck's name as the title of its mixer column. */
    public static void deckTitle(ChannelType channel, Composer composer, int flags) {
        TextViews.text(channel.label, null, Palette.accent(channel), TextUnits.sp(14), FontWeights.BOLD, null, 0L, null, 0L, 0, false, 1, 1, null,
                composer, 0, 0, 0);
    }
}
