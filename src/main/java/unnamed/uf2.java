/*
 * Forwards to SizeModifiers so each helper returns the given chain with a width or height
 * constraint added; e and f stack width, then height.
 */
package unnamed;

/** Size modifiers under their renamed names. */
public final class uf2 {

    public static Chainable b(Chainable modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }

    public static Chainable c(Chainable modifier, float height) {
        return SizeModifiers.height(modifier, height);
    }

    /**
     * A square: e(m, 24) calls f(m, 24, 24), giving width 24, then height 24.
     */
    public static Chainable e(Chainable modifier, float size) {
        return f(modifier, size, size);
    }

    public static Chainable f(Chainable modifier, float width, float height) {
        return SizeModifiers.height(SizeModifiers.width(modifier, width), height);
    }

    public static Chainable h(Chainable modifier, float width) {
        return SizeModifiers.width(modifier, width);
    }

    /**
     * Makes the same call as h.
     */
    public static Chainable i(Chainable modifier, float width) {
        return SizeModifiers.width(modifier, width);
    }
}
