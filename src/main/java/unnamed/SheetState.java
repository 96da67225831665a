package unnamed;

import java.util.Map;

/** The anchored state of a bottom sheet: the value it rests at, its anchors, and the check a new value must pass. */
public final class SheetState {
    /** The SheetValue the sheet rests at (a State). */
    public Object expanded;
    /** Whether the sheet may move to a value (a Function1 of SheetValue to Boolean). */
    public Object confirm;
    public Anchors states;

    public Anchors getStates() {
        return states;
    }

    /** Each anchor's SheetValue and its position. */
    public static final class Anchors {
        public final Map valueMap;

        public Anchors(Map valueMap) {
            this.valueMap = valueMap;
        }
    }
}
