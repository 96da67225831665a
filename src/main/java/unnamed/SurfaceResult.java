package unnamed;

import android.view.Surface;

/** What became of a provided surface: 0 used, 1 request cancelled, 2 invalid, 3 already provided, 4 not provided. */
public final class SurfaceResult {
    public int resultCode;
    public Surface surface;

    public static SurfaceResult of(int resultCode, Surface surface) {
        SurfaceResult result = new SurfaceResult();
        result.resultCode = resultCode;
        result.surface = surface;
        return result;
    }
}
