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

    /** An empty space the modifier sizes. */
    public static void spacer(Composer composer, Chainable modifier) {
        Node.layout(composer, null, modifier, () -> {
        });
    }

    /** The links a guest tries, each with what its transport is doing, then each link that answered. */
    public static void deviceList(java.util.List peers, java.util.List links, Object modifier, Composer composer, int flags, int defaults) {
        for (Object item : links) {
            PendingItem link = (PendingItem) item;
            String status = link.status;
            TextViews.text(link.type + (status != null ? " \u00b7 " + status : ""), null, Palette.textSecondary, TextUnits.sp(14), null, null,
                    0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        }
        for (Object item : peers) {
            LinkInfo peer = (LinkInfo) item;
            TextViews.text(peer.kind + (peer.up ? " \u00b7 connected" : " \u00b7 waiting"), null, Palette.textPrimary, TextUnits.sp(14), null,
                    null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        }
    }
}
