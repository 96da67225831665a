package unnamed;

/**
 * A JSON decoder's mark of the element just read: value is true when that element is required
 * yet nullable (SwitchFunction kind 7 sets it).
 */
public final class OptionalFlag {
    public boolean value;
}
