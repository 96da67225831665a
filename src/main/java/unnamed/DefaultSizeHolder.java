/*
 * Holds one shared default DensityImpl built from the values 1.0 and 1.0.
 */
package unnamed;

public abstract class DefaultSizeHolder {
   public static final DensityImpl DEFAULT_SIZE = BuildersKt.create(1.0F, 1.0F);
}
