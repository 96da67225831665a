package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** A path to fill or stroke, on android.graphics.Path. */
public final class DrawPath {
    public final Path path = new Path();

    /** The path's bounds. */
    public final ViewStateHolder build() {
        RectF r = new RectF();
        path.computeBounds(r, true);
        return new ViewStateHolder(r.left, r.top, r.right, r.bottom);
    }
}
