/*
 * Holds the shared default overlay type, set to the Scrim constant.
 */
package unnamed;

public abstract class ScrimDefaults {
   public static final OverlayType DEFAULT_SCRIM = OverlayType.Scrim;
}
