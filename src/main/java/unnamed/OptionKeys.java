package unnamed;

import androidx.camera.core.impl.Config;

/** Option keys of the program's own use case configs. */
public final class OptionKeys {
    public static final Config.Option CAPTURE_SETTINGS = Config.Option.create("camerax.core.useCase.captureSettings", CaptureSettings.class);
}
