package unnamed;

import android.graphics.Rect;

/** The window size PolicyKind.getWindowSize gives, under its renamed name. */
public final class u43 extends WindowBounds {
    public u43(Rect bounds, float density) {
        super(bounds, density);
    }
}
