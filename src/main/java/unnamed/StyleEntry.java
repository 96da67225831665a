package unnamed;

/** One entry of a StyleSet. */
public class StyleEntry {
}
