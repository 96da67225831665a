package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;

/** Options of a camera use that puts out images: MODE is the mirror mode (-1 unset, 2 front camera only). */
public final class ImageOutputOptions {
    public static final Config.Option MODE = ImageOutputConfig.OPTION_MIRROR_MODE;

    private ImageOutputOptions() {
    }
}
