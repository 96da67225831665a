package unnamed;

public final class PaddingModifiers {
    /** Padding of horizontal dp left and right and vertical dp top and bottom. */
    public static Chainable padding(Chainable modifier, float horizontal, float vertical, int defaults) {
        return SizeModifiers.padding(modifier, horizontal, vertical);
    }
}
