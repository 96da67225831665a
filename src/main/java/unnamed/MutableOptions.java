/*
 * Builds CameraX configs: create starts empty and copyOf starts from another config's options;
 * every write path, including both insertOption overloads and removeOption, goes to the one
 * bundle, which is also handed to the superclass.
 */
package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;

/** A CameraX config that options are put in (a MutableOptionsBundle); insert is insertOption. */
public final class MutableOptions extends ForwardingConfig implements MutableConfig, AppConfig {
    private final MutableOptionsBundle bundle;

    private MutableOptions(MutableOptionsBundle bundle) {
        // The same bundle serves reads through the superclass and writes here.
        super(bundle);
        this.bundle = bundle;
    }

    /**
     * The constructor is private, so instances come only from create and copyOf.
     */
    public static MutableOptions create() {
        return new MutableOptions(MutableOptionsBundle.create());
    }

    /** A copy of config's options. */
    public static MutableOptions copyOf(Config config) {
        return new MutableOptions(MutableOptionsBundle.from(config));
    }

    /**
     * insert, put and the one-argument insertOption all make the same call.
     */
    public void insert(Config.Option option, Object value) {
        bundle.insertOption(option, value);
    }

    /** insert under the preview defaults' name (DefaultsHolder). */
    public void put(Config.Option option, Object value) {
        bundle.insertOption(option, value);
    }

    @Override
    public <ValueT> void insertOption(Config.Option<ValueT> option, ValueT value) {
        bundle.insertOption(option, value);
    }

    @Override
    public <ValueT> void insertOption(Config.Option<ValueT> option, Config.OptionPriority priority, ValueT value) {
        bundle.insertOption(option, priority, value);
    }

    @Override
    public <ValueT> ValueT removeOption(Config.Option<ValueT> option) {
        return bundle.removeOption(option);
    }
}
