package unnamed;

/** A font weight from 1 to 1000; equal weights are equal. value is the same number as weight. */
public final class FontWeights implements Comparable<FontWeights> {
    public static final FontWeights NORMAL = new FontWeights(400);
    public static final FontWeights SEMI_BOLD = new FontWeights(600);
    public static final FontWeights BOLD = new FontWeights(700);
    public final int weight;
    public final int value;

    public FontWeights(int weight) {
        this.weight = weight;
        this.value = weight;
    }

    @Override
    public final int compareTo(FontWeights other) {
        return Integer.compare(weight, other.weight);
    }

    /** The same as compareTo. */
    public final int compareWith(FontWeights other) {
        return compareTo(other);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FontWeights && ((FontWeights) other).weight == weight;
    }

    @Override
    public final int hashCode() {
        return weight;
    }
}
