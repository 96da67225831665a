package unnamed;

import java.util.LinkedHashMap;

/**
 * One endpoint of a secure channel (AudioChannel.peers) and what is measured on it: round trip
 * and its variance (negative: no pong yet), a ring of ping losses, duplicate lag (negative: none
 * seen), and the times of the last packet, pong, ping and ack. Times are on the channel's clock.
 */
public final class ChannelHandle {
    public final Endpoint endpoint;
    public final boolean[] lossHistory = new boolean[20];
    public int lossIndex;
    public double rtt = -1.0;
    public double rttVariance;
    public double duplicateLag = -1.0;
    public long receivedCount;
    public long lastSeen;
    public long lastReceiveTime = -4611686018427387904L;
    public long lastPongTime = -4611686018427387904L;
    public final LinkedHashMap pendingPings = new LinkedHashMap();
    public int nextPingId;
    public long lastPingTime = -4611686018427387904L;
    public long lastAckTime = -4611686018427387904L;
    public long lastAckedPingTime = -4611686018427387904L;

    public ChannelHandle(Endpoint endpoint, long now) {
        this.endpoint = endpoint;
        this.lastSeen = now;
    }

    /** Answered a ping within the last second, the window after which a ping counts as lost. */
    public final boolean isConnected(long now) {
        return now - lastPongTime <= 1000000L;
    }

    /** Nothing received within that same second. */
    public final boolean isIdle(long now) {
        return now - lastReceiveTime > 1000000L;
    }

    /** Reached through a sharing peer rather than directly. */
    public final boolean isFallback() {
        return endpoint.getRelayId() != null;
    }
}
