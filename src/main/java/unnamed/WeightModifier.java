package unnamed;

/**
 * A weight in a row or column (ModifierElement kind 10); fill makes the child take all of its share.
 */
public final class WeightModifier extends ModifierElement {
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        super(10, weight);
        this.fill = fill;
    }
}
