package unnamed;

/**
 * The sections of the deck screen. DeckScreenUi.channelSection picks each one's panel by
 * ordinal.
 */
public enum ChannelType {
    MIXER("Mixer", "M"),
    DECK_A("Deck A", "A"),
    DECK_B("Deck B", "B"),
    PLAYLIST("Playlist", "P"),
    WAVEFORM("Waveform", "W"),
    DECK_C("Deck C", "C"),
    DECK_D("Deck D", "D"),
    MIXER_CD("Mixer C/D", "M"),
    SOUNDBOARD("Soundboard", "S"),
    BEAT_FX("Beat FX", "FX");

    public static final Companion Companion = new Companion();
    public final String label;
    public final String shortLabel;

    ChannelType(String label, String shortLabel) {
        this.label = label;
        this.shortLabel = shortLabel;
    }

    public final String shortLabel() {
        return shortLabel;
    }

    public final boolean isDeck() {
        return this == DECK_A || this == DECK_B || this == DECK_C || this == DECK_D;
    }

    /** The engine's deck index, -1 for sections that are not players. */
    public final int deckIndex() {
        return LevelMath.deck(this).index;
    }

    /** The deck whose stems and stem gains a player section's stem keys address. */
    public final Deck source() {
        return LevelMath.deck(this);
    }

    public static final class Companion {
    }
}
