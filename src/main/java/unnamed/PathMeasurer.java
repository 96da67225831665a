package unnamed;

import android.graphics.PathMeasure;

/** Holds the platform PathMeasure that measures a path's length and positions along it. */
public final class PathMeasurer {
    public PathMeasure measure;
}
