package unnamed;

/**
 * One way to reach one peer: a socket address, a GATT connection, the USB accessory or a relay
 * through another peer (relayId).
 */
public interface Endpoint {
    boolean send(byte[] data);

    ConnectionType getType();

    Integer getRelayId();
}
