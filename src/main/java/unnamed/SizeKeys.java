package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;

/** Size options of a camera use: MIN_SIZE is the target aspect ratio, SIZE_PRESET the resolution selector. */
public final class SizeKeys {
    public static final Config.Option MIN_SIZE = ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO;
    public static final Config.Option SIZE_PRESET = ImageOutputConfig.OPTION_RESOLUTION_SELECTOR;

    private SizeKeys() {
    }
}
