package unnamed;

/** A deck a guest picks a track for, by the number the host knows it by. */
public final class PreferenceDeck {
    public int kind;
}
