package unnamed;

/** A boxed flag number, saved as the int itself. */
public final class FlagValue {
    public int value;
}
