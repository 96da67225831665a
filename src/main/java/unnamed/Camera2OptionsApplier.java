/*
 * Copies capture settings from a use-case configuration onto a FlushTarget through the shared
 * INSTANCE. Values from the optional CaptureSettings are applied first, then the mode options, the
 * rate, the session capture callback and last the built implementation options.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.MutableTagBundle;
import androidx.camera.core.impl.UseCaseConfig;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

public class Camera2OptionsApplier {
    public static final Camera2OptionsApplier INSTANCE = new Camera2OptionsApplier();

    /**
     * Copies the capture settings, tags, outputs and capture callback held by the options onto the target.
     *
     * @param options The source options.
     * @param target  The target to apply settings and options to.
     */
    public void applyOptions(UseCaseConfig options, FlushTarget target) {
        CaptureSettings flags = (CaptureSettings) options.retrieveOption(OptionKeys.CAPTURE_SETTINGS, null);
        CaptureMode mode = CaptureMode.DEFAULT;
        // This fallback rate is the template type of a freshly built FlushTarget, used when
        // neither settings nor RATE_OPTION give one.
        int rate = new FlushTarget((byte) 0).build().getTemplateType();
        if (flags != null) {
            rate = flags.rate;
            target.addOptions(flags.options);
            mode = flags.mode;
            ParameterBundle parameters = flags.parameters;
            // Each parameter value is copied into the target's tags under its String key.
            for (Object key : ((Map) parameters.values).keySet()) ((MutableTagBundle) target.tags).putTag((String) key, parameters.values.get(key));
            Iterable iterable = Collections.unmodifiableList(flags.outputs);
            for (OutputConfig outputConfig : (Iterable<OutputConfig>) iterable) {
                ((HashSet) target.outputs).add(outputConfig);
            }
        }
        // Runs with or without settings; without them the target gets the options for
        // CaptureMode.DEFAULT.
        target.modeOptions = ModeConverter.toOptions(mode);
        CameraOptions optionsBuilder = new CameraOptions((byte) 5);
        optionsBuilder.source = options;
        // An explicit RATE_OPTION overrides both fallbacks: with a settings rate of 3 and
        // RATE_OPTION 1 the target rate is 1, and with no RATE_OPTION it is 3.
        Object valueOrDefault = options.retrieveOption(CameraOptions.RATE_OPTION, rate);
        target.rate = ((Number) valueOrDefault).intValue();
        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) options.retrieveOption(CameraOptions.SESSION_CAPTURE_CALLBACK, null);
        if (callback != null) {
            CaptureCallbackHolder holder = new CaptureCallbackHolder();
            holder.callback = callback;
            // The fence orders the write of holder.callback before the holder is handed to the
            // target.
            VarHandle.storeStoreFence();
            target.addCallback(holder);
        }
        target.addImplementationOptions(optionsBuilder.build());
    }
}
