/*
 * Gives a DelegateNode the Frame operations: size, attachment, parent, and mapping positions to
 * and from other frames, the root and the window. calculatePositionIn is the core. It measures
 * both nodes from a common ancestor when one exists, otherwise from their roots, and otherwise
 * through the root's own coordinator. offsetInRoot then feeds the root, local and window
 * conversions. Integer positions are packed with x in the high 32 bits and y in the low 32 bits,
 * then turned into packed float pairs at the end.
 */
package unnamed;

public final class NodeCoordinates implements Frame {
    public DelegateNode node;

    @Override
    public final long positionRelativeTo(Frame frame, long offset) {
        // Same mapping as calculatePositionIn.
        return calculatePositionIn(frame, offset);
    }

    @Override
    public final boolean isAttached() {
        // Attachment is read from the tail of this node's coordinator chain.
        return node.coordinator.tail().attached;
    }

    @Override
    public final long calculatePositionIn(Frame other, long offset) {
        DelegateNode selfNode = node;
        long result;

        if (other instanceof NodeCoordinates) {
            DelegateNode otherNode = ((NodeCoordinates) other).node;
            Coordinator otherCoords = otherNode.coordinator;
            otherCoords.markUsed();
            // The shared ancestor's delegate is the common reference point for both nodes.
            DelegateNode lca = selfNode.coordinator.commonAncestor(otherCoords).delegate();
            if (lca != null) {
                // Other's position in the ancestor plus the rounded offset, minus this node's
                // position, expresses the point relative to this node. For example, other at (10,
                // 0), self at (4, 0) and offset (1, 1) give (7, 1).
                long fromLCA = PackedPair.plus(
                    otherNode.positionIn(lca, false),
                    OffsetMath.round(offset)
                );
                long fromSelf = selfNode.positionIn(lca, false);
                long relative = PackedPair.minus(fromLCA, fromSelf);
                // Integer offset converted to a float offset
                result = (long) Float.floatToRawIntBits((int) (relative >> 32)) << 32
                        | Float.floatToRawIntBits((int) (relative & 0xffffffffL)) & 0xffffffffL;
            } else {
                // With no shared delegate, both nodes are measured from their own roots with the
                // root positions added. The roots' outer coordinators (wrappedBy) then finish the
                // mapping.
                DelegateNode otherRoot = Objects2.rootDelegate(otherNode);
                long fromOtherRoot = PackedPair.plus(
                    otherNode.positionIn(otherRoot, false),
                    PackedPair.plus(otherRoot.position, OffsetMath.round(offset))
                );
                DelegateNode selfRoot = Objects2.rootDelegate(selfNode);
                long fromSelfRoot = selfNode.positionIn(selfRoot, false);
                long relative = PackedPair.minus(fromOtherRoot, PackedPair.plus(selfRoot.position, fromSelfRoot));
                long relativeFloats = Float.floatToRawIntBits((int) (relative & 0xffffffffL)) & 0xffffffffL
                        | (long) Float.floatToRawIntBits((int) (relative >> 32)) << 32;
                result = selfRoot.coordinator.wrappedBy.calculatePositionIn(otherRoot.coordinator.wrappedBy, relativeFloats);
            }
        } else {
            // For a frame of another kind, the point is first placed in this root's coordinates
            // with the root position subtracted. The root coordinator's position in the other
            // frame is then added, using its wrapper when there is one.
            DelegateNode root = Objects2.rootDelegate(selfNode);
            Coordinator coords = root.coordinator;
            long fromRoot = calculatePositionIn(root.coordinates, offset);
            long rootPosition = root.position;
            long transformed = FloatBits.minus(
                fromRoot,
                0xffffffffL & Float.floatToRawIntBits((int) (rootPosition & 0xffffffffL))
                    | (long) Float.floatToRawIntBits((int) (rootPosition >> 32)) << 32
            );
            // This path fails with illegalState while the root is detached.
            if (!coords.tail().attached)
                Checks.illegalState("LayoutCoordinate operations are only valid when isAttached is true");
            coords.markUsed();
            Coordinator stop = coords.wrappedBy;
            result = FloatBits.plus(transformed, (stop != null ? stop : coords).calculatePositionIn(other, 0L));
        }

        return result;
    }

    @Override
    public final ViewStateHolder boundsIn(Frame bounds, boolean relative) {
        return node.coordinator.boundsIn(bounds, relative);
    }

    @Override
    public final long packedSize() {
        PlacedItem n = node;
        // Width goes in the high 32 bits and height in the low 32 bits; for example, 100×50 packs
        // to (100 << 32) | 50.
        return (long) n.width << 32 | (long) n.height & 0xFFFFFFFFL;
    }

    @Override
    public final long rootToLocal(long in) {
        // The three conversions first add offsetInRoot, then use the coordinator's own mapping.
        return node.coordinator.rootToLocal(FloatBits.plus(in, offsetInRoot()));
    }

    @Override
    public final long localToRoot(long in) {
        return node.coordinator.localToRoot(FloatBits.plus(in, offsetInRoot()));
    }

    @Override
    public final long localToWindow(long in) {
        return node.coordinator.localToWindow(FloatBits.plus(in, offsetInRoot()));
    }

    public final long offsetInRoot() {
        DelegateNode current = node;
        DelegateNode root = Objects2.rootDelegate(current);
        long toRoot = calculatePositionIn(root.coordinates, 0L);
        // The result is the gap between this frame's mapping into the root frame and the
        // coordinator's direct mapping into the root coordinator.
        long offset = current.coordinator.calculatePositionIn(root.coordinator, 0L);
        return FloatBits.minus(toRoot, offset);
    }

    @Override
    public final Frame parent() {
        if (!isAttached())
            Checks.illegalState("LayoutCoordinate operations are only valid when isAttached is true");
        // The parent comes from the outer coordinator of the layout node's chain through its
        // wrapper. A missing wrapper or delegate yields null.
        Coordinator parentCoords = ((Coordinator) node.coordinator.layoutNode.nodes.outer).wrappedBy;
        if (parentCoords != null) {
            DelegateNode parentNode = parentCoords.delegate();
            if (parentNode != null) {
                return parentNode.coordinates;
            }
        }
        return null;
    }
}
