package unnamed;

/** A resolved typeface; getValue gives the Typeface. */
public interface TypefaceResult {
    Object getValue();
}
