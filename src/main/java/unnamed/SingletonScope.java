package unnamed;

public final class SingletonScope
extends ScopeBase {
    /**
     * Single shared instance; callers use INSTANCE rather than constructing.
     */
    public static final SingletonScope INSTANCE = new SingletonScope();
}
