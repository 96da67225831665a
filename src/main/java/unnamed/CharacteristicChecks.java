package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Checks on a camera's characteristics (the device quirk checks in StateTask). */
public final class CharacteristicChecks {
    private CharacteristicChecks() {
    }

    /** True when the camera reports the LEGACY hardware level. */
    public static boolean isLegacy(Object characteristics) {
        Object level = ((CharacteristicReader) characteristics).get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && ((Integer) level).intValue() == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
