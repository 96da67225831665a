/*
 * Window insets view backed by a platform WindowInsets. Bounding-rect queries first translate the
 * library's inset type mask through InsetTypes.toPlatformType and then ask the platform object.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class DisplayCutoutInsets extends WindowInsetsBase {

    public DisplayCutoutInsets(InsetsHost host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    public DisplayCutoutInsets(InsetsHost host, DisplayCutoutInsets other) {
        super(host, other);
    }

    @Override
    public List<Rect> getBoundingRects(int type) {
        return platformInsets.getBoundingRects(InsetTypes.toPlatformType(type));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        return platformInsets.getBoundingRectsIgnoringVisibility(InsetTypes.toPlatformType(type));
    }

    /**
     * Leaves the wrapped insets unchanged.
     */
    @Override
    public void consumeAll() {
    }
}
