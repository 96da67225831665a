package unnamed;

/**
 * Only exposes the shared Companion instance; cannot be instantiated.
 */
public abstract class Dimens {
   public static final DimensCompanion Companion = new DimensCompanion();

   /** A rectangle with corners rounded by radius dp. */
   public static ShapeHolder rounded(float radius) {
      return new ShapeHolder(radius);
   }
}
