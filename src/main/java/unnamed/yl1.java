/*
 * Forwards to SizeModifiers.padding with separate horizontal and vertical amounts. K passes one
 * value for both.
 */
package unnamed;

/** Padding modifiers under their renamed names. */
public final class yl1 {

    public static Chainable K(Chainable modifier, float all) {
        return SizeModifiers.padding(modifier, all, all);
    }

    /**
     * The defaults argument is not passed on; the call matches L.
     */
    public static Chainable M(Chainable modifier, float horizontal, float vertical, int defaults) {
        return SizeModifiers.padding(modifier, horizontal, vertical);
    }

    public static Chainable L(Chainable modifier, float horizontal, float vertical) {
        return SizeModifiers.padding(modifier, horizontal, vertical);
    }
}
