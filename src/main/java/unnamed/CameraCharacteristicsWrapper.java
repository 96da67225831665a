package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's characteristics as the quirk, flash and AF checks read them. */
public class CameraCharacteristicsWrapper implements CameraMetadata {
    // The checks run on these characteristics (CharacteristicChecks has only static members).
    public static final Class CHECKS = CharacteristicChecks.class;
    /** The wrapper's companion. */
    public static final CharacteristicsFactory FACTORY = new CharacteristicsFactory();
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
