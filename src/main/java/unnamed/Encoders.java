package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * A set's join payload, carried by a QR code or a tessera://join link: the host's 8-byte id, its
 * 32-byte public key, the pairing secret, the channel the guest is sent to (null: none) and the
 * host's address hint (null: none).
 */
public final class Encoders {
    public static final Base64.Encoder BASE64 = Base64.getUrlEncoder().withoutPadding();
    public final byte[] hostId;
    public final byte[] hostKey;
    public final byte[] pairingSecret;
    public final Deck channelType;
    public final String serviceType;

    public Encoders(byte[] hostId, byte[] hostKey, byte[] pairingSecret, Deck channelType, String serviceType) {
        this.hostId = hostId;
        this.hostKey = hostKey;
        this.pairingSecret = pairingSecret;
        this.channelType = channelType;
        this.serviceType = serviceType;
    }

    /** Layout: id, key, secret length and secret, channel (0 none, else ordinal + 1), hint bytes. */
    public final String encode() {
        byte[] hint = serviceType == null ? new byte[0] : serviceType.getBytes(StandardCharsets.UTF_8);
        ByteBuffer out = ByteBuffer.allocate(42 + pairingSecret.length + hint.length);
        out.put(hostId).put(hostKey).put((byte) pairingSecret.length).put(pairingSecret);
        out.put((byte) (channelType == null ? 0 : channelType.ordinal() + 1)).put(hint);
        return "tessera://join?p=" + BASE64.encodeToString(out.array());
    }
}
