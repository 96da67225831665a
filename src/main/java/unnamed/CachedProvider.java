package unnamed;

/** A slot that keeps the one instance its provider made; instance is UNINITIALIZED until then. */
public final class CachedProvider implements InstanceProvider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public InstanceProvider provider;
}
