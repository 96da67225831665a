/*
 * Places children along one axis with a fixed gap, then shifts them all by one offset chosen from
 * alignment.S and the layout direction. f packs the items from the start (Ltr) or from the end
 * (Rtl), never past totalSize, and h calls f with Ltr.
 */
package unnamed;

public final class SpacedAlignedArrangement implements mb, qb {
    public final float spacing;
    public final lb alignment;
    public final float cachedSpacing;

    public SpacedAlignedArrangement(float f, lb alignment) {
        this.spacing = f;
        this.alignment = alignment;
        this.cachedSpacing = f;
    }

    @Override
    public final float a() {
        return this.cachedSpacing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof SpacedAlignedArrangement) && zb0.c(this.spacing, ((SpacedAlignedArrangement) obj).spacing) && this.alignment.equals(((SpacedAlignedArrangement) obj).alignment)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final void f(xf1 density, int totalSize, int[] sizes, g71 layoutDirection, int[] outPositions) {
        if (sizes.length == 0) {
            return;
        }
        // The gap in pixels from density.L. Each gap shrinks to the room that is left, so no item
        // goes past totalSize.
        int spacingPx = density.L(this.spacing);
        boolean reverse = layoutDirection == g71.Rtl;
        int remaining;
        if (reverse) {
            // Place items from the end towards the start
            int current = totalSize;
            int lastSpace = 0;
            for (int index = 0; index < sizes.length; index++) {
                outPositions[index] = Math.max(0, current - sizes[index]);
                lastSpace = Math.min(spacingPx, outPositions[index]);
                current = outPositions[index] - lastSpace;
            }
            remaining = current + lastSpace;
        } else {
            // Example: totalSize 100, sizes 10 and 20 and a gap of 5 give positions 0 and 15;
            // current ends at 40, so remaining = 100 - 35 = 65.
            int current = 0;
            int lastSpace = 0;
            int index = 0;
            for (int size : sizes) {
                outPositions[index] = Math.min(current, totalSize - size);
                lastSpace = Math.min(spacingPx, totalSize - outPositions[index] - size);
                current = outPositions[index] + size + lastSpace;
                index++;
            }
            remaining = totalSize - (current - lastSpace);
        }
        if (remaining > 0) {
            int offset;
            // With remaining 65 and Ltr, S = 0 gives offset 0 and any other S gives round(32.5) =
            // 33. Under Rtl the offset is then reduced by remaining, so S = 0 gives 65 - 65 = 0
            // and other values give 33 - 65 = -32.
            switch (this.alignment.S) {
                case 0:
                    offset = Math.round((1.0F + (layoutDirection != g71.Ltr ? 1.0F : -1.0F)) * (remaining / 2.0F));
                    break;
                default:
                    offset = Math.round((1.0F + (layoutDirection != g71.Ltr ? 0.0F * -1.0F : 0.0F)) * (remaining / 2.0F));
                    break;
            }
            if (reverse) {
                offset -= remaining;
            }
            if (offset != 0) {
                int length = outPositions.length;
                for (int i = 0; i < length; i++) {
                    outPositions[i] = outPositions[i] + offset;
                }
            }
        }
    }

    @Override
    public final void h(int totalSize, xf1 density, int[] sizes, int[] outPositions) {
        f(density, totalSize, sizes, g71.Ltr, outPositions);
    }

    @Override
    public final int hashCode() {
        float f = this.spacing;
        return this.alignment.hashCode() + ir0.c(Float.hashCode(f) * 31, 31, true);
    }

    @Override
    public final String toString() {
        return "Arrangement#spacedAligned(" + zb0.d(this.spacing) + ", " + this.alignment + ')';
    }
}
