/*
 * Shared constants: a singleton, the default ValueSet and the value NodeChain.create(0) returns.
 */
package unnamed;

public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();
    public static final ValueSet DEFAULT = ValueSet.DEFAULT;
    public static final ChainValue ZERO_VALUE = NodeChain.create(0);
}
