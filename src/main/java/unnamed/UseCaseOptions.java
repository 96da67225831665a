/*
 * Holds CameraX's capture-type option key as a constant; the private constructor blocks
 * instantiation.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfig;

/** Options every camera use has. */
public final class UseCaseOptions {
    public static final Config.Option CAPTURE_TYPE = UseCaseConfig.OPTION_CAPTURE_TYPE;

    private UseCaseOptions() {
    }
}
