/*
 * Holds two separate IntSpec instances, both built by ComposeRuntime.of with 0.
 */
package unnamed;

public abstract class Defaults5 {
    public static final IntSpec zeroSpec = ComposeRuntime.of(0);
    public static final IntSpec secondZeroSpec = ComposeRuntime.of(0);
}
