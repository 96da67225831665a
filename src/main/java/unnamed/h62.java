package unnamed;

/** A weight in a row or column under its renamed name. */
public final class h62 {

    public static Chainable a(float weight) {
        return new WeightModifier(weight, true);
    }
}
