package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;

/**
 * Static helpers of several libraries under one name. The device checks forward to CameraX's
 * ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.
 */
public final class SharedDeviceMathUtils {
    public static boolean isQuirkyBluDevice() {
        return ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.isBluStudioX10();
    }

    public static boolean isQuirkyItelDevice() {
        return ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.isItelW6004();
    }

    public static boolean isQuirkyVivoDevice() {
        return ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.isVivo1805();
    }

    public static boolean isQuirkyPositivoDevice() {
        return ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.isPositivoTwist2Pro();
    }

    /** The value of key where scope reads it (a computed local's default reading another local). */
    public static Object resolveCompositionValue(androidx.compose.runtime.CompositionLocalAccessorScope scope, androidx.compose.runtime.CompositionLocal key) {
        return scope.getCurrentValue(key);
    }
}
