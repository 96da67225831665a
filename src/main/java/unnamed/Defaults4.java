/*
 * Holds one shared ParamSpec built from 15 and Presets.DEFAULT.
 */
package unnamed;

public abstract class Defaults4 {
   public static final ParamSpec DEFAULT_PARAMS = new ParamSpec(15, Presets.DEFAULT);
}
