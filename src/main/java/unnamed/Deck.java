package unnamed;

import java.util.List;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A section of a set: the four players, the mixers and the other panels. The declaration order
 * is the order the level keys, switch maps and role serializer rely on. index is the engine's
 * deck index for players and -1 for the rest.
 */
public enum Deck {
    MIXER(0, "Mixer", "M", -1),
    DECK_A(1, "Deck A", "A", 0),
    DECK_B(2, "Deck B", "B", 1),
    PLAYLIST(3, "Playlist", "P", -1),
    WAVEFORM(4, "Waveform", "W", -1),
    DECK_C(5, "Deck C", "C", 2),
    DECK_D(6, "Deck D", "D", 3),
    MIXER_CD(7, "Mixer C/D", "M", -1),
    SOUNDBOARD(8, "Soundboard", "S", -1),
    BEAT_FX(9, "Beat FX", "FX", -1);

    public static final DeckCompanion Companion = new DeckCompanion();
    public static final EnumEntries VALUES = EnumEntriesKt.enumEntries(values());

    public final int id;
    public final byte code;
    public final String label;
    public final String shortLabel;
    public final int index;

    Deck(int id, String label, String shortLabel, int index) {
        this.id = id;
        this.code = (byte) id;
        this.label = label;
        this.shortLabel = shortLabel;
        this.index = index;
    }

    /** A player deck, one that holds a track. */
    public final boolean isPlayer() {
        return this.index >= 0;
    }

    /** The short name a deck's Beat FX switch shows: "A". */
    public final String label() {
        return shortLabel;
    }

    /** The player decks in engine order: A, B, C, D. */
    public static List<Deck> trackDecks() {
        return List.of(DECK_A, DECK_B, DECK_C, DECK_D);
    }
}
