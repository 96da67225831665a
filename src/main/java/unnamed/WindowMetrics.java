/*
 * Window bounds and display density kept as a value object. The Rect passed in is copied into a
 * Bounds, and getBounds hands out a new Rect each call, so neither the caller's Rect nor a
 * returned one can change this instance. Equality and hashing use the bounds and the density
 * together.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {

    public final Bounds _bounds;

    public final float density;

    public WindowMetrics(Rect bounds, float density) {
        // Copies the four edges as ints, so later changes to the passed Rect are not seen here.
        _bounds = new Bounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
        this.density = density;
    }

    /** Returns the bounds of the area associated with this metrics instance. */
    public final Rect getBounds() {
        // A new Rect on each call, so a caller that edits it leaves _bounds unchanged.
        return new Rect(_bounds.left, _bounds.top, _bounds.right, _bounds.bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WindowMetrics that = (WindowMetrics) o;
        return _bounds.equals(that._bounds) && density == that.density;
    }

    @Override
    public final int hashCode() {
        int result = _bounds.hashCode();
        // Combines the two parts with the usual factor 31, matching the fields equals compares.
        result = 31 * result + Float.hashCode(density);
        return result;
    }

    @Override
    public final String toString() {
        return "WindowMetrics(_bounds=" + _bounds + ", density=" + density + ")";
    }
}
