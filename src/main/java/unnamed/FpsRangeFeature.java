/*
 * Declares a feature with a shared constant FPS_RANGE from 30 to 30, while toString always reports
 * minFps and maxFps as 0.
 */
package unnamed;

import android.util.Range;

public final class FpsRangeFeature extends AbstractPolicy {
    @Override
    public final String toString() {
        return ("FpsRangeFeature"
            + ("(minFps=" + 0)
            + ", maxFps=" + 0
            + ")"
        );
    }

    public static final Range FPS_RANGE;

    static {
        Range fpsRange = new Range(Integer.valueOf(30), Integer.valueOf(30));

        FPS_RANGE = fpsRange;
    }
}
