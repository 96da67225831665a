package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;

/** A fixed copy of a CameraX config's options (an OptionsBundle). */
public final class ImmutableOptions extends ForwardingConfig {
    private ImmutableOptions(OptionsBundle bundle) {
        super(bundle);
    }

    public static ImmutableOptions from(Config config) {
        return new ImmutableOptions(OptionsBundle.from(config));
    }
}
