/*
 * Wraps one MutableOptions store; each set inserts an option and value into it, and callers read
 * the result from the public options field.
 */
package unnamed;

import androidx.camera.core.impl.Config;

/** Collects capture request options (CameraX's Camera2ImplConfig.Builder). */
public final class OptionsBuilder {
    public final MutableOptions options = MutableOptions.create();

    public static OptionsBuilder create() {
        return new OptionsBuilder();
    }

    public void set(Config.Option option, Object value) {
        options.insert(option, value);
    }
}
