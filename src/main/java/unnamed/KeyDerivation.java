package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The hello's key schedule, the same on host and guest: HKDF-SHA256 of the X25519 shared secret,
 * salted with the invite's pairing secret, over the host's and the guest's public keys.
 */
public final class KeyDerivation {
    private KeyDerivation() {
    }

    public static SessionParams derive(byte[] shared, byte[] secret, byte[] hostKey, byte[] guestKey) {
        byte[] keys = CryptoHelper.deriveKey(shared, secret, ArrayUtil.concat(hostKey, guestKey), 100);
        int id = ByteBuffer.wrap(keys, 0, 4).getInt();
        return new SessionParams(id, Arrays.copyOfRange(keys, 4, 36), Arrays.copyOfRange(keys, 36, 68), Arrays.copyOfRange(keys, 68, 100));
    }
}
