/*
 * A mutable viewport snapshot of size and visibility, with a shared EMPTY instance that has no
 * size and is not visible.
 */
package unnamed;

import android.util.Size;

public final class ViewportState2 {
    public static final ViewportState2 EMPTY;

    public Size size;
    public boolean visible;

    static {
        ViewportState2 state = new ViewportState2();
        state.size = null;
        state.visible = false;
        EMPTY = state;
    }
}
