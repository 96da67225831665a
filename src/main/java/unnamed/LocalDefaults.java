package unnamed;

public abstract class LocalDefaults {
    public static final TriFunction DEFAULT_LOCAL;

    static {
        DefaultLocalFunction function = DefaultLocalFunction.INSTANCE;
        // The function is checked to take exactly three arguments before it is stored.
        FunctionChecks.checkArity(3, function);
        DEFAULT_LOCAL = function;
    }
}
