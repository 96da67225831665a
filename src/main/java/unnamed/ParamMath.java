package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Level keys and ranges under the names SwitchFunction2's controller input calls them by; each forwards to LevelMath. */
public final class ParamMath {
    /** Every loop length a pad sets, in beats, shortest first: both rows of ChannelKeys. */
    public static final List STEPS;

    static {
        TreeSet lengths = new TreeSet();
        for (float length : ChannelKeys.PRIMARY_VALUES) {
            lengths.add(length);
        }
        for (float length : ChannelKeys.SECONDARY_VALUES) {
            lengths.add(length);
        }
        STEPS = new ArrayList(lengths);
    }

    private ParamMath() {
    }

    /** The key of a deck's parameter. */
    public static int deckParameter(Deck deck, int param) {
        return LevelMath.key(deck, param);
    }

    /** The mixer key of a player's echo parameter: 0 on, 1 division, 2 amount. */
    public static int deckControl(Deck deck, int param) {
        return LevelMath.fxKey(deck, param);
    }

    /** A value held to its key's range. */
    public static float clamp(float value, int key) {
        return LevelMath.scale(value, key);
    }

    /** Loop pad index's control and length in beats, from the other row when other is set. */
    public static KeyValue pick(int index, boolean other) {
        return ChannelKeys.loopValue(index, other);
    }
}
