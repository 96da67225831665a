/*
 * An immutable value that ConstraintsPolicy compares with newly measured dp sizes, so a new scope
 * is stored only when the width or height changed.
 */
package unnamed;

/**
 * The space a box's content may take, in dp, and the modifier that fills that box.
 */
public final class ConstraintsScope {
    public final float maxWidth;
    public final float maxHeight;
    public final Chainable modifier;

    public ConstraintsScope(float maxWidth, float maxHeight, Chainable modifier) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.modifier = modifier;
    }

    public static Chainable modifierOf(ConstraintsScope scope) {
        return scope.modifier;
    }

    @Override
    public final boolean equals(Object other) {
        // The other scope's modifier must be non-null, since equals is called on it.
        return other instanceof ConstraintsScope && ((ConstraintsScope) other).maxWidth == maxWidth
                && ((ConstraintsScope) other).maxHeight == maxHeight && ((ConstraintsScope) other).modifier.equals(modifier);
    }

    @Override
    public final int hashCode() {
        // The modifier is left out of the hash, which still agrees with equals because equal
        // scopes have equal floats.
        return Float.hashCode(maxWidth) * 31 + Float.hashCode(maxHeight);
    }
}
