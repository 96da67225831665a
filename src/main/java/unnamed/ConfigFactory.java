package unnamed;

import androidx.camera.core.impl.OptionsBundle;

/** The options an OptionsBuilder collected, as a config. */
public final class ConfigFactory extends OptionsWrapper {
    public static ConfigFactory create(OptionsBuilder builder) {
        ConfigFactory factory = new ConfigFactory();
        factory.config = OptionsBundle.from(builder.options);
        return factory;
    }
}
