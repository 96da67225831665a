package unnamed;

/** An X25519 key pair: 32-byte secret and public keys. */
public final class KeyPairBytes {
    public final byte[] secret;
    public final byte[] publicKey;

    public KeyPairBytes(byte[] secret, byte[] publicKey) {
        this.secret = secret;
        this.publicKey = publicKey;
    }
}
