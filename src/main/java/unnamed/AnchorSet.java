package unnamed;

import java.util.Map;

/** The anchors of an anchored drag: each anchor's key and its position. */
public final class AnchorSet {
    public final Map positions;

    public AnchorSet(Map positions) {
        this.positions = positions;
    }

    /** The position of the anchor, or NaN when it is not one of these anchors. */
    public float positionOf(Object anchor) {
        Object position = positions.get(anchor);
        return position == null ? Float.NaN : ((Number) position).floatValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnchorSet && ((AnchorSet) other).positions.equals(positions);
    }

    @Override
    public int hashCode() {
        return positions.hashCode();
    }
}
