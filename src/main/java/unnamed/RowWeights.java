/*
 * of delegates to weight, which wraps the given weight in a WeightModifier with true.
 */
package unnamed;

/**
 * The row scope's weight modifier.
 */
public final class RowWeights {
    public static Chainable weight(float weight) {
        return new WeightModifier(weight, true);
    }

    public static Chainable of(float weight) {
        return weight(weight);
    }
}
