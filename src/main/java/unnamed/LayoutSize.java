package unnamed;

/**
 * How many columns the deck screen has: DeckScreenUi.layoutSize picks it from the screen size.
 */
public enum LayoutSize {
    ONE(1),
    TWO(2),
    THREE(3);

    public final int columns;

    LayoutSize(int columns) {
        this.columns = columns;
    }
}
