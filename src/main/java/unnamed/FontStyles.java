package unnamed;

/** Font weights under the sound screen's names. */
public final class FontStyles {
    public static final FontStyles PRIMARY = new FontStyles(FontWeights.BOLD);
    public static final FontStyles SECONDARY = new FontStyles(new FontWeights(600));
    public final FontWeights weight;

    public FontStyles(FontWeights weight) {
        this.weight = weight;
    }
}
