package unnamed;

/**
 * Where a child sits in a box, by horizontal and vertical bias.
 */
public final class BoxAlignment {
    public final HorizontalAlignment horizontal;
    public final HorizontalAlignment vertical;

    public BoxAlignment(float horizontalBias, float verticalBias) {
        this.horizontal = new HorizontalAlignment(horizontalBias);
        this.vertical = new HorizontalAlignment(verticalBias);
    }
}
