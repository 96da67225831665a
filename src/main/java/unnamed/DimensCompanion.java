package unnamed;

/**
 * Dimens' companion object; it has no members of its own.
 */
public final class DimensCompanion {
}
