package unnamed;

/** Padding modifiers; a set bit in mask leaves that side (in argument order) at 0. */
public final class LayoutModifiers {
    /** padding(horizontal, vertical). */
    public static Chainable offset(Chainable modifier, float horizontal, float vertical, int mask) {
        return SizeModifiers.padding(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    /** padding(start, top, end, bottom) with the one of end and bottom that mask leaves given as side. */
    public static Chainable padding(Chainable modifier, float start, float top, float side, int mask) {
        ModifierElement padding = new ModifierElement(6, (mask & 1) != 0 ? 0.0F : start);
        padding.b = (mask & 2) != 0 ? 0.0F : top;
        padding.c = (mask & 4) != 0 ? 0.0F : side;
        padding.d = (mask & 8) != 0 ? 0.0F : side;
        return modifier.then(padding);
    }

    public static Chainable paddingXY(Chainable modifier, float horizontal, float vertical) {
        return SizeModifiers.padding(modifier, horizontal, vertical);
    }
}
