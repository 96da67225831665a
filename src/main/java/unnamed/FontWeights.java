package unnamed;

public final class FontWeights {
    public static final FontWeights NORMAL = new FontWeights(400);
    public static final FontWeights BOLD = new FontWeights(700);
    public final int weight;

    public FontWeights(int weight) {
        this.weight = weight;
    }
}
