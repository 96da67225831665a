package unnamed;

/**
 * A camera's characteristics as the quirk checks read them (StateTask); the same reader the flash
 * and AF checks use (CommonUtils), so the characteristics wrapper implements this one.
 */
public interface CameraMetadata extends CharacteristicReader {
}
