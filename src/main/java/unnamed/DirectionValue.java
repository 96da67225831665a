package unnamed;

/** A paragraph's text direction number, saved as the int itself. */
public final class DirectionValue {
    public int value;
}
