package unnamed;

/** The modifier that ties a row's node to its requester a. */
public final class gj extends ModifierElement {
    public ij a;

    public gj() {
        super(-1, 0.0F);
    }
}
