package unnamed;

/** A text's share of its row's width (weight), filling it when fill is set. */
public final class TextStyleSpec extends ModifierElement {
    public TextStyleSpec(float weight, boolean fill) {
        super(10, weight);
    }
}
