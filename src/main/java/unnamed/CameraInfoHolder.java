package unnamed;

/** A camera's info as the flash check reads it: its characteristics. */
public class CameraInfoHolder {
    public CameraCharacteristicsWrapper characteristics;
}
