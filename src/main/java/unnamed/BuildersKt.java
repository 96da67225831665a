/*
 * Makes a DensityImpl holding the given density and font scale.
 */
package unnamed;

public abstract class BuildersKt {
    public static DensityImpl create(float density, float fontScale) {
        DensityImpl value = new DensityImpl();
        value.density = density;
        value.fontScale = fontScale;
        return value;
    }
}
