package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** Reads one camera characteristic; null when the camera does not report it. */
public interface CharacteristicReader {
    Object get(CameraCharacteristics.Key key);
}
