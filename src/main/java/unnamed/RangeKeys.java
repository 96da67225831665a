package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageInputConfig;

/** The dynamic range option of a camera use. */
public final class RangeKeys {
    public static final Config.Option DYNAMIC_RANGE = ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE;

    private RangeKeys() {
    }
}
