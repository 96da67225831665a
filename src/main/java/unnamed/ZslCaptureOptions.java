/*
 * Adds the zero-shutter-lag capture request setting on top of the base options, on devices where
 * ImageCapturePixelHDRPlusQuirk is registered, then submits the result as a config holder. The
 * setting follows the image capture mode found in the use case config.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;
import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.UseCaseConfig;

public final class ZslCaptureOptions extends Camera2OptionsApplier {
    public static final ZslCaptureOptions INSTANCE2 = new ZslCaptureOptions();

    @Override
    public final void applyOptions(UseCaseConfig builder, FlushTarget callbacks) {
        super.applyOptions(builder, callbacks);
        
        OptionsBuilder options = OptionsBuilder.create();
        ServiceRegistry registry = ServiceRegistry.getInstance();
        ImageCapturePixelHDRPlusQuirk quirk = (ImageCapturePixelHDRPlusQuirk) registry.get(ImageCapturePixelHDRPlusQuirk.class);
        
        // Without the quirk, or when the config has no capture mode, the options stay empty.
        if (quirk != null) {
            Option option = ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE;
            if (builder.containsOption(option)) {
                int zslMode = (Integer) builder.retrieveOption(option);
                // Mode 0 enables CONTROL_ENABLE_ZSL and mode 1 disables it; any other mode leaves
                // it unset.
                if (zslMode == 0) {
                    CaptureRequest.Key<Boolean> key = CaptureRequest.CONTROL_ENABLE_ZSL;
                    Option captureOption = AnimationUtils2.toOption(key);
                    Boolean value = Boolean.TRUE;
                    options.set(captureOption, value);
                } else if (zslMode == 1) {
                    CaptureRequest.Key<Boolean> key = CaptureRequest.CONTROL_ENABLE_ZSL;
                    Option captureOption = AnimationUtils2.toOption(key);
                    Boolean value = Boolean.FALSE;
                    options.set(captureOption, value);
                }
            }
        }
        
        // The holder is submitted in every case, even with empty options.
        ConfigFactory config = ConfigFactory.create(options);
        ConfigHolder holder = new ConfigHolder((byte) 5);
        holder.config = config;
        callbacks.submit(holder);
    }
}
