package unnamed;

/** A link's target, saved as the string itself. */
public final class LinkValue {
    public String value;
}
