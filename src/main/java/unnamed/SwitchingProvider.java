package unnamed;

/** A slot of a camera-pipe component that makes the instance its id names. */
public final class SwitchingProvider implements InstanceProvider {
    public final ComposeContext component;
    public final int id;

    public SwitchingProvider(ComposeContext component, int id) {
        this.component = component;
        this.id = id;
    }
}
