/*
 * Provides a unit scale pair and a lookup returning a node's owner, which throws an illegal-state
 * error when the node has no owner.
 */
package unnamed;

public abstract class LayoutOwnerUtils {
    public static final FloatPair UNIT_SCALE = MiscUtils.floatPair(1.0f, 1.0f);

    public static final LayoutOwner requireOwner(Node node) {
        LayoutOwner layoutOwner = node.owner;
        if (layoutOwner != null) {
            return layoutOwner;
        }
        throw Strings.illegalState("LayoutNode should be attached to an owner");
    }
}
