package unnamed;

/** Shared empty int arrays of the int collections, so an empty one allocates nothing. */
public final class Flags2 {
    public static final int[] EMPTY = new int[0];
    public static final int[] EMPTY_INTS = EMPTY;

    private Flags2() {
    }
}
