package unnamed;

public final class Meters {
    /** Level meters shown: left and right of each of the two decks. */
    public static final int SLOT_COUNT = 4;
}
