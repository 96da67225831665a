/*
 * Composable body of a track row. A full-width row spaced 6 apart holds a text column, then one
 * deck label for each key of W. Each label's tap calls V with its own key. T gives the track
 * shown.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Kind 3 is a track row's content: title ("Untitled" when it has none) and artist with tempo, then
 * one label per deck of decks; tapping a label loads the track into that deck.
 */
public final class ys0 implements Function3<Object, Composer, Integer, Unit> {
    public final byte S;
    public PageRequest T;
    public Object U;
    public Function1 V;
    public Map W;

    public ys0(byte kind) {
        this.S = kind;
    }

    @Override
    public final Unit invoke(Object scope, Composer composer, Integer flags) {
        PageRequest track = T;
        Node.layout(composer, Rows.policy(Arrangements.spacedBy(6.0F), CacheKeys.CENTER_VERTICALLY, composer, 0),
                SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F), () -> {
                    // Weight 1 with fill true gives the text column the width the deck labels
                    // leave.
                    Node.layout(composer, Columns.policy(Arrangements.TOP, CacheKeys.START, composer, 0), new WeightModifier(1.0F, true), () -> {
                        // Null or empty both count as missing, so "" shows as "Untitled".
                        String title = track.title == null || track.title.isEmpty() ? "Untitled" : track.title;
                        TextViews.text(title, null, Palette.textPrimary, TextUnits.sp(14), null, null, 0L, null, 0L, 2, false, 1, 0, null,
                                composer, 0, 0, 0);
                        String artist = track.artist == null ? "" : track.artist;
                        // Artist "DJ" with bpm 127.6 gives "DJ · 128 BPM". Artist null with bpm
                        // 127.6 gives "128 BPM". A null bpm shows the artist alone, or "" if there
                        // is none.
                        String detail = track.bpm == null ? artist : (artist.isEmpty() ? "" : artist + " \u00b7 ") + Math.round(track.bpm) + " BPM";
                        TextViews.text(detail, null, Palette.textMuted, TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null,
                                composer, 0, 0, 0);
                    });
                    // Only the map's keys are read, in its iteration order; its values are never
                    // used here.
                    for (Object deck : W.keySet()) {
                        // Matches by ordinal, so the key enum and ChannelType must list channels
                        // in the same order. An ordinal past ChannelType's last constant throws
                        // ArrayIndexOutOfBoundsException.
                        ChannelType channel = ChannelType.values()[((Enum) deck).ordinal()];
                        // The lambda captures this iteration's deck, so each label loads into its
                        // own deck.
                        DeckScreens.showDeckLabel(channel, true, true, () -> V.invoke(deck), composer, 0);
                    }
                });
        return Unit.INSTANCE;
    }
}
