package unnamed;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Config;

/**
 * The camera2 options of a use case config (CameraX's Camera2ImplConfig): the option keys, and the
 * capture request options picked out of config (buildOptions) or source (build).
 */
public final class CameraOptions extends OptionsWrapper {
    public static final Config.Option TEMPLATE_TYPE = Camera2ImplConfig.TEMPLATE_TYPE_OPTION;
    public static final Config.Option RATE_OPTION = Camera2ImplConfig.TEMPLATE_TYPE_OPTION;
    public static final Config.Option DEVICE_STATE_CALLBACK = Camera2ImplConfig.DEVICE_STATE_CALLBACK_OPTION;
    public static final Config.Option SESSION_STATE_CALLBACK = Camera2ImplConfig.SESSION_STATE_CALLBACK_OPTION;
    public static final Config.Option CAPTURE_CALLBACK = Camera2ImplConfig.SESSION_CAPTURE_CALLBACK_OPTION;
    public static final Config.Option SESSION_CAPTURE_CALLBACK = Camera2ImplConfig.SESSION_CAPTURE_CALLBACK_OPTION;
    /** The physical camera id. */
    public static final Config.Option TEXT_OPTION = Camera2ImplConfig.SESSION_PHYSICAL_CAMERA_ID_OPTION;
    /** The stream use case. */
    public static final Config.Option NUMBER_OPTION = Camera2ImplConfig.STREAM_USE_CASE_OPTION;

    public final byte kind;
    public Config source;

    public CameraOptions(byte kind) {
        this.kind = kind;
    }

    public Config buildOptions() {
        return new Camera2ImplConfig(config).getCaptureRequestOptions();
    }

    public Config build() {
        return new Camera2ImplConfig(source).getCaptureRequestOptions();
    }
}
