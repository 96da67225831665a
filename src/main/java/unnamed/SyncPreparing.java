package unnamed;

/** A sync was asked for; the host is getting the phones ready. */
public final class SyncPreparing implements ListeningSpec {
    public static final SyncPreparing INSTANCE = new SyncPreparing();

    @Override
    public final String toString() {
        return "Preparing";
    }
}
