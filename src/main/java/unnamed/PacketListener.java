package unnamed;

/** Receives what a transport hears: datagrams, endpoints found, and endpoints closed. */
public interface PacketListener {
    void onPacket(Endpoint source, byte[] data);

    void onEndpoint(Endpoint endpoint);

    void onConnectionClosed(Endpoint endpoint);
}
