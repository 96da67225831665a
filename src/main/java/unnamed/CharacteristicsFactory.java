package unnamed;

/** The companion of CameraCharacteristicsWrapper (its FACTORY). */
public final class CharacteristicsFactory {
}
