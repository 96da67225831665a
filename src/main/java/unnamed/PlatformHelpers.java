package unnamed;

import android.graphics.BlendMode;

public final class PlatformHelpers {
    /**
     * The platform blend mode for a blend mode code. The codes follow BlendMode's order (0 CLEAR,
     * 1 SRC, 3 SRC_OVER ... 28 LUMINOSITY); an unknown code gives SRC_OVER.
     */
    public static BlendMode toBlendMode(int blendMode) {
        BlendMode[] modes = BlendMode.values();
        return blendMode >= 0 && blendMode < modes.length ? modes[blendMode] : BlendMode.SRC_OVER;
    }
}
