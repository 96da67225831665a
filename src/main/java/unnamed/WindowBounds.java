package unnamed;

import android.graphics.Rect;

/** A window's bounds in px with the display density. */
public class WindowBounds {
    public final Rect bounds;
    public final float density;

    public WindowBounds(Rect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public final Rect toRect() {
        return bounds;
    }
}
