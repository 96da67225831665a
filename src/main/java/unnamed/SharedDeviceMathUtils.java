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

    /**
     * The transform of colours from src to dst (perceptual intent): a space to itself leaves a
     * colour as it is; any other pair goes through XYZ.
     */
    public static ColorTransform createColorTransform(ColorSpace src, ColorSpace dst) {
        if (src == dst) {
            return new SameSpaceTransform(src);
        }
        return new ColorTransform(src, dst, 0);
    }

    /** An RGB space adapted to the D50 white point that transforms between spaces meet at. */
    public static ColorSpaceModel convertToSrgb(ColorSpaceModel space) {
        return space instanceof RgbColorSpace ? ((RgbColorSpace) space).adapt(CommonUtils.D50) : space;
    }

    /** A background of the colour in the shape (ModifierUtils.background). */
    public static Chainable withBackgroundColor(Chainable modifier, long color, ShapeHolder shape) {
        return ModifierUtils.background(modifier, color, shape);
    }
}
