package unnamed;

/** Kind 1: SessionHost's observer, holding the host it reports on. */
public final class HostObserver {
    public final byte kind;
    public SessionHost host;

    public HostObserver(byte kind) {
        this.kind = kind;
    }
}
