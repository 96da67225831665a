package unnamed;

import androidx.camera.core.impl.Quirk;

/** Camera quirk: flash captures on the ultra-wide camera come out underexposed (StateTask's device checks). */
public final class UltraWideFlashCaptureUnderexposureQuirk implements Quirk {
}
