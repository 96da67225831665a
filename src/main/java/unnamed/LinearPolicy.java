/*
 * Measures a node's children along one main axis, then places them. Unweighted children are
 * measured first, against the main space that gaps and earlier siblings leave free. Weighted
 * children, found through element 10, then split what remains in proportion to their weights. The
 * node's size is the summed main length and the largest cross length, clamped to the given bounds.
 * A last pass stacks the children along the main axis with the gap and aligns each one across it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Lays children out in a line, a row or a column, with a gap between them. Children with a
 * weight share the space left by the others.
 */
public class LinearPolicy implements NodePolicy {
    public final boolean vertical;
    public final float spacing;
    public final HorizontalAlignment alignment;

    public LinearPolicy(boolean vertical, Object arrangement, HorizontalAlignment alignment) {
        this.vertical = vertical;
        // Spacing is read from either arrangement type; any other arrangement, or null, gives no
        // gap.
        this.spacing = arrangement instanceof SpacedAlignedArrangement ? ((SpacedAlignedArrangement) arrangement).spacing
                : arrangement instanceof VerticalArrangement ? ((VerticalArrangement) arrangement).spacing : 0.0F;
        this.alignment = alignment;
    }

    @Override
    public final long measure(Node node, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int maxMain = vertical ? maxHeight : maxWidth;
        int maxCross = vertical ? maxWidth : maxHeight;
        int gap = node.px(spacing);
        ArrayList<Node> children = node.children;
        // Gaps are reserved up front: three children with a 10 px gap start with used at 20.
        int used = gap * Math.max(0, children.size() - 1);
        float weights = 0.0F;
        int cross = 0;
        for (Node child : children) {
            ModifierElement weight = child.element(10);
            if (weight != null) {
                weights += weight.a;
                continue;
            }
            // An unbounded main axis stays unbounded, so earlier siblings never limit an
            // unweighted child.
            int left = maxMain == Node.INFINITY ? Node.INFINITY : Math.max(0, maxMain - used);
            measureChild(child, left, maxCross);
            used += vertical ? child.height : child.width;
            cross = Math.max(cross, vertical ? child.width : child.height);
        }
        if (weights > 0.0F) {
            // When the main axis is unbounded, every weighted child gets a share of zero.
            int remaining = maxMain == Node.INFINITY ? 0 : Math.max(0, maxMain - used);
            // Shares are cut from the running total, so their rounding never adds up past it.
            float before = 0.0F;
            for (Node child : children) {
                ModifierElement weight = child.element(10);
                if (weight != null) {
                    // Example: with 100 remaining and weights 1, 1, 1, the shares are 33-0=33,
                    // then 67-33=34, then 100-67=33, which add up to exactly 100.
                    int share = Math.round(remaining * (before + weight.a) / weights) - Math.round(remaining * before / weights);
                    before += weight.a;
                    // Without fill the child may take less than its share.
                    int least = weight instanceof WeightModifier && !((WeightModifier) weight).fill ? 0 : share;
                    if (vertical) {
                        child.measure(0, maxCross, least, share);
                    } else {
                        child.measure(least, share, 0, maxCross);
                    }
                    used += vertical ? child.height : child.width;
                    cross = Math.max(cross, vertical ? child.width : child.height);
                }
            }
        }
        int width = Math.max(minWidth, Math.min(vertical ? cross : used, maxWidth));
        int height = Math.max(minHeight, Math.min(vertical ? used : cross, maxHeight));
        int position = 0;
        int crossSpace = vertical ? width : height;
        for (Node child : children) {
            // With no alignment, every child sits at the start of the cross axis.
            int offset = alignment != null ? alignment.align(vertical ? child.width : child.height, crossSpace) : 0;
            if (vertical) {
                child.x = offset;
                child.y = position;
                position += child.height + gap;
            } else {
                child.x = position;
                child.y = offset;
                position += child.width + gap;
            }
        }
        // Width goes in the high 32 bits and height in the low 32 bits.
        return (long) width << 32 | height;
    }

    private void measureChild(Node child, int maxMain, int maxCross) {
        if (vertical) {
            child.measure(0, maxCross, 0, maxMain);
        } else {
            child.measure(0, maxMain, 0, maxCross);
        }
    }
}
