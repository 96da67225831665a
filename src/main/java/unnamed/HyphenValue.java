package unnamed;

/** A paragraph's hyphenation number, saved as the int itself. */
public final class HyphenValue {
    public int value;
}
