package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** A path to draw (graphicsPath), reused by its owner between draws; PathFactory makes one. */
public final class p7 {
    public final Path graphicsPath = new Path();

    /** Adds a rounded rectangle, each corner with its own radii (x high, y low, as FloatBits packs them). */
    public static void b(p7 path, RoundRect rect) {
        float[] radii = {
                FloatBits.x(rect.topLeftRadius), FloatBits.y(rect.topLeftRadius),
                FloatBits.x(rect.topRightRadius), FloatBits.y(rect.topRightRadius),
                FloatBits.x(rect.bottomRightRadius), FloatBits.y(rect.bottomRightRadius),
                FloatBits.x(rect.bottomLeftRadius), FloatBits.y(rect.bottomLeftRadius)};
        path.graphicsPath.addRoundRect(new RectF(rect.left, rect.top, rect.right, rect.bottom), radii, Path.Direction.CCW);
    }
}
