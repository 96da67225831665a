package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

/** A config that answers from the config it wraps. */
public abstract class OptionsWrapper implements ReadableConfig {
    public Config config;

    @Override
    public Config getConfig() {
        return config;
    }
}
