/*
 * Builds size and padding modifiers by appending one ModifierElement to a given chain. Each
 * element's first argument is a kind number, and its second is the fraction or size it applies.
 */
package unnamed;

public final class SizeModifiers {
    public static final Chainable FILL_HEIGHT = new ModifierElement(1, 1.0F);
    /**
     * FILL_HEIGHT must stay declared above this line, because static fields initialize in order
     * and it would still be null here.
     */
    public static final Chainable FILL_SIZE = new ModifierElement(0, 1.0F).then(FILL_HEIGHT);

    public static final Chainable fillSize = FILL_SIZE;

    public static Chainable fillWidth(Chainable modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    public static Chainable fillMaxWidth(Chainable modifier, float fraction) {
        return modifier.then(new ModifierElement(0, fraction));
    }

    public static Chainable requiredWidth(Chainable modifier, float width) {
        return modifier.then(new ModifierElement(2, width));
    }

    public static Chainable width(Chainable modifier, float width) {
        return modifier.then(new ModifierElement(4, width));
    }

    public static Chainable height(Chainable modifier, float height) {
        return modifier.then(new ModifierElement(5, height));
    }

    /** Padding of the same size on every side. */
    public static Chainable padded(Chainable modifier, float padding) {
        // Passes one value as both the horizontal and the vertical amount, so all four sides get
        // it.
        return padding(modifier, padding, padding);
    }

    public static Chainable padding(Chainable modifier, float horizontal, float vertical) {
        // The four side values alternate horizontal and vertical across the constructor's value,
        // then b, c and d. For example, padding(m, 8, 4) stores 8, 4, 8, 4.
        ModifierElement padding = new ModifierElement(6, horizontal);
        padding.b = vertical;
        padding.c = horizontal;
        padding.d = vertical;
        return modifier.then(padding);
    }
}
