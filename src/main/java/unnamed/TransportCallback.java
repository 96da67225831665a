package unnamed;

/**
 * What a guest's transports hear, handed to its connection: packets go to the connection, a
 * host endpoint found is sent the hello (the connection's cookie), and a closed endpoint stops
 * being one of the connection's peers.
 */
public final class TransportCallback implements PacketListener {
    public SessionHost host;

    @Override
    public final void onPacket(Endpoint source, byte[] data) {
        host.session.onPacket(source, data);
    }

    @Override
    public final void onEndpoint(Endpoint endpoint) {
        endpoint.send(host.session.cookie);
    }

    @Override
    public final void onConnectionClosed(Endpoint endpoint) {
        StreamConnection session = host.session;
        synchronized (session.lock) {
            session.transport.peers.remove(endpoint);
        }
    }
}
