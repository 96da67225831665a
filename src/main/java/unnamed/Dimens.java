package unnamed;

/**
 * Only exposes the shared Companion instance; cannot be instantiated.
 */
public abstract class Dimens {
   public static final DimensCompanion Companion = new DimensCompanion();
}
