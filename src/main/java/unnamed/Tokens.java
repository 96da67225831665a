package unnamed;

import java.util.Arrays;

/** The Wi-Fi Aware proof of an invite: the first 16 bytes of digest(host id, invite secret). */
public final class Tokens {
    private Tokens() {
    }

    public static byte[] derive(byte[] hostId, byte[] secret) {
        return Arrays.copyOf(CryptoHelper.digest(new byte[][]{hostId, secret}), 16);
    }
}
