package unnamed;

/**
 * A plain monitor to synchronize on.
 */
public final class LockObject {
    public final byte kind;

    public LockObject() {
        this.kind = 0;
    }

    public LockObject(byte kind) {
        this.kind = kind;
    }
}
