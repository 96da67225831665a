package unnamed;

import java.util.Map;

/**
 * Level keys: a section's id in the high byte, the parameter within the section in the low byte.
 * The mixer keeps a block of 16 parameters per player channel: volume, High, Mid, Low, Filter,
 * cue, two more, then the eight stems. A and B sit at 16 and 32, C and D after the mixer's 64 to
 * 95 range, at 96 and 112. Each channel's echo has three parameters from its fxStarts entry: on,
 * division (an index into ECHO_DIVISIONS) and amount.
 */
public final class LevelMath {
    public static final int[] fxStarts = {48, 51, 54, 57};
    /** Echo divisions in beats. */
    public static final float[] ECHO_DIVISIONS = {0.125f, 0.25f, 0.5f, 0.75f, 1.0f, 2.0f, 4.0f, 8.0f};
    /** Loop lengths in beats of a player's loop pads: controls 32 to 39, and the other row 56 to 63. */
    public static final float[] primaryLengths = {0.25f, 0.5f, 1.0f, 2.0f, 4.0f, 8.0f, 16.0f, 32.0f};
    public static final float[] secondaryLengths = {0.03125f, 0.0625f, 0.125f, 0.25f, 0.5f, 1.0f, 2.0f, 4.0f};
    /** primaryLengths under the name the control map reads. */
    public static final float[] levels = primaryLengths;

    private LevelMath() {
    }

    public static int key(Deck deck, int param) {
        return deck.id << 8 | param;
    }

    /** The section a key belongs to, or null for an unknown id. */
    public static Deck deckOf(int key) {
        return ControlActionParser.findDeckById(key >>> 8);
    }

    /** First mixer parameter of a player's channel; its volume is that parameter. */
    public static int mixerSlot(Deck deck) {
        return deck.index < 2 ? 16 + 16 * deck.index : 64 + 16 * deck.index;
    }

    /** The mixer key of a player's echo parameter i: 0 on, 1 division, 2 amount. */
    public static int fxKey(Deck deck, int i) {
        return key(Deck.MIXER, fxStarts[deck.index] + i);
    }

    /** Which echo parameter a mixer parameter is, 0 to 2, or -1 for none. */
    public static int fxKind(int param) {
        for (int start : fxStarts) {
            if (param >= start && param < start + 3) {
                return param - start;
            }
        }
        return -1;
    }

    /** The player channel and slot within it of a mixer parameter, or null outside the blocks. */
    public static kotlin.Pair<Deck, Integer> channelParam(int param) {
        for (Deck deck : Deck.trackDecks()) {
            int slot = param - mixerSlot(deck);
            if (slot >= 0 && slot < 16) {
                return new kotlin.Pair<>(deck, slot);
            }
        }
        return null;
    }

    /**
     * The deck's speed ratio from its tempo (parameter 5, -1 to 1) and wide range (parameter 10
     * at 1): the tempo spans 8% either way, or 100% in the wide range.
     */
    public static float channelGain(Deck deck, Map<Integer, Float> levels) {
        Float tempo = levels.get(key(deck, 5));
        Float wide = levels.get(key(deck, 10));
        return 1.0f + (tempo != null ? tempo : 0.0f) * (wide != null && wide == 1.0f ? 1.0f : 0.08f);
    }

    /**
     * False only when the deck plays (parameter 64 at 1) and its channel volume is not 0; a volume
     * never sent counts as up.
     */
    public static boolean isOffMain(Deck deck, Map<Integer, Float> levels) {
        Float play = levels.get(key(deck, 64));
        Float volume = levels.get(key(Deck.MIXER, mixerSlot(deck)));
        return play == null || play != 1.0f || volume != null && volume == 0.0f;
    }

    /** key under the name automix reads. */
    public static int controlIndex(Deck deck, int param) {
        return key(deck, param);
    }

    /** Mixer parameter of a player's crossfader assign: -1 A, 0 THRU, 1 B. */
    public static int levelControl(Deck deck) {
        return mixerSlot(deck) + 6;
    }

    /** A player's assign before any is stored: A and C to side A, B and D to side B. */
    public static float defaultLevel(Deck deck) {
        return deck.index % 2 == 0 ? -1.0f : 1.0f;
    }

    /** Mixer parameter of a player's stem gain i, 0 to 7. */
    public static int bandControl(Deck deck, int i) {
        return mixerSlot(deck) + 8 + i;
    }

    public static float deckGain(Deck deck, Map<Integer, Float> levels) {
        return channelGain(deck, levels);
    }

    public static int effectKey(Deck deck, int i) {
        return fxKey(deck, i);
    }

    /** The deck screen's sections stand in Deck's order. */
    public static Deck deck(ChannelType channel) {
        return Deck.values()[channel.ordinal()];
    }

