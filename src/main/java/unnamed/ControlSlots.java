package unnamed;

/** Control-word helpers of the hash tables. */
public final class ControlSlots {
    private ControlSlots() {
    }

    /** The index of the last control word, where the cloned first word goes. */
    public static int controlSlots(long[] control) {
        return control.length - 1;
    }
}
