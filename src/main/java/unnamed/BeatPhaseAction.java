/*
 * Acts as two one-argument callbacks chosen by id, and both fields must be set before invoke. Any
 * id but 0 stores the negation of a boolean into source and runs flag when the boolean is true. Id
 * 0 takes a time value, asks flag for the current channel-to-deck map and reads the selected track
 * from source. It returns the beat phase in [0, 1) of one qualifying deck at that time, or null
 * when none qualifies.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class BeatPhaseAction implements Function1 {
    public Function0 flag;
    public MutableState source;
    public final byte id;

    public BeatPhaseAction(final byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.id) {
            default: {
                this.source.setValue(Boolean.valueOf((boolean)o ^ true));
                if ((boolean)o) {
                    this.flag.invoke();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Function0 flag = this.flag;
                final MutableState source = this.source;
                final long n = (long)o;
                final Map map = (Map)flag.invoke();
                final SelectedTrack selected = (SelectedTrack)source.getValue();
                String c;
                if (selected != null) {
                    c = selected.title;
                }
                else {
                    c = null;
                }
                final int[] mapping = DeckSwitchMaps.mapping;
                // Only decks A and B are considered, in that order; channels missing from the map
                // are skipped.
                final Iterable iterable = CollectionsKt.listOf(new ChannelType[] { ChannelType.DECK_A, ChannelType.DECK_B });
                final ArrayList<DeckView> list = new ArrayList<DeckView>();
                for (final ChannelType channelType : (Iterable<ChannelType>)iterable) {
                    final DeckView deckView = (DeckView)map.get(channelType);
                    if (deckView != null) {
                        list.add(deckView);
                    }
                }
                // keep decks that are playing their loaded track with a known tempo
                final ArrayList<DeckView> list2 = new ArrayList<DeckView>();
                for (final DeckView next : list) {
                    final DeckPlayhead playhead = next.playhead;
                    // A deck qualifies only if its playhead exists, is playing and belongs to the
                    // loaded track (same serial); a missing or non-positive bpm also drops it,
                    // which keeps the later division away from zero.
                    if (playhead == null || !playhead.playing || playhead.serial != next.track.serial) {
                        continue;
                    }
                    final Float bpm = next.track.bpm;
                    float floatValue;
                    if (bpm != null) {
                        floatValue = bpm;
                    }
                    else {
                        floatValue = 0.0f;
                    }
                    if (floatValue <= 0.0f) {
                        continue;
                    }
                    list2.add(next);
                }
                final Iterator<DeckView> iterator3 = list2.iterator();
                DeckView next2;
                if (!iterator3.hasNext()) {
                    next2 = null;
                }
                else {
                    next2 = iterator3.next();
                    if (iterator3.hasNext()) {
                        // Prefers the deck whose title differs from the selected track's title
                        // (score 0 beats 1); on a tie the earlier deck, A before B, is kept
                        // because only a strictly lower score replaces it.
                        int y = Objects2.areEqual(next2.track.title, c) ? 1 : 0;
                        do {
                            final DeckView next3 = iterator3.next();
                            final int y2 = Objects2.areEqual(next3.track.title, c) ? 1 : 0;
                            if (y > y2) {
                                next2 = next3;
                                y = y2;
                            }
                        } while (iterator3.hasNext());
                    }
                }
                final DeckView deckView2 = next2;
                Float value;
                if (deckView2 != null) {
                    final DeckPlayhead playhead2 = deckView2.playhead;
                    final double n2 = playhead2.positionAt(n);
                    final double a = deckView2.track.firstBeatMs;
                    final Float bpm2 = deckView2.track.bpm;
                    // 60000 ms per minute divided by bpm gives the beat length, e.g. 500 ms at 120
                    // bpm.
                    final double b = 60000.0 / bpm2;
                    final double n3 = (n2 - a) / b;
                    // Subtracting the floor keeps the fraction in [0, 1) even before the first
                    // beat: position 1375, first beat 250, 120 bpm gives 1125 / 500 = 2.25, phase
                    // 0.25; position 125 gives -0.25, phase 0.75.
                    value = (float)(n3 - Math.floor(n3));
                }
                else {
                    value = null;
                }
                return value;
            }
        }
    }
}
