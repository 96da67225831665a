package unnamed;

/**
 * Pairs a position with an int label. Both are fixed at construction.
 */
public class LabeledOffset {
    public final Position position;
    public final int label;

    public LabeledOffset(Position position, int label) {
        this.position = position;
        this.label = label;
    }
}