    public static int key(ChannelType channel, int param) {
        return key(deck(channel), param);
    }

    public static int mixerSlot(ChannelType channel) {
        return mixerSlot(deck(channel));
    }

    public static int fxKey(ChannelType channel, int i) {
        return fxKey(deck(channel), i);
    }

    public static int assignSlot(ChannelType channel) {
        return levelControl(deck(channel));
    }

    public static float defaultAssign(ChannelType channel) {
        return defaultLevel(deck(channel));
    }

    public static final float[] LOOP_LENGTHS = primaryLengths;
    public static final float[] DEFAULTS = levels;

    public static KeyValue loopPad(int index, boolean other) {
        return ChannelKeys.loopValue(index, other);
    }

    /** A loop length in beats: whole beats as they are, parts as a fraction, 0.25 as "1/4". */
    public static String formatLength(float beats) {
        return beats >= 1.0F ? String.valueOf((int) beats) : "1/" + Math.round(1.0F / beats);
    }

    /** The tempo change as a fraction: 0.035 is +3.5%. */
    public static float tempoOffset(ChannelType channel, Map values) {
        return channelGain(deck(channel), values) - 1.0F;
    }

    /** The tempo slider's value, -1 to 1. */
    public static float pitchDisplay(ChannelType channel, Map values) {
        Float tempo = (Float) values.get(key(channel, 5));
        return tempo != null ? tempo : 0.0F;
    }

    /** A key of a known section: an id in the high byte, nothing above it. */
    public static boolean isControl(int key) {
        return key >>> 16 == 0 && deckOf(key) != null;
    }

    /** The deck screen section of a key, or null for an unknown id. */
    public static ChannelType channelOf(int key) {
        Deck deck = deckOf(key);
        return deck != null ? ChannelType.values()[deck.ordinal()] : null;
    }

    /** A BEAT_FX parameter that selects effect i of effectNames. */
    public static boolean isEffectSlot(int param) {
        return param >= 0 && param < BeatEffectPresets.effectNames.size();
    }

    /** The tempo slider's span: 1 in the wide range (parameter 10 at 1), else 0.08. */
    public static float ratioFor(Deck deck, Map<Integer, Float> levels) {
        Float wide = levels.get(key(deck, 10));
        return wide != null && wide == 1.0f ? 1.0f : 0.08f;
    }

    /**
     * A level as stored: the tempo and the echo amount are held to their ranges, the echo
     * division to an index of ECHO_DIVISIONS; echo on may be 2, a claim of the echo.
     */
    public static float scale(float level, int key) {
        int param = key & 0xff;
        Deck deck = deckOf(key);
        if (deck != null && deck.isPlayer() && param == 5) {
            return Math.max(-1.0f, Math.min(1.0f, level));
        }
        int kind = deck == Deck.MIXER ? fxKind(param) : -1;
        if (kind == 0) {
            return Math.max(0.0f, Math.min(2.0f, level));
        }
        if (kind == 1) {
            return Math.max(0.0f, Math.min(ECHO_DIVISIONS.length - 1, level));
        }
        return kind == 2 ? Math.max(0.0f, Math.min(1.0f, level)) : level;
    }

    /** Names the level store reads. */
    public static final int[] MIXER_IDS = fxStarts;

    public static int groupOf(int param) {
        return fxKind(param);
    }

    public static int mixerIndex(int param) {
        return fxKind(param);
    }

    public static boolean isBeatSlot(int param) {
        return isEffectSlot(param);
    }

    public static boolean isValidChannel(int key) {
        return isControl(key);
    }

    public static ChannelType typeOf(int key) {
        return channelOf(key);
    }

    public static int keyFor(Deck deck, int param) {
        return key(deck, param);
    }

    public static int channelFor(Deck deck, int param) {
        return key(deck, param);
    }

    public static int keyOf(ChannelType channel, int param) {
        return key(channel, param);
    }

    /** The mixer parameter of a player's stem gain i. */
    public static int mixerSlot(ChannelType channel, int i) {
        return bandControl(deck(channel), i);
    }

    public static int mixerSlot(Deck deck, int i) {
        return bandControl(deck, i);
    }

    public static int indexOfDeck(Deck deck) {
        return mixerSlot(deck);
    }

    /** A press (ChannelKeys.isTransient) is taken whenever it comes, ahead of the ordering of level changes. */
    public static boolean bypassesThrottle(int key) {
        return ChannelKeys.isTransient(key);
    }

    /** A key whose late press still lands, then lets go (a stale press of a released key). */
    public static boolean releasesToZero(int key) {
        return ChannelKeys.isTransient(key);
    }
}
