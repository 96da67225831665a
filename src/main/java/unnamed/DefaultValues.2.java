package unnamed;

public abstract class DefaultValues {
    /**
     * Created once at class initialization and shared by all users.
     */
    public static final ChainValue ZERO_VALUE = NodeChain.create(0);
}
