package unnamed;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** Parts of a peer row: the peer's surface, a gap, and its links. */
public final class LateInit {
    public static void indicator(Deck surface, Composer composer, int flags) {
        TextViews.text(surface.shortLabel, null, Palette.accent, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
    }

    public static void gap(int height, int flags, Composer composer) {
        Spacers.gap(height, flags, composer);
    }

    /**
     * One line per link: its kind, then its round trip in ms, or "down".
     */
    public static void eventList(ArrayList links, Chainable modifier, Function1 callback, Composer composer, int flags, int defaults) {
        for (Object item : links) {
            LinkInfo link = (LinkInfo) item;
            composer.startMovableGroup(-1513700000, link.kind);
            String state = !link.up ? "down" : link.rttMs != null ? String.format("%.1f ms", link.rttMs) : "up";
            TextViews.text(link.kind + " \u00b7 " + state, modifier, Palette.muted, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
            composer.endMovableGroup();
        }
    }
}
