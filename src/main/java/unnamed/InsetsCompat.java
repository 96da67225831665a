/*
 * Immutable four-sided inset value that converts to and from android.graphics.Insets and reuses
 * one shared EMPTY instance for all-zero sides when built through the factories. Equality and
 * hashing cover all four sides, and the text lists them as left, top, right, bottom.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsCompat {
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Stores the sides as given with no range check, so negative values pass through unchanged.
     */
    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final Insets toPlatform() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final String toString() {
        StringBuilder build = new StringBuilder();
        build.append("Insets{left=");
        build.append(this.left);
        build.append(", top=");
        build.append(this.top);
        build.append(", right=");
        build.append(this.right);
        build.append(", bottom=");
        build.append(this.bottom);
        build.append('}');
        return build.toString();
    }

    @Override
    public final int hashCode() {
        // Folds the sides in left, top, right, bottom order with multiplier 31; for example, (1,
        // 2, 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
        int result = this.left;
        result = result * 31 + this.top;
        result = result * 31 + this.right;
        result = result * 31 + this.bottom;
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Compares exact classes, so only another InsetsCompat can be equal.
        if (other == null || InsetsCompat.class != other.getClass()) return false;
        InsetsCompat that = (InsetsCompat) other;
        if (this.bottom != that.bottom) return false;
        if (this.left != that.left) return false;
        if (this.right != that.right) return false;
        return this.top == that.top;
    }

    public static InsetsCompat of(int left, int top, int right, int bottom) {
        // All-zero input returns the shared EMPTY instead of allocating, and any nonzero side gets
        // a new object; instances built with the constructor directly are still equal to EMPTY
        // when all sides are zero.
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? EMPTY : new InsetsCompat(left, top, right, bottom);
    }

    public static InsetsCompat fromPlatform(Insets insets) {
        // Copies the platform object's four public side fields, so a zero platform inset also maps
        // to EMPTY.
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }
}
