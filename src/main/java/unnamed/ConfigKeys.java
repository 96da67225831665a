package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfig;

/** Options of the preview's default config: FIRST is the surface occupancy priority, ENABLED turns high resolution off. */
public final class ConfigKeys {
    public static final Config.Option FIRST = UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY;
    public static final Config.Option ENABLED = UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED;

    private ConfigKeys() {
    }
}
