package unnamed;

import java.util.Objects;

/**
 * A peer reached through a sharing peer (LinkManager.handleRelayed): what is sent to it goes to the
 * relay (channelId) wrapped with the id the relay knows it by (peerId) and its transport (type).
 * Equal fields make the same endpoint, so each relayed packet can build a fresh one.
 */
public final class CleanupCallback implements Endpoint {
    public LinkManager manager;
    public int channelId;
    public int peerId;
    public ConnectionType type;

    @Override
    public final boolean send(byte[] data) {
        Peer relay = (Peer) manager.peers.get(channelId);
        if (relay == null) {
            return false;
        }
        relay.header.sendToPeers(PacketCodec.relayed(type.code, peerId, data), manager.clock.invoke(), false);
        return true;
    }

    @Override
    public final ConnectionType getType() {
        return type;
    }

    @Override
    public final Integer getRelayId() {
        return channelId;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CleanupCallback && ((CleanupCallback) other).channelId == channelId
                && ((CleanupCallback) other).peerId == peerId && ((CleanupCallback) other).type == type;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(channelId, peerId, type);
    }
}
