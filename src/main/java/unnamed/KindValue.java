package unnamed;

/** A boxed kind number, saved as the int itself. */
public final class KindValue {
    public int value;
}
