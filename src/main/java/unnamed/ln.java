package unnamed;

/** A listener; b is true while it may not be removed. */
public class ln {
    public boolean b;
}
