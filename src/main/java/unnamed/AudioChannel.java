/*
 * Runs one encrypted session over several peer endpoints. Outgoing payloads are serialized,
 * encrypted under the send key with a nonce built from a per-channel counter, and sent to one
 * endpoint, to the selected best peer, or to a filtered group of peers. receive checks the session
 * id and direction, decrypts, registers or evicts peers, answers ack requests and pings, and
 * updates round-trip and clock-offset estimates from pongs; only application messages reach the
 * caller. maintain, called repeatedly with the current time, expires silent peers in client mode,
 * sends pings, counts lost pings, and retransmits reliable packets that have not been acked. The
 * peers and pendingPackets maps are the state these paths share.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AudioChannel {
    /**
     * Both labels go to deriveKey in the constructor to derive the 32-byte keys used only by
     * sendViaBestPeer.
     */
    public static final byte[] CONTEXT_LABEL;
    public static final byte[] CONTEXT_LABEL_V1 = "tessera audio v1".getBytes(Charsets.UTF_8);
    /**
     * Counts application messages accepted by receive across all peers; peerStatuses divides each
     * peer's receivedCount by it to get that peer's share.
     */
    public long totalPackets;

    static {
        byte[] bytes = "tessera audio".getBytes(Charsets.UTF_8);
        CONTEXT_LABEL = bytes;
    }

    /**
     * Set by receive to the sequence of each newly accepted packet, and pendingAck to that
     * packet's ack-request flag.
     */
    public long lastSequence;
    public boolean pendingAck;
    /**
     * Incremented by maintain for each non-persistent reliable packet it gives up on without an
     * ack.
     */
    public int skippedCount;
    /**
     * Last peer chosen by selectPeer, kept while it stays eligible; null when no peer qualified.
     */
    public ChannelHandle activePeer;
    public final SessionParams config;
    public final boolean clientMode;
    public final byte[] txKey;
    public final byte[] rxKey;
    public final boolean initiatorFlag;
    /**
     * 0 on the client and 1 on the server; receive accepts only packets whose index equals this,
     * and the other side stamps its initiator flag there.
     */
    public final int direction;
    /**
     * Shared by sendPacket and broadcastMessage so every packet under txKey gets a distinct
     * sequence, which also forms its nonce.
     */
    public long sendCounter;
    public final VelocityTracker sequenceWindow;
    public final byte[] txHeaderKey;
    public final byte[] rxHeaderKey;
    /**
     * Separate counter for packets sealed with txHeaderKey in sendViaBestPeer.
     */
    public long ctrCounter;
    public final VelocityTracker ackWindow;
    /**
     * Keyed by Endpoint; insertion order decides ties in eviction and which ping is oldest.
     */
    public final LinkedHashMap peers;
    /**
     * Reliable packets awaiting an ack, keyed by sequence so an AckMessage removes them directly.
     */
    public final LinkedHashMap pendingPackets;
    /**
     * Ring of 256 slots indexed by the low 8 bits of a sequence: sequence 300 uses slot 44. A slot
     * that still holds its packet's sequence marks a later copy as a duplicate.
     */
    public final long[] lastSeenSequence;
    public final long[] lastSeenTime;
    public long lastTimeMarker;
    public final QueueStats rttEstimator;

    public AudioChannel(SessionParams params, boolean clientMode) {
        byte[] serverKey = params.serverKey;
        byte[] clientKey = params.clientKey;
        this.config = params;
        this.clientMode = clientMode;
        // The keys swap by mode, so the client's send key is the server's receive key and the
        // reverse.
        this.txKey = clientMode ? clientKey : serverKey;
        this.rxKey = !clientMode ? clientKey : serverKey;
        this.initiatorFlag = clientMode;
        this.direction = !clientMode ? 1 : 0;
        this.sendCounter = 1L;
        this.sequenceWindow = new VelocityTracker();
        // Each header key depends on its direction's base key, so the two sides also pair up on
        // these.
        this.txHeaderKey = CryptoHelper.deriveKey(this.txKey, CONTEXT_LABEL, CONTEXT_LABEL_V1, 32);
        this.rxHeaderKey = CryptoHelper.deriveKey(this.rxKey, CONTEXT_LABEL, CONTEXT_LABEL_V1, 32);
        this.ctrCounter = 1L;
        this.ackWindow = new VelocityTracker();
        this.peers = new LinkedHashMap();
        this.pendingPackets = new LinkedHashMap();
        long[] sequences = new long[256];

        // Filling with -1 keeps any slot from matching a real sequence before a data packet is
        // counted there.
        for (int i = 0; i < 256; ++i) {
            sequences[i] = -1L;
        }

        this.lastSeenSequence = sequences;
        this.lastSeenTime = new long[256];
        // -2^62 lies far below any real time.
        this.lastTimeMarker = -4611686018427387904L;
        QueueStats stats = new QueueStats();
        stats.offsets = new long[64];
        stats.delays = new long[64];
        // Keeps the two array stores ordered before the estimator reference is stored in the
        // field.
        VarHandle.storeStoreFence();
        this.rttEstimator = stats;
        if (this.clientMode) {
            this.sequenceWindow.recordTime(0L);
        }

    }

    // Bit 8 of the mask drops the target, bit 0x10 turns off persistence, bit 0x20 resets the replace key.
    public static void sendPacket(AudioChannel channel, Payload message, boolean reliable, long now, Endpoint target, int replaceKey, int mask) {
        Endpoint endpoint;
        // Mask 48 (0x10|0x20), as used for acks, pings and pongs, keeps the target, clears
        // persistence and sets replaceKey to -1.
        if ((mask & 8) != 0) {
            endpoint = null;
        } else {
            endpoint = target;
        }
        boolean persistent = (mask & 0x10) == 0;
        if ((mask & 0x20) != 0) {
            replaceKey = -1;
        }
        LinkedHashMap pending = channel.pendingPackets;
        int initiator = channel.initiatorFlag ? 1 : 0;
        // A reliable send with a replace key first drops pending packets that carry the same key,
        // so only the newest of them is retransmitted.
        if (reliable && replaceKey >= 0) {
            Iterator iterator = pending.values().iterator();
            while (iterator.hasNext()) {
                PendingPacket packet = (PendingPacket) iterator.next();
                if (packet.replaceKey == replaceKey) {
                    iterator.remove();
                }
            }
        }
        long sequence = channel.sendCounter;
        channel.sendCounter = 1L + sequence;
        // The header goes to encrypt and is also prepended unencrypted, so receive can read the
        // routing fields before decrypting.
        byte[] header = PacketCodec.header(reliable, channel.config.id, initiator, sequence);
        byte[] nonce = PacketCodec.nonce(sequence, initiator);
        PacketWriter writer = new PacketWriter(64);
        message.writeTo(writer);
        byte[] data = ArrayUtil.concat(header, CryptoHelper.encrypt(channel.txKey, nonce, header, writer.toByteArray()));
        // With no target, or with bit 8 set, the packet goes through sendToPeers'
        // non-idle/connected filtering instead.
        if (endpoint != null) {
            endpoint.send(data);
        } else {
            channel.sendToPeers(data, now, false);
        }
        if (reliable) {
            // Both sent times start at now; maintain measures the give-up age from the first and
            // resends when the gap since the last exceeds the timeout.
            pending.put(sequence, new PendingPacket(data, now, now, persistent, replaceKey));
        }
    }

    public final boolean isPeerActive(Endpoint endpoint) {
        ChannelHandle peer = (ChannelHandle) this.peers.get(endpoint);
        // A peer that was never stored yields Long.MIN_VALUE, so only a known peer with a receive
        // time above -2^62 counts as active.
        return (peer != null ? peer.lastReceiveTime : Long.MIN_VALUE) > -4611686018427387904L;
    }

    public final ChannelHandle selectPeer(long now) {
        ArrayList candidates = new ArrayList();

        outer:
        for (Object value : this.peers.values()) {
            ChannelHandle peer = (ChannelHandle) value;
            // Only preferred, connected, non-idle peers with a measured round trip (rtt >= 0)
            // qualify.
            if (peer.endpoint.getType().preferred && peer.isConnected(now) && !peer.isIdle(now)) {
                double rtt = peer.rtt;
                if (rtt < 0.0) {
                    continue;
                }
                // A ping left unanswered for longer than this disqualifies the peer.
                long maxWait = Math.max(120000L, (long) (4.0 * peer.rttVariance + 2.0 * rtt));
                for (Object sent : peer.pendingPings.values()) {
                    long sentAt = (Long) sent;
                    // Only pings sent after the newest answered one count, so an old unanswered
                    // ping does not disqualify a peer that answers again.
                    if (sentAt > peer.lastAckedPingTime && now - sentAt > maxWait) {
                        continue outer;
                    }
                }
                candidates.add(peer);
            }
        }

        ChannelHandle current = this.activePeer;
        if (current != null && candidates.contains(current)) {
            // The current peer is kept unless it is a fallback and some eligible non-fallback peer
            // exists; this avoids switching on every small rtt change.
            if (!current.isFallback() || candidates.isEmpty()) {
                return current;
            }
            boolean hasBetter = false;
            for (Object candidate : candidates) {
                if (!((ChannelHandle) candidate).isFallback()) {
                    hasBetter = true;
                    break;
                }
            }
            if (!hasBetter) {
                return current;
            }
        }
        // Otherwise the minimum under the two chained comparators becomes the new active peer, or
        // null when no peer qualified.
        return this.activePeer = (ChannelHandle) CollectionsKt.minWithOrNull(candidates, kotlin.comparisons.ComparisonsKt.compareBy(new ActionDispatcher((byte) 11), new ActionDispatcher((byte) 12)));
    }

    public final ArrayList peerStatuses(long now) {
        Collection values = this.peers.values();
        ArrayList statuses = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));

        for (Object value : values) {
            ChannelHandle peer = (ChannelHandle) value;
            long total = this.totalPackets;
            boolean[] history = peer.lossHistory;
            // lossHistory is a ring written at lossIndex % length, so only the first
            // min(lossIndex, length) entries hold results.
            int count = Math.min(peer.lossIndex, history.length);
            Endpoint endpoint = peer.endpoint;
            ConnectionType type = endpoint.getType();
            boolean connected = peer.isConnected(now);
            double rtt = peer.rtt;
            Float lagSeconds = null;
            Float rttSeconds = rtt < 0.0 ? null : Float.valueOf((float) (rtt / 1000.0));
            Float varianceSeconds = peer.rtt < 0.0 ? null : Float.valueOf((float) (peer.rttVariance / 1000.0));
            Integer lossPercent;
            if (count == 0) {
                lossPercent = null;
            } else {
                int lost = 0;
                for (int i = 0; i < count; i++) {
                    if (history[i]) {
                        lost++;
                    }
                }
                // Integer division: 3 lost out of 20 gives 15.
                lossPercent = lost * 100 / count;
            }

            double lag = peer.duplicateLag;
            // A negative duplicateLag means no value yet, so lagSeconds stays null.
            if (!(lag < 0.0)) {
                lagSeconds = (float) (lag / 1000.0);
            }

            float share;
            // Without the zero check the division would give NaN before any data arrives.
            if (total == 0L) {
                share = 0.0F;
            } else {
                share = (float) peer.receivedCount / total;
            }

            Integer relayId = endpoint.getRelayId();
            statuses.add(new LinkInfo(type, connected, rttSeconds, varianceSeconds, lossPercent, lagSeconds, share, relayId));
        }
        return statuses;
    }

    public final Payload receive(Endpoint endpoint, byte[] packet, PackedState state, long now) {
        // Packets for another session or stamped with this side's own direction are dropped
        // without decrypting.
        if (state.index == this.direction && state.count == this.config.id) {
            long sequence = state.timestamp;
            int slot = (int) (0xffL & sequence);
            // A sequence already recorded is never parsed or delivered again; this path only
            // measures duplicate lag and may re-send an ack.
            if (this.sequenceWindow.hasRecordAt(sequence)) {
                ChannelHandle peer = (ChannelHandle) this.peers.get(endpoint);
                if (peer != null) {
                    // The slot still holding this sequence means a data copy of it was counted, so
                    // the gap since then measures how late the duplicate came.
                    boolean duplicate = this.lastSeenSequence[slot] == state.timestamp;
                    if (duplicate || state.isEnabled) {
                        byte[] head = ArrayUtil.copyRange(0, 15, packet);
                        byte[] body = ArrayUtil.copyRange(15, packet.length, packet);
                        // Nothing is acted on unless decrypt returns non-null.
                        if (CryptoHelper.decrypt(this.rxKey, PacketCodec.nonce(state.timestamp, state.index), head, body) != null) {
                            long delay;
                            if (duplicate) {
                                delay = now - this.lastSeenTime[slot];
                            } else {
                                delay = Long.MAX_VALUE;
                            }
                            if (duplicate) {
                                double lag = peer.duplicateLag;
                                // Moving average with weight 1/16: lag 160 and delay 320 give 160
                                // + 160/16 = 170.
                                peer.duplicateLag = lag < 0.0 ? delay : lag + (delay - lag) / 16.0;
                            }
                            // The ack is re-sent only if the sender still asks for one, at least
                            // 10000 has passed since the first copy (a non-duplicate counts as
                            // infinitely late), and this peer got no such ack in the last 10000.
                            if (state.isEnabled && delay >= 10000L && now - peer.lastAckTime >= 10000L) {
                                peer.lastAckTime = now;
                                List sequences = CollectionsKt.listOf(state.timestamp);
                                AckMessage ack = new AckMessage();
                                ack.sequences = sequences;
                                sendPacket(this, ack, false, now, endpoint, 0, 48);
                                return null;
                            }
                        }
                    }
                }
            } else {
                // The first 15 bytes are passed to decrypt as the header and the rest as
                // ciphertext.
                byte[] head = ArrayUtil.copyRange(0, 15, packet);
                byte[] body = ArrayUtil.copyRange(15, packet.length, packet);
                byte[] plain = CryptoHelper.decrypt(this.rxKey, PacketCodec.nonce(state.timestamp, state.index), head, body);
                if (plain != null) {
                    Payload message;
                    try {
                        // A payload that fails to parse is dropped before its sequence is
                        // recorded, so a later valid copy is still accepted.
                        message = MessageCodec.decodeMessage(plain);
                    } catch (ParseException e) {
                        return null;
                    }

                    // The sequence is recorded before any handling, so later copies take the
                    // duplicate path above.
                    this.sequenceWindow.recordTime(state.timestamp);
                    ChannelHandle peer = (ChannelHandle) this.peers.get(endpoint);
                    int best;
                    if (peer == null) {
                        LinkedHashMap peers = this.peers;

                        // Evict the peer heard from least recently.
                        while (peers.size() >= 8) {
                            Iterator iterator = peers.values().iterator();
                            if (!iterator.hasNext()) {
                                lb.s();
                                return null;
                            }
                            ChannelHandle oldest = (ChannelHandle) iterator.next();
                            if (iterator.hasNext()) {
                                long oldestTime = oldest.lastReceiveTime;
                                do {
                                    ChannelHandle candidate = (ChannelHandle) iterator.next();
                                    long candidateTime = candidate.lastReceiveTime;
                                    if (oldestTime > candidateTime) {
                                        oldest = candidate;
                                        oldestTime = candidateTime;
                                    }
                                } while (iterator.hasNext());
                            }
                            peers.remove(oldest.endpoint);
                        }

                        // best is the starting index for the lowest-delay search over clock
                        // samples below.
                        best = 0;
                        peer = new ChannelHandle(endpoint, now);
                        this.peers.put(endpoint, peer);
                    } else {
                        best = 0;
                    }

                    peer.lastReceiveTime = now;
                    this.lastTimeMarker = now;
                    long received = state.timestamp;
                    this.lastSequence = received;
                    boolean ackRequested = this.pendingAck = state.isEnabled;
                    boolean isPing = message instanceof PingMessage;
                    // Only application messages count toward received totals and duplicate
                    // tracking; ping, pong, ack, status and list traffic does not.
                    if (!isPing && !(message instanceof PongMessage) && !(message instanceof AckMessage) && !(message instanceof StatusMessage)
                            && !(message instanceof ListPayload)) {
                        peer.receivedCount += 1L;
                        double lag = peer.duplicateLag;
                        // Each fresh arrival pulls the lag 1/16 toward zero: 160 becomes 150.
                        peer.duplicateLag = lag < 0.0 ? 0.0 : (0.0 - lag) / 16.0 + lag;
                        this.totalPackets += 1L;
                        this.lastSeenSequence[slot] = received;
                        this.lastSeenTime[slot] = now;
                    }

                    if (ackRequested) {
                        List sequences = CollectionsKt.listOf(received);
                        AckMessage ack = new AckMessage();
                        ack.sequences = sequences;
                        // Acks are unreliable and never wait in pendingPackets themselves.
                        sendPacket(this, ack, false, now, endpoint, 0, 48);
                    }

                    if (isPing) {
                        PingMessage ping = (PingMessage) message;
                        // The pong echoes the ping's id and send time and passes now as both the
                        // receive and send times.
                        sendPacket(this, new PongMessage(ping.id, ping.timestamp, now, now), false, now, endpoint, 0, 48);
                        return null;
                    }

                    if (message instanceof PongMessage) {
                        ChannelHandle current = (ChannelHandle) this.peers.get(endpoint);
                        Long roundTrip;
                        if (current != null) {
                            PongMessage pong = (PongMessage) message;
                            long pingTime = pong.pingTime;
                            long receiveTime = pong.receiveTime;
                            long sendTime = pong.sendTime;
                            Long sentAt = (Long) current.pendingPings.remove(Integer.valueOf(pong.id));
                            // The sample counts only if the id is still outstanding and its
                            // recorded time equals the echoed ping time.
                            if (sentAt != null && sentAt.longValue() == pingTime) {
                                // The peer's processing time is subtracted: now 1000, ping 600,
                                // received 800, sent 850 give 400 - 50 = 350.
                                long sample = now - pingTime - (sendTime - receiveTime);
                                if (sample < 0L) {
                                    sample = 0L;
                                }

                                double previous = current.rtt;
                                if (previous < 0.0) {
                                    current.rtt = sample;
                                } else {
                                    double variance = current.rttVariance;
                                    double value = sample;
                                    // Variance and rtt both move 1/8 toward the new sample, and
                                    // the variance uses the rtt from before this update.
                                    current.rttVariance = (Math.abs(value - previous) - current.rttVariance) / 8.0 + variance;
                                    double smoothed = current.rtt;
                                    current.rtt = (value - smoothed) / 8.0 + smoothed;
                                }

                                current.lastPongTime = now;
                                if (pingTime > current.lastAckedPingTime) {
                                    current.lastAckedPingTime = pingTime;
                                }

                                boolean[] history = current.lossHistory;
                                int index = current.lossIndex;
                                // A false entry records this ping as answered in the loss ring.
                                history[index % history.length] = false;
                                current.lossIndex = index + 1;
                                roundTrip = sample;
                            } else {
                                roundTrip = null;
                            }
                        } else {
                            roundTrip = null;
                        }

                        if (roundTrip != null) {
                            QueueStats stats = this.rttEstimator;
                            PongMessage pong = (PongMessage) message;
                            long pingTime = pong.pingTime;
                            long receiveTime = pong.receiveTime;
                            long sendTime = pong.sendTime;
                            int count = stats.sampleCount;
                            long[] offsets = stats.offsets;
                            int index = count % offsets.length;
                            // Clock offset and path delay as in NTP; the sample with the lowest delay wins.
                            offsets[index] = (sendTime - now + (receiveTime - pingTime)) / 2L;
                            stats.delays[index] = now - pingTime - (sendTime - receiveTime);
                            // sampleCount keeps growing while index wraps over the 64 slots; only
                            // filled slots take part in the search.
                            int filled = Math.min(stats.sampleCount = count + 1, offsets.length);

                            for (int i = 0; i < filled; i++) {
                                long[] delays = stats.delays;
                                if (delays[i] < delays[best]) {
                                    best = i;
                                }
                            }

                            stats.clockOffset = stats.offsets[best];
                            return null;
                        }
                    } else {
                        // Every other message type is the only thing returned to the caller.
                        if (!(message instanceof AckMessage)) {
                            return message;
                        }
                        Iterator iterator = ((AckMessage) message).sequences.iterator();

                        while (iterator.hasNext()) {
                            long acked = ((Number) iterator.next()).longValue();
                            // Each acked sequence stops the retransmission of that pending packet.
                            this.pendingPackets.remove(Long.valueOf(acked));
                        }
                    }
                }
            }
        }
        return null;
    }

    public final void sendToPeers(byte[] data, long now, boolean retransmit) {
        LinkedHashMap peers = this.peers;
        ArrayList active = new ArrayList();
        List targets = active;

        for (Object value : peers.values()) {
            if (!((ChannelHandle) value).isIdle(now)) {
                active.add(value);
            }
        }

        // If every peer is idle, all peers receive the data.
        if (active.isEmpty()) {
            targets = CollectionsKt.toList(peers.values());
        }

        // First sends narrow to connected peers when there are any, while retransmissions go to
        // the wider set.
        if (!retransmit) {
            ArrayList connected = new ArrayList();
            Iterator iterator = targets.iterator();

            while (iterator.hasNext()) {
                Object value = iterator.next();
                if (((ChannelHandle) value).isConnected(now)) {
                    connected.add(value);
                }
            }

            if (!connected.isEmpty()) {
                targets = connected;
            }
        }

        for (Object value : targets) {
            ((ChannelHandle) value).endpoint.send(data);
        }
    }

    public final void sendViaBestPeer(byte[] data, long now, boolean skipSelection) {
        long counter = this.ctrCounter;
        this.ctrCounter = 1L + counter;
        int sessionId = this.config.id;
        PacketWriter writer = new PacketWriter(15);
        // The header is 15 bytes: two single bytes, the 4-byte session id, the initiator byte and
        // the 8-byte counter.
        writer.writeByte(28);
        writer.writeByte(4);
        writer.writeInt(sessionId);
        int initiator = this.initiatorFlag ? 1 : 0;
        writer.writeByte(initiator);
        writer.writeLong(counter);
        byte[] header = writer.toByteArray();
        byte[] packet = ArrayUtil.concat(header, CryptoHelper.encrypt(this.txHeaderKey, PacketCodec.nonce(counter, initiator), header, data));
        ChannelHandle peer;
        if (skipSelection) {
            peer = null;
        } else {
            // selectPeer also updates activePeer as a side effect.
            peer = this.selectPeer(now);
        }

        if (peer != null) {
            peer.endpoint.send(packet);
            return;
        }

        // With no chosen peer, the packet goes to every preferred, connected, non-idle peer, and
        // nowhere if none qualifies.
        for (Object value : this.peers.values()) {
            ChannelHandle candidate = (ChannelHandle) value;
            Endpoint endpoint = candidate.endpoint;
            if (endpoint.getType().preferred && candidate.isConnected(now) && !candidate.isIdle(now)) {
                endpoint.send(packet);
            }
        }

    }

    public final void broadcastMessage(Payload message, long now) {
        long sequence = this.sendCounter;
        this.sendCounter = 1L + sequence;
        int sessionId = this.config.id;
        int initiator = this.initiatorFlag ? 1 : 0;
        byte[] header = PacketCodec.header(false, sessionId, initiator, sequence);
        byte[] nonce = PacketCodec.nonce(sequence, initiator);
        PacketWriter writer = new PacketWriter(64);
        message.writeTo(writer);
        byte[] body = writer.toByteArray();
        byte[] packet = ArrayUtil.concat(header, CryptoHelper.encrypt(this.txKey, nonce, header, body));
        ChannelHandle peer = this.selectPeer(now);
        if (peer != null) {
            peer.endpoint.send(packet);
            return;
        }

        // Without a selected peer: connected non-idle peers, narrowed to preferred ones when any
        // exist; if that set is empty, all non-idle peers.
        LinkedHashMap peers = this.peers;
        ArrayList targets = new ArrayList();

        for (Object value : peers.values()) {
            ChannelHandle candidate = (ChannelHandle) value;
            if (candidate.isConnected(now) && !candidate.isIdle(now)) {
                targets.add(value);
            }
        }

        ArrayList preferred = new ArrayList();

        for (Object value : targets) {
            if (((ChannelHandle) value).endpoint.getType().preferred) {
                preferred.add(value);
            }
        }

        if (!preferred.isEmpty()) {
            targets = preferred;
        }

        if (targets.isEmpty()) {
            targets = new ArrayList();

            for (Object value : peers.values()) {
                if (!((ChannelHandle) value).isIdle(now)) {
                    targets.add(value);
                }
            }
        }

        for (Object value : targets) {
            ((ChannelHandle) value).endpoint.send(packet);
        }

    }

    public final boolean sendViaFallbackPeer(long now, byte[] data) {
        ArrayList eligible = new ArrayList();

        for (Object value : this.peers.values()) {
            ChannelHandle peer = (ChannelHandle) value;
            // Only preferred, non-idle peers without a relay id are eligible.
            if (peer.endpoint.getType().preferred && peer.endpoint.getRelayId() == null && !peer.isIdle(now)) {
                eligible.add(value);
            }
        }

        ArrayList connected = new ArrayList();

        for (Object value : eligible) {
            if (((ChannelHandle) value).isConnected(now)) {
                connected.add(value);
            }
        }

        // Lowest known round trip first; peers without one count as slowest.
        ChannelHandle best = null;
        Iterator iterator = connected.iterator();
        if (iterator.hasNext()) {
            best = (ChannelHandle) iterator.next();
            if (iterator.hasNext()) {
                double bestRtt = best.rtt;
                if (bestRtt < 0.0) {
                    bestRtt = Double.MAX_VALUE;
                }
                do {
                    ChannelHandle candidate = (ChannelHandle) iterator.next();
                    double rtt = candidate.rtt;
                    if (rtt < 0.0) {
                        rtt = Double.MAX_VALUE;
                    }
                    // The strict comparison keeps the earlier peer on equal rtt.
                    if (Double.compare(bestRtt, rtt) > 0) {
                        best = candidate;
                        bestRtt = rtt;
                    }
                } while (iterator.hasNext());
            }
        }

        // When no eligible peer is connected, the one heard from most recently is used.
        if (best == null) {
            Iterator fallback = eligible.iterator();
            if (fallback.hasNext()) {
                best = (ChannelHandle) fallback.next();
                if (fallback.hasNext()) {
                    long latest = best.lastReceiveTime;
                    do {
                        ChannelHandle candidate = (ChannelHandle) fallback.next();
                        long time = candidate.lastReceiveTime;
                        if (latest < time) {
                            best = candidate;
                            latest = time;
                        }
                    } while (fallback.hasNext());
                }
            }
            if (best == null) {
                return false;
            }
        }

        // false when no peer is eligible; otherwise the endpoint's own send result.
        return best.endpoint.send(data);
    }

    public final void maintain(long now) {
        boolean clientMode = this.clientMode;
        LinkedHashMap peers = this.peers;
        if (clientMode) {
            // Expired peers are collected first and removed afterwards, since removing while
            // iterating values() would break the iteration.
            ArrayList expired = new ArrayList();

            for (Object value : peers.values()) {
                if (now - ((ChannelHandle) value).lastReceiveTime > 30000000L) {
                    expired.add(value);
                }
            }

            for (Object value : expired) {
                peers.remove(((ChannelHandle) value).endpoint);
            }
        }

        for (Object value : peers.values()) {
            ChannelHandle peer = (ChannelHandle) value;
            boolean[] history = peer.lossHistory;
            LinkedHashMap pings = peer.pendingPings;
            Iterator iterator = pings.entrySet().iterator();

            // Pings unanswered after a second count as lost.
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (now - ((Number) entry.getValue()).longValue() > 1000000L) {
                    iterator.remove();
                    int index = peer.lossIndex;
                    // A true entry marks the ping as lost in the same ring that pong handling
                    // writes false into.
                    history[index % history.length] = true;
                    peer.lossIndex = index + 1;
                }
            }

            // Idle peers are pinged every 1000000, others every 200000.
            long interval = peer.isIdle(now) ? 1000000L : 200000L;
            if (now - peer.lastPingTime >= interval) {
                peer.lastPingTime = now;
                int id = peer.nextPingId;
                peer.nextPingId = id + 1;
                pings.put(id, now);
                // Above 16 outstanding pings, the oldest by insertion order is dropped and counted
                // as lost.
                if (pings.size() > 16) {
                    Set keys = pings.keySet();
                    if ((Long) pings.remove(CollectionsKt.first(keys)) != null) {
                        int index = peer.lossIndex;
                        history[index % history.length] = true;
                        peer.lossIndex = index + 1;
                    }
                }

                sendPacket(this, new PingMessage(now, id), false, now, peer.endpoint, 0, 48);
            }
        }

        LinkedHashMap pending = this.pendingPackets;
        if (!pending.isEmpty()) {
            ArrayList measured = new ArrayList();

            for (Object value : peers.values()) {
                ChannelHandle peer = (ChannelHandle) value;
                if (peer.isConnected(now) && peer.rtt >= 0.0) {
                    measured.add(value);
                }
            }

            Iterator iterator = measured.iterator();
            Double minRtt;
            if (!iterator.hasNext()) {
                minRtt = null;
            } else {
                double rtt = ((ChannelHandle) iterator.next()).rtt;
                while (iterator.hasNext()) {
                    rtt = Math.min(rtt, ((ChannelHandle) iterator.next()).rtt);
                }
                minRtt = rtt;
            }

            // Without a connected peer that has a measured rtt, resends wait 200000; otherwise
            // twice the lowest rtt plus 5000, passed to ww1.f with 15000 and 200000.
            long timeout = minRtt == null ? 200000L : ww1.f(2L * (long) minRtt.doubleValue() + 5000L, 15000L, 200000L);
            Iterator packets = pending.values().iterator();

            while (packets.hasNext()) {
                PendingPacket packet = (PendingPacket) packets.next();
                long firstSent = packet.firstSentTime;
                // Non-persistent packets are abandoned once older than 2000000 since their first
                // send.
                if (!packet.persistent && now - firstSent > 2000000L) {
                    packets.remove();
                    ++this.skippedCount;
                    continue;
                }

                // Persistent packets older than 2000000 are resent every 200000, and younger ones
                // after the rtt-based timeout.
                if (now - packet.lastSentTime >= (now - firstSent > 2000000L ? 200000L : timeout)) {
                    packet.lastSentTime = now;
                    sendToPeers(packet.data, now, true);
                }
            }
        }
    }
}
