package unnamed;

/** A background modifier under its renamed name. */
public final class cl2 {

    public static Chainable o(Chainable modifier, long color, ShapeHolder shape) {
        return ModifierUtils.background(modifier, color, shape);
    }
}
