package unnamed;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableTagBundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The capture config a session setup fills in (CameraX's CaptureConfig.Builder): its template
 * type, options, tags, surfaces and capture callbacks; build() makes the CaptureConfig.
 */
public class FlushTarget {
    public final byte kind;
    /** The options; Camera2ConfigBuilder replaces them with a MutableOptions copy. */
    public Config options = MutableOptions.create();
    public int templateType = CaptureConfig.TEMPLATE_TYPE_NONE;
    /** The template type Camera2OptionsApplier sets; used when templateType is unset. */
    public int rate = CaptureConfig.TEMPLATE_TYPE_NONE;
    public final MutableTagBundle tags = MutableTagBundle.create();
    public final Set surfaces = new HashSet();
    /** The same set as surfaces. */
    public final Set outputs = surfaces;
    public Object modeOptions;
    public final ArrayList callbacks = new ArrayList();

    public FlushTarget(byte kind) {
        this.kind = kind;
    }

    public void addTags(androidx.camera.core.impl.TagBundle bundle) {
        tags.addTagBundle(bundle);
    }

    /** Puts every option of config into the options (a later value replaces an earlier one). */
    public void addOptions(Config config) {
        if (!(options instanceof MutableOptions)) {
            options = MutableOptions.copyOf(options);
        }
        MutableOptions target = (MutableOptions) options;
        for (Config.Option option : config.listOptions()) {
            target.insert(option, config.retrieveOption(option));
        }
    }

    public void addImplementationOptions(Config config) {
        addOptions(config);
    }

    /** Options handed over in a ConfigHolder (ZslCaptureOptions). */
    public void submit(ConfigHolder holder) {
        addOptions((Config) holder.config);
    }

    public void addCaptureCallback(CameraCaptureCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void addCallback(CaptureCallbackHolder holder) {
        CaptureCallbackAdapter adapter = new CaptureCallbackAdapter();
        adapter.callback = holder.callback;
        addCaptureCallback(adapter);
    }

    public CaptureConfig build() {
        CaptureConfig.Builder builder = new CaptureConfig.Builder();
        builder.setTemplateType(templateType != CaptureConfig.TEMPLATE_TYPE_NONE ? templateType : rate);
        builder.setImplementationOptions(options);
        builder.addAllTags(tags);
        builder.addAllCameraCaptureCallbacks(callbacks);
        return builder.build();
    }
}
