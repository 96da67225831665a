package unnamed;

/** A font fetch: the font source, its weight, its style and the synthesis flags. */
public final class FetchRequest {
    public FontSource source;
    public FontWeights weight;
    public int style;
    public int synthesis;
}
