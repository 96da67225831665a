package unnamed;

/** Makes a component's provider slots. */
public final class Providers {
    private Providers() {
    }

    /** The slot for id: a SwitchingProvider kept once made. */
    public static InstanceProvider create(ComposeContext component, int id) {
        CachedProvider cached = new CachedProvider();
        cached.provider = new SwitchingProvider(component, id);
        return cached;
    }
}
