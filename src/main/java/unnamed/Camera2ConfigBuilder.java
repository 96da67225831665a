/*
 * Turns a use-case configuration into a capture-session configuration in two phases. createFrom
 * first seeds a fresh builder from the use case: the callbacks and template of its default session
 * config, a preview tonemap option when a registered quirk applies, the template type, state and
 * capture callbacks, stabilization modes and two extra options. Callers then add surfaces and
 * options to the inherited state. build finally snapshots the accumulated lists and state into a
 * CaptureSessionConfig. The callback lists stay free of duplicates because each add is preceded by
 * a contains check.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig.OptionUnpacker;
import androidx.camera.core.impl.UseCaseConfig;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class Camera2ConfigBuilder extends CameraStreamSetup {
    /**
     * Without a session option unpacker the use case cannot be unpacked. In that case it calls
     * fail with the target name, falling back to the config's toString, and returns null if fail
     * returns.
     */
    public static Camera2ConfigBuilder createFrom(UseCaseConfig config, Size resolution) {
        if ((OptionUnpacker) config.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, null) != null) {
            Camera2ConfigBuilder builder = new Camera2ConfigBuilder();
            // Forces a NullPointerException on a null resolution before any state changes.
            resolution.getClass();
            CaptureSessionConfig defaultConfig = (CaptureSessionConfig) (Object) config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, null);
            Config options = OptionsBundle.emptyBundle();
            options.getClass();
            // Template type of an empty session config, used when neither the default config nor
            // the use case sets one.
            int templateType = CaptureSessionConfig.empty().template.getTemplateType();
            ArrayList sessionCallbacks = builder.inputs;
            ArrayList deviceCallbacks = builder.outputs;
            FlushTarget state = builder.state;
            // When present, the default session config contributes its device and session
            // callbacks and its tag bundle. Its implementation options replace the empty bundle.
            if (defaultConfig != null) {
                CaptureConfig template = defaultConfig.template;
                templateType = template.getTemplateType();
                Iterator deviceIterator = defaultConfig.outputs.iterator();

                while (deviceIterator.hasNext()) {
                    CameraDevice.StateCallback callback = (CameraDevice.StateCallback) deviceIterator.next();
                    if (!deviceCallbacks.contains(callback)) {
                        deviceCallbacks.add(callback);
                    }
                }

                Iterator sessionIterator = defaultConfig.inputs.iterator();

                while (true) {
                    if (!sessionIterator.hasNext()) {
                        state.addTags(template.getTagBundle());
                        options = template.getImplementationOptions();
                        break;
                    }

                    CameraCaptureSession.StateCallback callback = (CameraCaptureSession.StateCallback) sessionIterator.next();
                    if (!sessionCallbacks.contains(callback)) {
                        sessionCallbacks.add(callback);
                    }
                }
            }

            // From here on, state.options is treated as MutableOptions, which the casts in the
            // stabilization inserts below rely on.
            state.options = MutableOptions.copyOf(options);
            if (config instanceof PreviewConfig) {
                Rational targetRatio = AspectRatios.TARGET;
                // The tonemap option is added only for preview use cases, only while the quirk is
                // registered, and only when width:height differs from the target ratio.
                if (((PreviewPixelHDRnetQuirk) ServiceRegistry.getInstance().get(PreviewPixelHDRnetQuirk.class)) != null) {
                    Rational ratio = AspectRatios.TARGET;
                    int width = resolution.getWidth();
                    int height = resolution.getHeight();
                    // The quirk applies only when the resolution differs from the target ratio
                    if (!Objects2.areEqual(ratio, new Rational(width, height))) {
                        MutableOptions tonemapOptions = MutableOptions.create();
                        CaptureRequest.Key<Integer> key = CaptureRequest.TONEMAP_MODE;
                        key.getClass();
                        Integer tonemapMode = 2;
                        tonemapOptions.insert(AnimationUtils2.optionFor(key), tonemapMode);
                        Object templateOption = CameraOptions.TEMPLATE_TYPE;
                        OptionsBundle bundle = OptionsBundle.from(tonemapOptions);
                        OptionsWrapper tonemapWrapper = new CameraOptions((byte) 5);
                        tonemapWrapper.config = bundle;
                        state.addOptions(tonemapWrapper);
                    }
                }
            }

            CameraOptions cameraOptions = new CameraOptions((byte) 5);
            cameraOptions.config = config;
            // The use case's own template type overrides the one taken from the default config or
            // the empty config. A non-number value fails at the Number cast.
            Object templateValue = config.retrieveOption(CameraOptions.TEMPLATE_TYPE, templateType);
            templateValue.getClass();
            state.templateType = ((Number) templateValue).intValue();
            // The use case's device and session callbacks go after those from the default config,
            // and are skipped if already present.
            CameraDevice.StateCallback deviceCallback = (CameraDevice.StateCallback) config.retrieveOption(CameraOptions.DEVICE_STATE_CALLBACK, null);
            if (deviceCallback != null && !deviceCallbacks.contains(deviceCallback)) {
                deviceCallbacks.add(deviceCallback);
            }

            CameraCaptureSession.StateCallback sessionCallback = (CameraCaptureSession.StateCallback) config.retrieveOption(CameraOptions.SESSION_STATE_CALLBACK, null);
            if (sessionCallback != null && !sessionCallbacks.contains(sessionCallback)) {
                sessionCallbacks.add(sessionCallback);
            }

            CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) config.retrieveOption(CameraOptions.CAPTURE_CALLBACK, null);
            // A capture callback is wrapped once, and that same adapter is registered both on the
            // state and in the builder's listeners.
            if (captureCallback != null) {
                CaptureCallbackAdapter adapter = new CaptureCallbackAdapter();
                adapter.callback = captureCallback;
                // The fence publishes the adapter's callback field before the adapter is handed
                // out.
                VarHandle.storeStoreFence();
                state.addCaptureCallback(adapter);
                ArrayList listeners = builder.listeners;
                if (!listeners.contains(adapter)) {
                    listeners.add(adapter);
                }
            }

            // A stabilization mode is stored only when it is non-zero, so a zero mode leaves
            // whatever state.options already holds.
            int primaryMode = config.getPreviewStabilizationMode();
            if (primaryMode != 0 && primaryMode != 0) {
                Option primaryKey = UseCaseConfig.OPTION_PREVIEW_STABILIZATION_MODE;
                Integer boxedPrimary = primaryMode;
                ((MutableOptions) state.options).insert(primaryKey, boxedPrimary);
            }

            int secondaryMode = config.getVideoStabilizationMode();
            if (secondaryMode != 0 && secondaryMode != 0) {
                Option secondaryKey = UseCaseConfig.OPTION_VIDEO_STABILIZATION_MODE;
                Integer boxedSecondary = secondaryMode;
                ((MutableOptions) state.options).insert(secondaryKey, boxedSecondary);
            }

            // The text and number options are copied only when set, into a separate bundle added
            // after the options above.
            MutableOptions extraOptions = MutableOptions.create();
            Option textKey = CameraOptions.TEXT_OPTION;
            String text = (String) config.retrieveOption(textKey, null);
            if (text != null) {
                extraOptions.insert(textKey, text);
            }

            Option numberKey = CameraOptions.NUMBER_OPTION;
            Long number = (Long) config.retrieveOption(numberKey, null);
            if (number != null) {
                extraOptions.insert(numberKey, number.longValue());
            }

            state.addOptions(extraOptions);
            // The wrapper around the whole use-case config is added last.
            state.addOptions(cameraOptions.buildOptions());
            return builder;
        }

        String fallbackName = config.toString();
        ErrorUtils.fail((String) config.retrieveOption(TargetConfig.TARGET_NAME, fallbackName), "Implementation is missing option unpacker for ");
        return null;
    }

    public final void addCameraCallback(Config callback) {
        this.state.addOptions(callback);
    }

    /**
     * Records the surface spec, with the given dynamic range and index, in pending and the output
     * in the state's surfaces set. A null dynamic range records nothing and goes to failNull.
     */
    public final void addSurface(OutputConfig output, DynamicRange dynamicRange, int index) {
        SurfaceSpecBuilder spec = SurfaceSpec.builder(output);
        if (dynamicRange != null) {
            spec.dynamicRange = dynamicRange;
            spec.index = index;
            SurfaceSpec built = spec.build();
            this.pending.add(built);
            ((HashSet) this.state.surfaces).add(output);
            return;
        }

        Preconditions.failNull("Null dynamicRange");
    }

    /**
     * Each list is copied into a new ArrayList, so builder changes after build do not alter the
     * returned config. The state builds its own capture config.
     */
    public final CaptureSessionConfig build() {
        ArrayList pendingCopy = new ArrayList(this.pending);
        ArrayList outputsCopy = new ArrayList(this.outputs);
        ArrayList inputsCopy = new ArrayList(this.inputs);
        ArrayList listenersCopy = new ArrayList(this.listeners);
        return new CaptureSessionConfig(pendingCopy, outputsCopy, inputsCopy, listenersCopy, this.state.build(), this.config, this.inputConfig, this.index, this.session);
    }
}
