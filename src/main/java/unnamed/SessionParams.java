package unnamed;

/**
 * One guest's channel as both sides derive it from the hello (KeyDerivation): the channel id, the
 * key sealing the hello, and a key for each direction.
 */
public final class SessionParams {
    public static final byte[] EMPTY = new byte[0];
    public final int id;
    public final byte[] key;
    public final byte[] clientKey;
    public final byte[] serverKey;
    /** The host's name, once its reply has told it; null until then. */
    public volatile String name;

    public SessionParams(int id, byte[] key, byte[] clientKey, byte[] serverKey) {
        this.id = id;
        this.key = key;
        this.clientKey = clientKey;
        this.serverKey = serverKey;
    }
}
