package unnamed;

/** Names a policy's mode. */
public final class ModeDescriptor {
    public final String name;

    public ModeDescriptor(String name) {
        this.name = name;
    }
}
