package unnamed;

/** One font of a font list: its weight and style, matched against a font request. */
public final class FontEntry {
    public FontWeights weight;
    public int style;
}
