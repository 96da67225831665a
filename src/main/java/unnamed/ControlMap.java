/*
 * Maps dotted control names to numeric control keys. Three static tables give each control name a
 * base slot and a slot count: deck controls, master controls under "mixer", and per-channel mixer
 * controls. resolveControl splits the name, picks a table and a deck, adds an index to the base
 * slot and passes deck and slot to LevelMath.key. Unknown decks, unknown names and out-of-range
 * indexes go to Preconditions.fail.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class ControlMap {
    public static final Map deckControls;
    public static final Map masterControls;
    public static final Map channelControls;

    static {
        float[] levels = LevelMath.levels;
        // Each SampleIndex is a base slot followed by a count. A count of 8 reserves base through
        // base+7, so hotCue covers slots 16 to 23.
        deckControls = MapUtils.mapOf(new KeyValue[]{new KeyValue("play", new SampleIndex(1, 1)), new KeyValue("cue", new SampleIndex(2, 1)), new KeyValue("jog", new SampleIndex(3, 1)), new KeyValue("jogTouch", new SampleIndex(4, 1)), new KeyValue("jogBend", new SampleIndex(8, 1)), new KeyValue("tempo", new SampleIndex(5, 1)), new KeyValue("tempoRange", new SampleIndex(10, 1)), new KeyValue("sync", new SampleIndex(6, 1)), new KeyValue("seek", new SampleIndex(7, 1)), new KeyValue("keyShift", new SampleIndex(9, 1)), new KeyValue("hotCue", new SampleIndex(16, 8)), new KeyValue("hotCueClear", new SampleIndex(24, 8)), new KeyValue("loopPad", new SampleIndex(32, 8)), new KeyValue("borrow", new SampleIndex(40, 8)), new KeyValue("giveBack", new SampleIndex(48, 8)), new KeyValue("copyOn", new SampleIndex(104, 8)), new KeyValue("playing", new SampleIndex(64, 1)), new KeyValue("syncOn", new SampleIndex(65, 1)), new KeyValue("stems", new SampleIndex(66, 1)), new KeyValue("hotCueAt", new SampleIndex(80, 8)), new KeyValue("loop", new SampleIndex(88, 1)), new KeyValue("loopStart", new SampleIndex(89, 1)), new KeyValue("borrowed", new SampleIndex(96, 8)), new KeyValue("stemLoad", new SampleIndex(72, 8))});
        masterControls = MapUtils.mapOf(new KeyValue[]{new KeyValue("crossfader", new SampleIndex(1, 1)), new KeyValue("mainLevel", new SampleIndex(4, 1))});
        channelControls = MapUtils.mapOf(new KeyValue[]{new KeyValue("volume", new SampleIndex(0, 1)), new KeyValue("eqHigh", new SampleIndex(1, 1)), new KeyValue("eqMid", new SampleIndex(2, 1)), new KeyValue("eqLow", new SampleIndex(3, 1)), new KeyValue("filter", new SampleIndex(4, 1)), new KeyValue("cueOn", new SampleIndex(5, 1)), new KeyValue("stem", new SampleIndex(8, 8))});
    }

    public static Deck parseDeck(String name) {
        switch (name) {
            case "A":
                return Deck.DECK_A;
            case "B":
                return Deck.DECK_B;
            case "C":
                return Deck.DECK_C;
            case "D":
                return Deck.DECK_D;
            default:
                // Only the letters A to D are accepted; any other name reaches fail.
                Preconditions.fail(MathUtils.concat("unknown deck \"", name, "\" (A to D)"));
                return null;
        }
    }

    // Resolves names like "A.play", "mixer.crossfader" or "mixer.B.eqLow" to a control id
    public static int resolveControl(int index, int offset, String name) {
        SampleIndex sampleIndex;

        KeyValue spec;
        // Splits on '.', so "mixer.B.eqLow" gives three parts and "A.play" gives two.
        List args = CharSearch.split(name, new char[]{'.'}, 0, 6);
        // The mixer checks come before the deck case, so "mixer" is never parsed as a deck name.
        if (args.size() == 2 && Objects2.areEqual(args.get(0), "mixer")) {
            Deck mixer = Deck.MIXER;
            SampleIndex control = (SampleIndex) masterControls.get(args.get(1));
            if (control != null) {
                byte flags = control.flags;
                // The master control's slot and count are copied unchanged, with no deck offset.
                control = new SampleIndex(control.index, flags);
            } else {
                control = null;
            }

            spec = new KeyValue(mixer, control);
        } else if (args.size() == 3 && Objects2.areEqual(args.get(0), "mixer")) {
            float[] levels = LevelMath.levels;
            // Three-part mixer names locate a channel strip by the named deck's mixer slot.
            int base = LevelMath.mixerSlot(parseDeck((String) args.get(1)));
            Deck mixer = Deck.MIXER;
            SampleIndex sample = (SampleIndex) channelControls.get(args.get(2));
            if (sample != null) {
                // The channel slot is the deck's mixer base plus the control's own slot, so eqLow
                // adds 3 to the base for deck B.
                sample = new SampleIndex(base + sample.index, sample.flags);
            } else {
                sample = null;
            }

            spec = new KeyValue(mixer, sample);
        } else {
            // Any name not starting with mixer must be exactly a deck and a control, so "A.play"
            // maps to deck A, slot 1. Any other part count fails here.
            if (args.size() != 2) {
                Preconditions.fail(MathUtils.concat("bad control name \"", name, "\""));
                return 0;
            } else {
                spec = new KeyValue(parseDeck((String) args.get(0)), deckControls.get(args.get(1)));
            }
        }

        // spec pairs the deck (MIXER for mixer names) with the resolved slot and count, or with
        // null when the control name is not in its table.
        Deck channelType = (Deck) spec.first;
        sampleIndex = (SampleIndex) spec.second;
        if (sampleIndex != null) {
            byte count = sampleIndex.flags;
            // offset is added only for multi-slot controls, so a single-slot control resolves only
            // with index 0.
            if (count > 1) {
                index += offset;
            }

            // Example: "A.hotCue" with index 2 and offset 1 gives index 3. That is within 0..7, so
            // the key is built from deck A and slot 16+3=19.
            if (index >= 0 && index < count) {
                float[] levels = LevelMath.levels;
                return LevelMath.key(channelType, sampleIndex.index + index);
            } else {
                Preconditions.fail(Strings.appendToString(new StringBuilder("index ").append(index).append(" out of range for \"").append(name).append("\" (0.."), count - 1, ")"));
                return 0;
            }
        } else {
            // Reached when the name parsed but the control is missing from the selected table.
            Preconditions.fail(MathUtils.concat("unknown control \"", name, "\""));
            return 0;
        }
    }
}
