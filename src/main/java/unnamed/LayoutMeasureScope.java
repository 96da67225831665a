package unnamed;

import java.util.Map;

public interface LayoutMeasureScope extends DensityScale
{

    /**
     * Shorthand for measureContent with the fourth argument null and callback passed last.
     */
    default LayoutMeasureResult measure(
            int i,
            int j,
            Map map,
            Callback callback)
    {
        return measureContent(
                i,
                j,
                map,
                null,
                callback);
    }

    LayoutMeasureResult measureContent(
            int i,
            int j,
            Map map,
            Callback callback,
            Callback callback2);

    LayoutDir getLayoutDirection();

    boolean isLookahead();
}
