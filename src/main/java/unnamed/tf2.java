package unnamed;

/** A size range; the node tree here takes its minimum height as the height. */
public final class tf2 extends ModifierElement {

    public tf2(float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        super(5, minHeight);
    }
}
