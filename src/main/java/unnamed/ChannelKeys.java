package unnamed;

/**
 * Level keys under the names the controller code reads; each forwards to LevelMath.
 */
public final class ChannelKeys {
    public static final float[] levels = LevelMath.primaryLengths;
    public static final float[] PRIMARY_VALUES = LevelMath.primaryLengths;
    public static final float[] SECONDARY_VALUES = LevelMath.secondaryLengths;

    private ChannelKeys() {
    }

    public static Integer controlKey(Deck deck, int param) {
        return LevelMath.key(deck, param);
    }

    public static Integer toControlKey(Deck deck, int param) {
        return LevelMath.key(deck, param);
    }

    /** The key of parameter param of the deck's mixer channel; 0 is its volume. */
    public static Integer channelControlKey(Deck deck, int param) {
        return LevelMath.key(Deck.MIXER, LevelMath.mixerSlot(deck) + param);
    }

    /** Loop pad index's control and length in beats, from the other row when other is set. */
    public static KeyValue loopValue(int index, boolean other) {
        return new KeyValue(other ? 56 + index : 32 + index, other ? SECONDARY_VALUES[index] : PRIMARY_VALUES[index]);
    }

    /**
     * An input a controller may drive: a key of a known section, and on a player deck one below
     * parameter 64, where the state the deck reports back (playing, hot cues set, loop) begins.
     */
    public static boolean isValid(int key) {
        Deck deck = LevelMath.deckOf(key);
        return deck != null && (!deck.isPlayer() || (key & 0xff) < 64);
    }
}
