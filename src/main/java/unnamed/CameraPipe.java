package unnamed;

/** A camera pipe: its component (ComposeContext), its id (counted from 1) and its lock. */
public final class CameraPipe {
    public CameraPipeComponent component;
    public int id;
    public Object lock;
}
