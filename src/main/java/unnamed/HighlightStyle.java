package unnamed;

/** The colour a highlight is drawn in (DefaultProvider kind 20 gives an unspecified one). */
public final class HighlightStyle {
    public long color;
}
