package unnamed;

/** weight(weight, fill) in a row or column. */
public final class ModifierLambda extends ModifierElement {
    public final boolean fill;

    public ModifierLambda(float weight, boolean fill) {
        super(10, weight);
        this.fill = fill;
    }
}
