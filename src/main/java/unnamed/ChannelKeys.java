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

    public static int levelKeyFor(Deck deck, int param) {
        return LevelMath.key(deck, param);
    }

    /**
     * A player's beat FX switch: BEAT_FX parameters 20 to 23, which the engine takes per deck;
     * 0 to 10 select the effect.
     */
    public static int enabledKeyFor(Deck deck) {
        return LevelMath.key(Deck.BEAT_FX, 20 + deck.index);
    }

    public static int defaultKey(Deck deck) {
        return enabledKeyFor(deck);
    }

    public static final float[] defaults = LevelMath.DEFAULTS;
    public static final float[] keys = LevelMath.levels;
    public static final float[] TABLE = LevelMath.levels;

    public static int key(Deck deck, int param) {
        return LevelMath.key(deck, param);
    }

    public static int keyFor(Deck deck, int param) {
        return LevelMath.key(deck, param);
    }

    public static int effectKey(Deck deck, int i) {
        return LevelMath.fxKey(deck, i);
    }

    public static int indexOf(Deck deck) {
        return LevelMath.mixerSlot(deck);
    }

    public static int channelOf(Deck deck, int i) {
        return LevelMath.bandControl(deck, i);
    }

    public static int levelControl(Deck deck) {
        return LevelMath.levelControl(deck);
    }

    public static float defaultLevel(Deck deck) {
        return LevelMath.defaultLevel(deck);
    }

    public static Deck typeOf(int key) {
        return LevelMath.deckOf(key);
    }

    /** A mixer parameter's slot within its player's channel block, or -1 outside the blocks. */
    public static int kindOf(int param) {
        kotlin.Pair<Deck, Integer> channel = LevelMath.channelParam(param);
        return channel == null ? -1 : channel.getSecond();
    }

    public static Deck deckFor(int key) {
        return LevelMath.deckOf(key);
    }

    /**
     * A key that is pressed or turned rather than set (what CommandTask 22 sends the engine): a
     * player's cue, jog, jog touch, seek and jog bend (2, 3, 4, 7, 8), hot cues, loop pads and stem
     * presses (16 to 63), the soundboard's pads (0 to 7) and the beat FX buttons.
     */
    public static boolean isTransient(int key) {
        Deck deck = LevelMath.deckOf(key);
        int control = key & 255;
        if (deck != null && deck.isPlayer()) {
            return control == 2 || control == 3 || control == 4 || control == 7 || control == 8 || (16 <= control && control < 64);
        }
        return deck == Deck.SOUNDBOARD && control < 8 || deck == Deck.BEAT_FX && LevelMath.isEffectSlot(control);
    }

    /** A key of no known section. */
    public static boolean isHidden(int key) {
        return !LevelMath.isControl(key);
    }
}
