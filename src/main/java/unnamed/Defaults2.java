/*
 * Holds one shared value created by ComposeRuntime.createValue with 0.
 */
package unnamed;

public abstract class Defaults2 {
    public static final Marker zeroValue = ComposeRuntime.createValue(0);
}
