/*
 * Runs the host side of a peer link. It accepts handshakes signed against invite tokens, keeps one
 * Peer with its AudioChannel per accepted session id, and sends each active peer the level store,
 * deck tracks, waveforms, sample chunks and audio blocks. Incoming datagrams enter through
 * onPacket: handlePacket handles handshakes and per-peer channel messages, and handleRelayed
 * forwards packets that reach the host through a sharing peer. Every public entry point takes
 * `lock`, does its work and then drains `queue` after the lock is released, so tasks enqueued
 * inside (listener calls, sync and update tasks) run outside it. Level changes pass through
 * applyLevel, which writes the store, broadcasts LevelMessages and enqueues a snapshot for
 * listeners, while updateSharing decides which peers may relay for others.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * Receives transport callbacks through PacketListener. The non-public helpers below expect the
 * caller to hold `lock`, as each public wrapper here does.
 */
public final class LinkManager implements PacketListener {
    /**
     * CONNECTED and OFFLINE peers both receive reliable state such as levels, tracks and sample
     * headers. Level lists, notes, audio blocks, errors and most request handling are limited to
     * CONNECTED peers.
     */
    public static final Set ACTIVE_STATES = ArrayUtil.setOf(new ConnectionState2[]{ConnectionState2.CONNECTED, ConnectionState2.OFFLINE});
    public long lastUpdate;
    public boolean ready;
    /**
     * Two rows, picked by the channel type's flagged bit (0 or 1). Each row is a ring whose slot
     * is sequence % 512. pushBlock writes it, and an AckBlockMessage resends an entry only while
     * its slot still holds that exact sequence, so a block is gone once a sequence 512 higher
     * overwrites it.
     */
    public AckEntry[][] blockGrid;
    /**
     * Time of the last syncLevels pass. It limits the pass to one every 100,000 clock units.
     */
    public long lastCleanup;
    /**
     * Round-robin position into the level key list. It keeps growing across syncLevels passes and
     * is reduced modulo the list size at each use.
     */
    public int cursor;
    /**
     * Set by scheduleUpdate. While it is true, further scheduleUpdate calls enqueue nothing, so
     * repeated changes are coalesced into one pending SyncTask.
     */
    public boolean dirty;
    public Function1 listener;
    /** Called with the level store's snapshot after levels change (UpdateTask). */
    public Function1 paramsListener;
    /** Commands the phones send the host (peer id, code, count, text), such as the set's sync's (codes 7 and 12). */
    public volatile kotlin.jvm.functions.Function4<Integer, Integer, Integer, String, kotlin.Unit> commandListener;
    /**
     * Holds the set's controller (payload), whose publish is the paramsListener; CommandTask
     * kinds 21 and 22 reach the controller through it.
     */
    public SecureTokenCodec detector;
    /**
     * Read once per entry point. Every timeout, window and latency below compares values from this
     * clock.
     */
    public Function0<Long> clock;
    public Function1<Integer, byte[]> randomBytes;
    /**
     * Must equal the 8 bytes read from a handshake. It is also the first input when an Aware proof
     * is checked.
     */
    public byte[] groupId;
    /**
     * The secret half is combined with each peer's public key in CryptoHelper.derive, and the
     * public half goes into the session key derivation.
     */
    public KeyPairBytes keyPair;
    /**
     * Guards the peers map, store, samples, block grid and invites. The queue is drained only
     * after it is released.
     */
    public Object lock;
    /**
     * Invite tokens a handshake must match. Each accepted peer claims its invite through
     * claimedBy, and pruneObservers removes entries before they are used.
     */
    public ArrayList<InviteToken> invites;
    /**
     * Session id to Peer, in insertion order. Entries stay after a peer leaves or is refused, and
     * only their state changes.
     */
    public LinkedHashMap peers;
    /**
     * One entry per mixer slot. It holds the source id that last set that slot's level to 2.0, or
     * null. releaseChannels fades the slots owned by a departing peer.
     */
    public Integer[] activeChannels;
    /**
     * Pair of (source id, beat slot control) for the last nonzero beat-slot level. applyLevel
     * clears it when that same slot drops to zero.
     */
    public Pair beatEffect;
    /**
     * String keys of the public keys from accepted handshakes, in insertion order. A repeat
     * handshake with the same key is ignored, and the set is capped at 1024 by evicting the
     * oldest.
     */
    public LinkedHashSet seenKeys;
    /**
     * Tasks enqueued while the lock is held. Public methods drain it after leaving the
     * synchronized block.
     */
    public MixedHelper queue;
    /**
     * Level store whose payload is a HashMap from channel key to Float. snapshot() is what is
     * handed to listeners and used for resends.
     */
    public SecureTokenCodec store;
    /**
     * Current DeckTrack per deck, resent in sendInitialState. setDeckTrack writes it and removes
     * the deck from pendingConfigs.
     */
    public EnumMap configs;
    public EnumMap pendingConfigs;
    public EnumMap presets;
    public EnumMap<Deck, NoteEvent> playheads = new EnumMap<>(Deck.class);
    public EnumMap<Deck, Long> lastPlayheadAt = new EnumMap<>(Deck.class);
    public long startedAt;
    /**
     * Handshakes that may still reach key agreement in the current window. It resets to 20 once
     * lastSync is 1,000,000 clock units old.
     */
    public int connectBudget;
    public long lastSync;
    /**
     * Slot to SampleData offered to every peer. A peer's own entry in peer.attributes takes
     * precedence for the same slot.
     */
    public HashMap sharedSamples;
    /**
     * Single version counter for shared and per-peer samples. Each stored sample gets a new
     * number, and a ChunkRequest must quote the matching one.
     */
    public int sampleCounter;
    /**
     * Master switch. When false, updateSharing turns sharing off for every peer.
     */
    public boolean sharing;
    /**
     * Bits removed from each peer's requested sharing flags. The same value is sent to peers in
     * every ListPayload.
     */
    public int maskBits;
    public long lastTime;
    public volatile String hostHint;
    /**
     * While true, applyLevel, setLevel and incoming LevelMessages make no level changes. setLevels
     * does not check it.
     */
    public volatile boolean handingOver;

    /**
     * Copies a peer's state into a new PeerInfo. getPeers calls it under the lock, and the accept
     * path calls it before queuing the kind-21 command.
     */
    public static PeerInfo snapshotPeer(Peer peer, long now) {
        AudioChannel channel = peer.header;
        int id = channel.config.id;
        Deck surface = peer.owner;
        String name = peer.label;
        ConnectionState2 state = peer.layout;
        ArrayList statuses = channel.peerStatuses(now);
        double ratio = peer.ratio;
        // A negative ratio means no latency sample yet, since new peers start at -1.0. Otherwise
        // it is divided by 1000, so 25,000 becomes 25.0.
        Float eventLatencyMs = ratio < 0.0 ? null : Float.valueOf((float) (ratio / 1000.0));
        int txKey = channel.skippedCount;
        int mask = peer.depth;
        List types = AudioChannel2.entries;
        ArrayList enabled = new ArrayList<>();
        for (Object type : types) {
            // A type maps to bit 0 when not flagged and bit 1 when flagged. For example, depth 2
            // lists only flagged types and depth 3 lists all of them.
            if ((1 << (((AudioChannel2) type).flagged ? 1 : 0) & mask) != 0) {
                enabled.add(type);
            }
        }
        Set channels = CollectionUtils.toSet(enabled);
        int flags = peer.colorIndex;
        PeerInfo info = new PeerInfo();
        info.id = id;
        info.surface = surface;
        info.name = name;
        info.state = state;
        info.links = statuses;
        info.eventLatencyMs = eventLatencyMs;
        info.deliveryFailures = txKey;
        info.listening = channels;
        info.bridging = flags;
        // Orders the field writes before the reference is returned, so another thread that
        // receives the object sees a filled PeerInfo.
        VarHandle.storeStoreFence();
        return info;
    }

    /**
     * Projects a running event forward by the time since it was sent. A stopped event, or one
     * whose speed is NaN or infinite, is returned unchanged.
     */
    public static NoteEvent applyFade(NoteEvent event, long sent, long now) {
        boolean running = event.running;
        float speed = event.speed;
        if (running && Math.abs(speed) <= Float.MAX_VALUE) {
            long elapsedMicros = now - sent;
            // Negative elapsed time is treated as zero, then elapsed/1000 × speed is capped at
            // 1,000,000 and rounded. For example, 20,000 elapsed at speed 1.5 advances the
            // position by 30.
            int advance = (int) Math.round(Math.min((elapsedMicros < 0L ? 0L : elapsedMicros) / 1000.0 * speed, 1E06));
            return new NoteEvent(event.kind, event.target, event.position + advance, event.speed, event.running);
        }
        return event;
    }

    /**
     * Sends a deck's track as two reliable packets: a DrawRecord with the metadata, then the
     * waveform reduced to at most 96 peaks.
     */
    public static void sendDeckTrack(Peer peer, Deck deck, DeckTrack track, long now) {
        // Only the low 16 bits of the serial are sent. The same id tags the waveform and the
        // shared-sample copy in setDeckTrack.
        int id = track.serial & 0xffff;
        AudioChannel channel = peer.header;
        String title = track.title;
        String artist = track.artist;
        int durationMs = track.durationMs;
        Float bpm = track.bpm;
        // A missing bpm is sent as NaN, because DrawRecord takes a primitive float.
        float bpmValue = bpm != null ? bpm.floatValue() : Float.NaN;
        float firstBeatMs = track.firstBeatMs;
        String key = track.key;
        DrawRecord record = new DrawRecord(deck, id, title, artist, durationMs, bpmValue, firstBeatMs, key);
        byte code = deck.code;
        AudioChannel.sendPacket(channel, record, true, now, null, code + 65536, 8);
        byte[] waveform = track.wave;
        // Downsample the waveform to 96 peak values.
        if (waveform.length > 96) {
            // Bucket i covers bytes from len*i/96 up to at least one byte past that start. With
            // 200 bytes, bucket 0 spans indices 0–1 and bucket 95 spans 197–199. Because len > 96,
            // every bucket is non-empty and stays in range.
            byte[] result = new byte[96];
            int next;
            for (int i = 0; i < 96; i = next) {
                int start = waveform.length * i / 96;
                next = i + 1;
                int end = Math.max(start + 1, waveform.length * next / 96);
                int peak = 0;
                for (; start < end; start++) {
                    // Bytes are read as unsigned 0–255, so the peak is the largest magnitude byte
                    // and not the largest signed value.
                    peak = Math.max(peak, waveform[start] & 0xff);
                }
                result[i] = (byte) peak;
            }
            waveform = result;
        }
        AudioChannel.sendPacket(channel, new WaveformMessage(deck, id, waveform), true, now, null, code + 65792, 8);
    }

    public static void sendSample(Peer peer, int slot, SampleData entry, long now) {
        // Announces only slot, version and length. The bytes themselves go out later in 120-byte
        // ChunkMessages when the peer asks with a ChunkRequest.
        AudioChannel.sendPacket(peer.header, new ChunkHeader(slot, entry.version, entry.data.length), true, now, null, slot + 66304, 8);
    }

    /**
     * Stores a sample for all peers and announces it to every active peer that has no private
     * sample in the same slot. It must run under the lock, as shareSample and setDeckTrack do.
     */
    public final void putSharedSample(int slot, byte[] data) {
        // Slot must be 0–255 and data at most 4 MiB (4,194,304 bytes). A violation is reported
        // through Logger2 and nothing is stored, while sendPeerSample throws instead.
        if (slot >= 0 && slot < 256 && data.length <= 4194304) {
            int version = ++this.sampleCounter;
            // Copying means later writes to the caller's array do not change what peers download.
            byte[] copy = Arrays.copyOf(data, data.length);
            SampleData sample = new SampleData();
            sample.version = version;
            sample.data = copy;
            VarHandle.storeStoreFence();
            this.sharedSamples.put(slot, sample);
            long timestamp = ((Number) this.clock.invoke()).longValue();
            for (Object element : this.peers.values()) {
                Peer peer = (Peer) element;
                // Peers with their own sample in this slot are skipped. ChunkRequest looks up
                // peer.attributes first, so the private sample would be served anyway.
                if (ACTIVE_STATES.contains(peer.layout) && !peer.attributes.containsKey(slot)) {
                    sendSample(peer, slot, sample, timestamp);
                }
            }
            return;
        }
        Logger2.reportError("Failed requirement.");
    }

    /**
     * Stores a sample only one peer sees, overriding the shared slot. It does nothing when the
     * peer is missing or inactive, but the version counter is untouched in that case.
     */
    public final void sendPeerSample(int channelId, int slot, byte[] data) {
        MixedHelper q = this.queue;
        synchronized (this.lock) {
            if (slot < 0 || slot >= 256 || data.length > 4194304) {
                // The throw leaves the synchronized block, which releases the lock, but it also
                // skips the drain below.
                throw new IllegalArgumentException("Failed requirement.");
            }
            Peer peer = (Peer) this.peers.get(channelId);
            if (peer != null && ACTIVE_STATES.contains(peer.layout)) {
                int version = ++this.sampleCounter;
                byte[] copy = Arrays.copyOf(data, data.length);
                SampleData sample = new SampleData();
                sample.version = version;
                sample.data = copy;
                VarHandle.storeStoreFence();
                peer.attributes.put(slot, sample);
                sendSample(peer, slot, sample, ((Number) this.clock.invoke()).longValue());
            }
        }
        q.drain();
    }

    /**
     * Keeps peers' levels converging by periodically resending part of the store as
     * LevelListMessages to CONNECTED peers.
     */
    public final void syncLevels(long now) {
        SecureTokenCodec store = this.store;
        if (now - this.lastCleanup >= 100000L) {
            this.lastCleanup = now;
            List sampleIds = CollectionUtils.toList((Iterable) store.snapshot().keySet());
            // The count is ceil(n/20). For example, 45 keys give (4,500,000 + 1,999,999) /
            // 2,000,000 = 3 values per pass, so the whole store is covered in about 20 passes. An
            // empty store gives 0 and the loop never reaches the modulo by zero.
            int count = (int) ((sampleIds.size() * 100000L + 1999999L) / 2000000L);
            ArrayList sampledValues = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                int id = ((Number) sampleIds.get(this.cursor++ % sampleIds.size())).intValue();
                Integer key = id;
                Float value = (Float) ((HashMap) store.payload).get(id);
                // Keys come from the store's own snapshot, so each should have a stored value. A
                // null would throw here.
                Objects.requireNonNull(value);
                sampledValues.add(new Pair(key, value));
            }
            // Packs at most 19 (key, value) pairs per message. All batches go to each CONNECTED
            // peer in order.
            ArrayList batches = CollectionUtils.chunked(sampledValues, 19);
            int size = batches.size();
            for (int i = 0; i < size; i++) {
                List batch = (List) batches.get(i);
                LevelListMessage message = new LevelListMessage(now, batch);
                for (Object element : this.peers.values()) {
                    Peer peer = (Peer) element;
                    if (peer.layout == ConnectionState2.CONNECTED) {
                        peer.header.broadcastMessage(message, now);
                    }
                }
            }
        }
    }

    /**
     * Recomputes each peer's sharing color, drops relay endpoints of peers that lost sharing, and
     * sends a ListPayload to an active peer whenever its color or payload differs from what it was
     * last sent. It runs under the lock.
     */
    public final void updateSharing(long now) {
        this.lastTime = now;
        // Pruning invites first means the lazy payload below reflects only invites still kept.
        pruneObservers(now);
        LinkedHashMap peers = this.peers;
        Collection values = peers.values();
        int count;
        // Counts peers that currently share, using Kotlin's overflow-checked counting pattern.
        // This count drives the two-sharer cap below.
        if (values.isEmpty()) {
            count = 0;
        } else {
            count = 0;
            for (Object element : values) {
                Peer peer = (Peer) element;
                if (peer.colorIndex != 0 && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        SyncTask snapshotTask = new SyncTask((byte) 1);
        snapshotTask.owner = this;
        VarHandle.storeStoreFence();
        // The shared payload is built once, on first use, and only if some peer ends up sharing.
        // The SyncTask with kind 1 produces it.
        LazyValue payloadValue = new LazyValue(snapshotTask);
        outer:
        for (Object element : peers.values()) {
            Peer peer = (Peer) element;
            AudioChannel channel = peer.header;
            // The color is the peer's requested flags minus maskBits, limited to the bits in
            // PROTOCOL_VERSION. For example, requested 6 with maskBits 2 leaves 4 when bit 2 is in
            // PROTOCOL_VERSION. It becomes 0 when sharing is off or the peer is inactive.
            int newColor = peer.createdAt & ~this.maskBits & Protocol.PROTOCOL_VERSION;
            if (!this.sharing || !ACTIVE_STATES.contains(peer.layout)) {
                newColor = 0;
            }
            int oldColor = peer.colorIndex;
            if (newColor != 0) {
                // At most two peers may share at a time.
                if (oldColor == 0) {
                    if (count < 2) {
                        count++;
                    } else {
                        newColor = 0;
                    }
                }
            } else {
                newColor = 0;
            }
            peer.colorIndex = newColor;
            // A peer that stops sharing frees a slot, and every channel's endpoint map drops the
            // CleanupCallback endpoints that were relayed through it. Stale keys are collected
            // first because removing while iterating keySet would fail.
            if (oldColor != 0 && newColor == 0) {
                count--;
                int peerId = channel.config.id;
                for (Object other : peers.values()) {
                    LinkedHashMap endpoints = ((Peer) other).header.peers;
                    ArrayList stale = new ArrayList<>();
                    for (Object endpoint : endpoints.keySet()) {
                        if (endpoint instanceof CleanupCallback && ((CleanupCallback) endpoint).channelId == peerId) {
                            stale.add(endpoint);
                        }
                    }
                    int size = stale.size();
                    for (int i = 0; i < size; i++) {
                        endpoints.remove(stale.get(i));
                    }
                }
                scheduleUpdate();
            }
            if (ACTIVE_STATES.contains(peer.layout)) {
                List payload;
                if (peer.colorIndex != 0) {
                    payload = (List) payloadValue.getValue();
                } else {
                    payload = DefaultValues2.EMPTY;
                }
                // The send is skipped when the color equals the last one sent (peer.flags) and the
                // payload matches element by element. The loop continues the outer loop if every
                // array is equal, and falls through to send at the first mismatch.
                if (peer.colorIndex == peer.flags && payload.size() == peer.items.size()) {
                    kotlin.ranges.IntRange indices = CollectionsKt.getIndices(payload);
                    if (indices.isEmpty()) {
                        continue;
                    }
                    Iterator iterator = indices.iterator();
                    int index;
                    do {
                        kotlin.collections.IntIterator indexIterator = (kotlin.collections.IntIterator) iterator;
                        if (!indexIterator.hasNext()) {
                            continue outer;
                        }
                        index = indexIterator.nextInt();
                    } while (Arrays.equals((byte[]) payload.get(index), (byte[]) peer.items.get(index)));
                }
                // Records what was sent, so the next pass can compare against it. FlagsMessage
                // resets flags to -1 to force a resend.
                peer.flags = peer.colorIndex;
                peer.items = payload;
                AudioChannel.sendPacket(channel, new ListPayload(peer.colorIndex, this.maskBits, payload), true, now, null, 66560, 8);
            }
        }
    }

    /**
     * Queues one SyncTask with kind 0 unless one is already pending, as marked by dirty.
     */
    public final void scheduleUpdate() {
        if (this.dirty) {
            return;
        }
        this.dirty = true;
        MixedHelper q = this.queue;
        SyncTask task = new SyncTask((byte) 0);
        task.owner = this;
        VarHandle.storeStoreFence();
        q.enqueue(task);
    }

    public final void sendError(int channelId, int code, String text) {
        MixedHelper q = this.queue;
        synchronized (this.lock) {
            Peer peer = (Peer) this.peers.get(channelId);
            if (peer != null && peer.layout == ConnectionState2.CONNECTED) {
                // The code is masked to its low 8 bits. Only CONNECTED peers receive errors.
                AudioChannel.sendPacket(peer.header, new ErrorMessage(code & 0xff, 0, text), true, ((Number) this.clock.invoke()).longValue(), null, 0, 56);
            }
        }
        q.drain();
    }

    public final HashMap<Integer, Float> getLevels() {
        MixedHelper q = this.queue;
        HashMap result;
        synchronized (this.lock) {
            // The snapshot is taken under the lock so it matches one state of the store, and it is
            // returned after the queue drains.
            result = this.store.snapshot();
        }
        q.drain();
        return result;
    }

    /**
     * Delivers a level snapshot to paramsListener. Queued UpdateTasks carry the snapshot taken
     * when the change happened.
     */
    public final void publishParams(HashMap snapshot) {
        this.paramsListener.invoke(snapshot);
    }

    /** Wi-Fi Aware: true when the 16-byte proof a subscriber sent was made from one of the invites. */
    public final boolean isValidAwareProof(byte[] proof) {
        synchronized (this.lock) {
            // Expired invites are pruned first, so a proof made from one of them no longer
            // validates.
            pruneObservers(((Number) this.clock.invoke()).longValue());
            for (InviteToken invite : this.invites) {
                // The proof must equal Tokens.derive(groupId, invite bytes) for some remaining
                // invite, compared byte for byte.
                if (Arrays.equals(Tokens.derive(this.groupId, invite.bytes), proof)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Ends a peer's session from the host side. Its held mixer and beat slots are faded while it
     * is still active, so it receives those fades too. Then a leave packet is sent, and the peer
     * is marked LEFT and dropped from sharing.
     */
    public final void leavePeer(Peer peer, long now) {
        AudioChannel channel = peer.header;
        releaseChannels(now, channel.config.id);
        AudioChannel.sendPacket(channel, SingletonScope.INSTANCE, true, now, null, 0, 40);
        peer.layout = ConnectionState2.LEFT;
        peer.lastSeen = now;
        updateSharing(now);
    }

    /**
     * Removes invites in two removeAll passes. The first uses a predicate carrying the timestamp
     * and the second one bound to this manager; the tests themselves live in those classes.
     */
    public final void pruneObservers(long timestamp) {
        ArrayList target = this.invites;
        TimeSink timeSink = new TimeSink((byte) 4);
        timeSink.time = timestamp;
        VarHandle.storeStoreFence();
        CollectionsKt.removeAll(target, timeSink);
        DispatchLambda2 dispatchCallback = new DispatchLambda2((byte) 1);
        dispatchCallback.target = this;
        VarHandle.storeStoreFence();
        CollectionsKt.removeAll(target, dispatchCallback);
    }

    public final void flushBatches() {
        MixedHelper q = this.queue;
        synchronized (this.lock) {
            flushBatchesLocked(((Number) this.clock.invoke()).longValue());
        }
        q.drain();
    }

    /**
     * Flushes each peer's batcher for every channel type it is CONNECTED and subscribed to. For
     * any other peer and type, the batcher is emptied so stale blocks are not sent after a
     * resubscribe or reconnect.
     */
    public final void flushBatchesLocked(long now) {
        for (Object element : this.peers.values()) {
            Peer peer = (Peer) element;
            List channels = AudioChannel2.entries;
            Iterator iterator = channels.iterator();
            while (iterator.hasNext()) {
                AudioChannel2 channelType = (AudioChannel2) iterator.next();
                PacketBatcher[] batchArray = peer.tiles2;
                // Batchers are indexed by the flagged bit, matching both the depth mask bit and
                // the blockGrid row.
                int channelIndex = channelType.flagged ? 1 : 0;
                PacketBatcher batcher = batchArray[channelIndex];
                if (peer.layout == ConnectionState2.CONNECTED && (1 << channelIndex & peer.depth) != 0) {
                    batcher.flushIfNeeded(now, false);
                    continue;
                }
                batcher.blocks.clear();
                batcher.totalBytes = 0;
                batcher.forceSend = false;
            }
        }
    }

    /**
     * Applies a local control change as source 0 and broadcasts it. Non-control channels, NaN or
     * infinite values, and changes during handover are ignored.
     */
    public final void setLevel(int channelId, float value, boolean silent, Long start) {
        MixedHelper q = this.queue;
        synchronized (this.lock) {
            if (LevelMath.isControl(channelId) && Math.abs(value) <= Float.MAX_VALUE && !this.handingOver) {
                long nowClock = ((Number) this.clock.invoke()).longValue();
                // A missing start means now, and a start later than now is pulled back to now, so
                // samples never start in the future.
                applyLevel(0, new VolumeSample(channelId, value, Math.min(start != null ? start.longValue() : nowClock, nowClock), nowClock, ConnectionType.LOCAL), silent,
                        nowClock, true);
            }
        }
        q.drain();
    }

    /**
     * Turns one control sample into store changes and broadcasts them. Mixer slot ownership and
     * the beat effect are updated first, then the matching store entry and any linked entries.
     * Every change is sent to active peers and a snapshot is enqueued. It must run under the lock.
     */
    public final void applyLevel(int sourceId, VolumeSample value, boolean silent, long time, boolean broadcast) {
        if (!this.handingOver) {
            // Holder carries the sample through the mixer adjustment below and is handed to the
            // kind-22 command task.
            Holder current = new Holder();
            int channel = value.channel;
            VolumeSample scaled = VolumeSample.withLevel(value, LevelMath.scale(value.level, channel));
            current.value = scaled;
            int scaledChannel = scaled.channel;
            int control = scaledChannel & 0xff;
            Deck deck = LevelMath.deckOf(scaledChannel);
            Deck mixer = Deck.MIXER;
            // For mixer group-0 controls, the slot is the first MIXER_IDS entry whose range
            // [first, first+2] contains the control. For example, with ids {0, 3}, control 4 falls
            // into slot 1.
            if (deck == mixer && LevelMath.groupOf(control) == 0) {
                int[] ids = LevelMath.MIXER_IDS;
                int length = ids.length;
                int slot = 0;
                while (true) {
                    if (slot >= length) {
                        slot = -1;
                        break;
                    }
                    int first = ids[slot];
                    if (first <= control) {
                        first += 2;
                        if (control <= first) {
                            break;
                        }
                    }
                    slot++;
                }
                // A level of exactly 2.0 claims the slot for sourceId, and any other level frees
                // it. The 2.0 is then stored as 1.0.
                this.activeChannels[slot] = ((VolumeSample) current.value).level == 2.0F ? Integer.valueOf(sourceId) : null;
                VolumeSample sample = (VolumeSample) current.value;
                if (sample.level == 2.0F) {
                    current.value = VolumeSample.withLevel(sample, 1.0F);
                }
            }
            Deck currentDeck = LevelMath.deckOf(((VolumeSample) current.value).channel);
            Deck beatFx = Deck.BEAT_FX;
            // A nonzero beat-slot level records this source as the effect's owner. A zero clears
            // the record only when it targets the slot that was recorded.
            if (currentDeck == beatFx && LevelMath.isBeatSlot(control)) {
                if (((VolumeSample) current.value).level == 0.0F) {
                    Pair effect = this.beatEffect;
                    if (effect != null && ((Number) effect.getSecond()).intValue() == control) {
                        this.beatEffect = null;
                    }
                } else {
                    Integer owner = sourceId;
                    Integer slot = control;
                    this.beatEffect = new Pair(owner, slot);
                }
            }
            MixedHelper q = this.queue;
            // Queued before the store changes below, but it runs only when the caller drains the
            // queue after the lock is released.
            CommandTask task = new CommandTask((byte) 22);
            task.target = this;
            task.argument = current;
            VarHandle.storeStoreFence();
            q.enqueue(task);
            SecureTokenCodec store = this.store;
            VolumeSample sample = (VolumeSample) current.value;
            int key = sample.channel;
            float level = sample.level;
            List changes = DefaultValues2.EMPTY;
            HashMap payload = (HashMap) store.payload;
            compute: {
                // NaN levels and channels with no deck produce no changes.
                if (!Float.isNaN(level)) {
                    Deck target = LevelMath.deckOf(key);
                    if (target != null) {
                        float scaledLevel = LevelMath.scale(level, key);
                        int targetControl = key & 0xff;
                        Pair change;
                        // A nonzero player control 1 or 6 is not stored itself. The change is
                        // whatever makeFlippedEntry yields for control 64 or 65 on that deck.
                        if (target.isPlayer() && targetControl == 1 && scaledLevel != 0.0F) {
                            change = store.makeFlippedEntry(LevelMath.keyFor(target, 64));
                        } else if (target.isPlayer() && targetControl == 6 && scaledLevel != 0.0F) {
                            change = store.makeFlippedEntry(LevelMath.keyFor(target, 65));
                        } else if (target == beatFx && LevelMath.isBeatSlot(targetControl)) {
                            // Control 16 holds the selected beat slot plus one (0 means none), and
                            // control 18 at 0 selects the default mode. In non-default mode, on
                            // selects this slot and off deselects only this slot. In default mode,
                            // off changes nothing and on toggles, so with slot 2 selected as 3,
                            // pressing control 2 gives 0.
                            int selectedKey = LevelMath.keyFor(beatFx, 16);
                            Float selectedEntry = (Float) payload.get(selectedKey);
                            int selected = (int) (selectedEntry != null ? selectedEntry.floatValue() : 0.0F);
                            boolean off = scaledLevel == 0.0F;
                            boolean defaultMode = Objects2.sameValue((Float) payload.get(LevelMath.keyFor(beatFx, 18)), 0.0F);
                            int next;
                            if (!defaultMode && !off) {
                                next = targetControl + 1;
                            } else if (!defaultMode) {
                                if (selected != targetControl + 1) {
                                    next = selected;
                                } else {
                                    next = 0;
                                }
                            } else if (off) {
                                next = selected;
                            } else {
                                next = targetControl + 1;
                                if (selected == next) {
                                    next = 0;
                                }
                            }
                            if (next != selected) {
                                Integer changeKey = selectedKey;
                                Float changeValue = (float) next;
                                change = new Pair(changeKey, changeValue);
                            } else {
                                change = null;
                            }
                        } else if ((!target.isPlayer() || targetControl != 5
                                || !Objects2.sameValue((Float) payload.get(LevelMath.keyFor(target, 67)), 1.0F))
                                && store.isFeatureEnabled(key) && !Objects2.sameValue((Float) payload.get(key), scaledLevel)) {
                            Integer changeKey = key;
                            Float changeValue = scaledLevel;
                            change = new Pair(changeKey, changeValue);
                        } else {
                            change = null;
                        }
                        if (change != null) {
                            payload.put(change.getFirst(), change.getSecond());
                        }
                        // Changing mixer control 5 rewrites mixer key index+6 for each deck. It
                        // takes the value at key index+7 when turning on, or 0 when turning off.
                        // Only keys whose value actually changes are added.
                        if (change != null && target == mixer && targetControl == 5) {
                            Iterable decks = ControlActionParser.decks();
                            ArrayList deckIndices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(decks, 10));
                            for (Object item : decks) {
                                deckIndices.add(Integer.valueOf(LevelMath.indexOfDeck((Deck) item)));
                            }
                            ArrayList linked = new ArrayList<>();
                            int size = deckIndices.size();
                            for (int position = 0; position < size; position++) {
                                int index = ((Number) deckIndices.get(position)).intValue();
                                Deck mixerDeck = Deck.MIXER;
                                int linkKey = LevelMath.keyFor(mixerDeck, index + 6);
                                float linkValue;
                                if (scaledLevel != 0.0F) {
                                    Float reference = (Float) payload.get(LevelMath.keyFor(mixerDeck, index + 7));
                                    if (reference != null) {
                                        linkValue = reference;
                                    } else {
                                        linkValue = 0.0F;
                                    }
                                } else {
                                    linkValue = 0.0F;
                                }
                                Pair linkChange;
                                if (!Objects2.sameValue((Float) payload.get(linkKey), linkValue)) {
                                    Integer changeKey = linkKey;
                                    Float changeValue = linkValue;
                                    linkChange = new Pair(changeKey, changeValue);
                                } else {
                                    linkChange = null;
                                }
                                if (linkChange != null) {
                                    linked.add(linkChange);
                                }
                            }
                            int linkedSize = linked.size();
                            for (int position = 0; position < linkedSize; position++) {
                                Pair linkChange = (Pair) linked.get(position);
                                int linkKey = ((Number) linkChange.getFirst()).intValue();
                                float linkValue = ((Number) linkChange.getSecond()).floatValue();
                                payload.put(linkKey, linkValue);
                            }
                            // The linked changes are applied to the store and listed after the
                            // main change, so peers receive them in that order.
                            changes = CollectionUtils.plus(CollectionsKt.listOf(change), linked);
                        } else {
                            // A change to player control 10 rescales that deck's control 5 by
                            // factor/ratio and clamps it to ±1, where factor is 0.08 when ratio is
                            // 1. For example, 0.5 at ratio 1.0 becomes 0.04, and 0.5 at ratio 2.0
                            // becomes 0.25.
                            if (change != null && target.isPlayer() && targetControl == 10) {
                                int pitchKey = LevelMath.keyFor(target, 5);
                                float ratio = LevelMath.ratioFor(target, payload);
                                float factor = ratio == 1.0F ? 0.08F : 1.0F;
                                Float pitch = (Float) payload.get(pitchKey);
                                float adjusted = MathUtils.clampFloat((pitch != null ? pitch.floatValue() : 0.0F) * factor / ratio, -1.0F, 1.0F);
                                if (!Objects2.sameAs(adjusted, (Float) payload.get(pitchKey))) {
                                    payload.put(pitchKey, adjusted);
                                    Pair[] pairs = new Pair[2];
                                    pairs[0] = change;
                                    Integer changeKey = pitchKey;
                                    Float changeValue = adjusted;
                                    pairs[1] = new Pair(changeKey, changeValue);
                                    changes = CollectionsKt.listOf(pairs);
                                    break compute;
                                }
                            }
                            if (change != null) {
                                changes = CollectionsKt.listOf(change);
                            }
                        }
                    }
                }
            }
            // A silent sample that changed nothing echoes the stored value back, so the sender
            // resyncs to the host's value.
            if (changes.isEmpty() && silent && this.store.isFeatureEnabled(((VolumeSample) current.value).channel)) {
                Integer entryKey = ((VolumeSample) current.value).channel;
                SecureTokenCodec levels = this.store;
                int entryChannel = ((VolumeSample) current.value).channel;
                Float stored = (Float) ((HashMap) levels.payload).get(entryChannel);
                Objects.requireNonNull(stored);
                changes = CollectionsKt.listOf(new Pair(entryKey, stored));
            }
            if (!changes.isEmpty()) {
                if (broadcast) {
                    for (Object element : this.peers.values()) {
                        Peer peer = (Peer) element;
                        if (ACTIVE_STATES.contains(peer.layout)) {
                            for (Pair entry : (List<Pair>) changes) {
                                int entryKey = ((Number) entry.getFirst()).intValue();
                                float entryValue = ((Number) entry.getSecond()).floatValue();
                                boolean reliable;
                                // The sample's own key is sent unreliably when not silent. Derived
                                // keys and silent echoes go reliably, keyed by entryKey, while
                                // unreliable ones use -1.
                                if (!silent && entryKey == ((VolumeSample) current.value).channel) {
                                    reliable = false;
                                } else {
                                    reliable = true;
                                }
                                AudioChannel.sendPacket(peer.header, new LevelMessage(entryValue, entryKey, time), reliable, time, null, reliable ? entryKey : -1, 24);
                            }
                        }
                    }
                }
                // Listeners get one snapshot per applied sample, through an UpdateTask with kind 2
                // run when the queue drains.
                HashMap snapshot = this.store.snapshot();
                MixedHelper updates = this.queue;
                UpdateTask update = new UpdateTask((byte) 2);
                update.owner = this;
                update.snapshot = snapshot;
                VarHandle.storeStoreFence();
                updates.enqueue(update);
            }
        }
    }

    /**
     * Forwards a packet from an endpoint seen by a sharing peer, treating it as coming from a
     * relayed endpoint. The endpoint is identified by that peer's channel, the inner source id and
     * the packet type.
     */
    public final void handleRelayed(Endpoint source, byte[] data, long now) {
        LinkedHashMap peers = this.peers;
        // Anything over 165 bytes is dropped before parsing.
        if (data.length > 165) {
            return;
        }
        // Packets that already arrive through a relayed endpoint are not relayed again.
        if (source instanceof CleanupCallback) {
            return;
        }
        PacketHeader header;
        try {
            header = PacketCodec.parseHeader(data);
        } catch (ParseException ignored) {
            return;
        }
        Peer relay = null;
        for (Object element : peers.values()) {
            Peer peer = (Peer) element;
            // The relay is the first sharing, active peer whose channel reports the source as
            // active. Without one, the packet is dropped.
            if (peer.colorIndex != 0 && ACTIVE_STATES.contains(peer.layout) && peer.header.isPeerActive(source)) {
                relay = peer;
                break;
            }
        }
        if (relay == null) {
            return;
        }
        short typeCode = header.typeCode;
        ConnectionType resolvedType = null;
        for (Object element : ConnectionType.ALL_TYPES) {
            if (((ConnectionType) element).code == typeCode) {
                resolvedType = (ConnectionType) element;
                break;
            }
        }
        if (resolvedType == null) {
            return;
        }
        ConnectionType allowedType = null;
        // The type's code selects a bit that must be set both in the relay's color and in
        // PROTOCOL_VERSION. For example, code 2 requires bit 4.
        if ((1 << resolvedType.code & relay.colorIndex & Protocol.PROTOCOL_VERSION) != 0) {
            allowedType = resolvedType;
        }
        if (allowedType == null) {
            return;
        }
        int channelId = relay.header.config.id;
        int peerId = header.sourceId;
        // A fresh CleanupCallback serves as the lookup key in each channel's endpoint map, so
        // removal and lookup rely on its equality over the fields set here.
        CleanupCallback callback = new CleanupCallback();
        callback.manager = this;
        callback.channelId = channelId;
        callback.peerId = peerId;
        callback.type = allowedType;
        VarHandle.storeStoreFence();
        byte[] body = header.body;
        if (body.length == 0) {
            // An empty body closes the relay unless some peer still saw it recently.
            for (Object element : peers.values()) {
                ChannelHandle handle = (ChannelHandle) ((Peer) element).header.peers.get(callback);
                // Here "recently" means within 1,000,000 clock units of now. Otherwise the relayed
                // endpoint is removed from every channel and an update is scheduled.
                if (handle != null && now - handle.lastSeen < 1000000L) {
                    return;
                }
            }
            for (Object element : peers.values()) {
                ((Peer) element).header.peers.remove(callback);
            }
            scheduleUpdate();
            return;
        }
        int bodyType = PacketCodec.typeOf(body);
        // Hello bodies (type 1) go straight to handlePacket. Channel bodies (types 2 and 3) must
        // name a known peer, or the relay answers with an empty body and stops.
        if (bodyType != 1) {
            if (bodyType != 2 && bodyType != 3) {
                return;
            }
            PackedState target;
            try {
                if (false) {
                    throw (ParseException) null;
                }
                target = PacketCodec.parse(body);
            } catch (ParseException ignored) {
                return;
            }
            if (peers.get(target.count) == null) {
                callback.send(new byte[0]);
                return;
            }
            handlePacket(callback, body, now);
            return;
        }
        handlePacket(callback, body, now);
    }

    /**
     * Builds one PeerInfo per peer, in map order, under the lock. The list is returned after the
     * queue drains.
     */
    public final ArrayList<PeerInfo> getPeers() {
        MixedHelper q = this.queue;
        ArrayList result;
        synchronized (this.lock) {
            long now = ((Number) this.clock.invoke()).longValue();
            Collection values = this.peers.values();
            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
            for (Object element : values) {
                result.add(snapshotPeer((Peer) element, now));
            }
        }
        q.drain();
        return result;
    }

    /**
     * Handles one datagram. Types 2 and 3 are messages on an existing peer's channel, and type 1
     * is a handshake. Anything over 160 bytes or of another type is dropped. It must run under the
     * lock.
     */
    public final void handlePacket(Endpoint source, byte[] packet, long now) {
        if (packet.length > 160) {
            return;
        }
        int packetType = PacketCodec.typeOf(packet);
        if (packetType != 1) {
            if (packetType != 2 && packetType != 3) {
                return;
            }
            PackedState target;
            try {
                if (false) {
                    throw (ParseException) null;
                }
                target = PacketCodec.parse(packet);
            } catch (ParseException ignored) {
                return;
            }
            // The parsed count is the session id used as the peers key. Packets for unknown
            // sessions are dropped.
            Peer peer = (Peer) this.peers.get(target.count);
            if (peer == null) {
                return;
            }
            AudioChannel channel = peer.header;
            long timeOffset = 0L;
            // The channel processes the packet before the state check, so LEFT and REFUSED peers
            // still pass through receive but their messages are not acted on.
            Payload change = channel.receive(source, packet, target, now);
            ConnectionState2 before = peer.layout;
            if (before == ConnectionState2.LEFT || before == ConnectionState2.REFUSED) {
                return;
            }
            // An OFFLINE peer becomes CONNECTED again when its channel's lastTimeMarker equals
            // this packet's time, and it is sent the full state again.
            if (before == ConnectionState2.OFFLINE && peer.header.lastTimeMarker == now) {
                peer.layout = ConnectionState2.CONNECTED;
                sendInitialState(peer, now);
                scheduleUpdate();
            }
            if (change == null) {
                return;
            }
            if (change instanceof LevelMessage) {
                if (peer.layout == ConnectionState2.CONNECTED && !this.handingOver) {
                    LevelMessage levelMessage = (LevelMessage) change;
                    if (LevelMath.isControl(levelMessage.channel) && Math.abs(levelMessage.value) <= Float.MAX_VALUE) {
                        // At most 400 level messages per 1,000,000-unit window are broadcast. Over
                        // budget, a message is still applied while the channel has pendingAck, but
                        // not broadcast, because withinBudget becomes applyLevel's broadcast flag.
                        if (now - peer.sizeBytes >= 1000000L) {
                            peer.sizeBytes = now;
                            peer.widthPx = 400;
                        }
                        int budget = peer.widthPx;
                        boolean withinBudget = budget > 0;
                        if (withinBudget || peer.header.pendingAck) {
                            if (withinBudget) {
                                budget--;
                                peer.widthPx = budget;
                            }
                            long latencyUs = now - levelMessage.timestamp;
                            if (Math.abs(latencyUs) <= 1000000L) {
                                double oldRatio = peer.ratio;
                                // The latency average moves 1/16 of the way toward each sample,
                                // and the first sample replaces the initial -1. For example,
                                // 10,000 and a sample of 26,000 give 11,000.
                                peer.ratio = oldRatio < 0.0 ? latencyUs : oldRatio + (latencyUs - oldRatio) / 16.0;
                                if (!peer.header.pendingAck) {
                                    PolicyState policy = peer.policy;
                                    double clamped = MathUtils.clamp(latencyUs, 0L, 250000L);
                                    long elapsed = MathUtils.clamp(now - policy.lastSeen, 0L, 50000L);
                                    double smoothed = policy.smoothed;
                                    // Clamped latency raises smoothed with weight 0.3 but lowers
                                    // it with at most 0.025, since elapsed is capped at 50,000 and
                                    // divided by 2e6. For example, 20,000 toward 40,000 gives
                                    // 26,000, and toward 0 gives 19,500.
                                    policy.smoothed = (clamped - smoothed) * (clamped > smoothed ? 0.3 : Math.min(1.0, elapsed / 2E06))
                                            + smoothed;
                                    policy.lastSeen = now;
                                }
                            }
                            boolean pendingAck = peer.header.pendingAck;
                            // The event time is kept within 1,000,000 units before now and 50,000
                            // after now.
                            long eventTime = MathUtils.clamp(levelMessage.timestamp, now - 1000000L, now + 50000L);
                            int levelChannel = levelMessage.channel;
                            Deck deck = LevelMath.deckOf(levelChannel);
                            if (deck != null && deck.isPlayer()) {
                                int control = levelChannel & 0xff;
                                // For player controls 3, 4 and 12, the offset is recomputed only
                                // after 300,000 units without such a hit, as smoothed − 35,000
                                // clamped to 0–150,000. For example, 60,000 gives 25,000. A burst
                                // of hits then shares one shift.
                                if (control == 3 || control == 4 || control == 12) {
                                    PolicyState policy = peer.policy;
                                    if (now - policy.lastHit > 300000L) {
                                        policy.offset = MathUtils.clamp(Math.round(policy.smoothed + 5000.0 - 40000.0), 0L,
                                                150000L);
                                    }
                                    policy.lastHit = now;
                                    timeOffset = policy.offset;
                                }
                            }
                            long shifted = eventTime + timeOffset;
                            MixedHelper peerQueue = peer.queue;
                            int messageChannel = levelMessage.channel;
                            long sequence = peer.header.lastSequence;
                            // The peer's queue turns the value into the values to apply, given the
                            // channel and the sequence. Each one is applied with pendingAck as the
                            // silent flag.
                            for (Number number : (List<Number>) peerQueue.updateTimestamps(levelMessage.value, messageChannel, sequence)) {
                                float fv = number.floatValue();
                                int peerId = peer.header.config.id;
                                int sampleChannel = levelMessage.channel;
                                ConnectionType connectionType = source.getType();
                                applyLevel(peerId, new VolumeSample(sampleChannel, fv, shifted, now, connectionType), pendingAck, now, withinBudget);
                            }
                        }
                    }
                }
                return;
            }
            if (change instanceof ChannelTypeMessage) {
                long sequence = peer.header.lastSequence;
                // Each message kind keeps its own high-water sequence (retryAt, attributesTime,
                // expiresAt, endTime), so an older, reordered message cannot undo a newer one.
                if (sequence > peer.retryAt) {
                    peer.retryAt = sequence;
                    Deck owner = peer.owner;
                    Deck deck = ((ChannelTypeMessage) change).type;
                    if (owner != deck) {
                        peer.owner = deck;
                        scheduleUpdate();
                    }
                }
                return;
            }
            // A leave from the peer, handled like leavePeer except that no leave packet is sent
            // back.
            if (change instanceof SingletonScope) {
                peer.layout = ConnectionState2.LEFT;
                peer.lastSeen = now;
                releaseChannels(now, peer.header.config.id);
                updateSharing(now);
                scheduleUpdate();
                return;
            }
            if (change instanceof ChannelMaskMessage) {
                long sequence = peer.header.lastSequence;
                if (sequence > peer.attributesTime) {
                    peer.attributesTime = sequence;
                    int mask = ((ChannelMaskMessage) change).mask;
                    if (peer.depth != mask) {
                        peer.depth = mask;
                        scheduleUpdate();
                    }
                }
                return;
            }
            if (change instanceof LoadMessage) {
                long sequence = peer.header.lastSequence;
                if (sequence > peer.expiresAt) {
                    peer.expiresAt = sequence;
                    // Load is clamped to 0–1,000,000 and stamped with the local receive time.
                    peer.priorityValue = MathUtils.clamp(((LoadMessage) change).load, 0L, 1000000L);
                    peer.revision = now;
                }
                return;
            }
            // Serves sample chunks from the peer's private sample, or else the shared one, only
            // when the requested version matches. Mask bit i asks for chunk start+i, and the peer
            // gets at most 3000 chunks per 1,000,000-unit window.
            if (change instanceof ChunkRequest) {
                if (peer.layout == ConnectionState2.CONNECTED) {
                    ChunkRequest request = (ChunkRequest) change;
                    int slot = request.slot;
                    SampleData uploadEntry = (SampleData) peer.attributes.get(slot);
                    if (uploadEntry == null) {
                        uploadEntry = (SampleData) this.sharedSamples.get(slot);
                    }
                    if (uploadEntry != null) {
                        byte[] sampleData = uploadEntry.data;
                        int version = uploadEntry.version;
                        if (version == request.version) {
                            if (now - peer.chunkWindowStart >= 1000000L) {
                                peer.chunkWindowStart = now;
                                peer.retries = 3000;
                            }
                            for (int i = 0; i < 64; i++) {
                                if ((request.mask & 1L << i) != 0L) {
                                    int chunk = request.start + i;
                                    // The chunk count is ceil(length/120), so a 250-byte sample
                                    // has chunks 0–2, the last holding 10 bytes. The first request
                                    // past the end, or past the budget, stops the whole loop.
                                    if (chunk >= (sampleData.length + 119) / 120) {
                                        return;
                                    }
                                    int retries = peer.retries;
                                    if (retries <= 0) {
                                        return;
                                    }
                                    retries--;
                                    peer.retries = retries;
                                    int chunkStart = chunk * 120;
                                    peer.header.broadcastMessage(new ChunkMessage(request.slot, version, chunk,
                                            ArrayUtil.copyRange(chunkStart, Math.min(sampleData.length, chunkStart + 120), sampleData)), now);
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Resends audio blocks a subscribed, CONNECTED peer acknowledged as missing, up to 800
            // per window. It uses a throwaway batcher flushed with force, so these resends do not
            // mix with the peer's regular batchers.
            if (change instanceof AckBlockMessage) {
                if (peer.layout == ConnectionState2.CONNECTED) {
                    AckBlockMessage ack = (AckBlockMessage) change;
                    int channelIndex = ack.channelType.flagged ? 1 : 0;
                    if ((peer.depth & 1 << channelIndex) != 0) {
                        if (now - peer.updatedAt >= 1000000L) {
                            peer.updatedAt = now;
                            peer.tiles = 800;
                        }
                        AckEntry[] gridForChannel = this.blockGrid[channelIndex];
                        BatchSink sink = new BatchSink((byte) 0);
                        sink.peer = peer;
                        VarHandle.storeStoreFence();
                        PacketBatcher batcher = new PacketBatcher(sink);
                        for (int i = 0; i < 64; i++) {
                            if ((ack.mask & 1L << i) != 0L) {
                                long gridIndex = ack.firstBlock + i;
                                if (gridIndex < 0L) {
                                    break;
                                }
                                int tiles = peer.tiles;
                                if (tiles <= 0) {
                                    break;
                                }
                                // The slot must still hold this exact sequence. Entries
                                // overwritten by a sequence 512 higher are skipped silently.
                                AckEntry entry = gridForChannel[(int) (gridIndex % 512L)];
                                if (entry != null && entry.sequence == gridIndex) {
                                    tiles--;
                                    peer.tiles = tiles;
                                    batcher.append(entry, now, entry.timestamp - now < 300000L);
                                }
                            }
                        }
                        batcher.flushIfNeeded(now, true);
                    }
                }
                return;
            }
            if (change instanceof ErrorMessage) {
                if (peer.layout == ConnectionState2.CONNECTED) {
                    // At most 20 error reports per peer per window are passed on, through an
                    // ErrorReportTask with kind 1 run after the lock is released.
                    if (now - peer.startTime >= 1000000L) {
                        peer.startTime = now;
                        peer.rowCount = 20;
                    }
                    int remaining = peer.rowCount;
                    if (remaining > 0) {
                        remaining--;
                        peer.rowCount = remaining;
                        int peerId = peer.header.config.id;
                        MixedHelper q = this.queue;
                        ErrorReportTask task = new ErrorReportTask((byte) 1);
                        task.manager = this;
                        task.channelId = peerId;
                        task.message = change;
                        VarHandle.storeStoreFence();
                        q.enqueue(task);
                    }
                }
                return;
            }
            if (change instanceof FlagsMessage) {
                long sequence = peer.header.lastSequence;
                if (sequence > peer.endTime) {
                    peer.endTime = sequence;
                    // createdAt holds the peer's requested sharing flags. Setting flags to -1
                    // makes updateSharing compare against -1, so the ListPayload is resent unless
                    // the new color is also -1.
                    peer.createdAt = ((FlagsMessage) change).flags;
                    peer.flags = -1;
                    updateSharing(now);
                    scheduleUpdate();
                }
            }
            return;
        }

        // Handshake from a new peer.
        KeyPairBytes keys = this.keyPair;
        ArrayList observers = this.invites;
        LinkedHashMap channels = this.peers;
        LinkedHashSet seen = this.seenKeys;
        // A handshake needs at least 62 bytes. Bytes 0–45 serve as associated data and the rest is
        // the sealed hello.
        if (packet.length < 62) {
            return;
        }
        pruneObservers(now);
        // With no invites left after pruning, no handshake can be accepted.
        if (observers.isEmpty()) {
            return;
        }
        BitReader reader = new BitReader(2, 4, packet);
        if (!Arrays.equals(reader.readBytes(8), this.groupId)) {
            return;
        }
        byte[] publicKey = reader.readBytes(32);
        byte[] tag = reader.readBytes(4);
        InviteToken match = null;
        int observerCount = observers.size();
        for (int i = 0; i < observerCount; i++) {
            InviteToken candidate = (InviteToken) observers.get(i);
            byte[][] parts = new byte[3][];
            parts[0] = PacketCodec.HEADER;
            parts[1] = candidate.bytes;
            parts[2] = publicKey;
            // The 4-byte tag must equal the start of digest(HEADER, invite bytes, public key).
            // This selects the invite without trying a decryption per invite.
            if (Arrays.equals(Arrays.copyOf(CryptoHelper.digest(parts), 4), tag)) {
                match = candidate;
                break;
            }
        }
        if (match == null) {
            return;
        }
        String keyId = ArrayUtil.join(publicKey, new ActionDispatcher((byte) 14));
        // A key already accepted is ignored, so a replayed handshake cannot create a second
        // session.
        if (seen.contains(keyId)) {
            return;
        }
        // A handshake for an already claimed invite still leads to a REFUSED entry, unless four
        // refused peers already exist. In that case it is dropped without reply.
        if (match.claimedBy != null) {
            int refused = 0;
            for (Object element : channels.values()) {
                Peer peer = (Peer) element;
                if (peer.layout == ConnectionState2.REFUSED && ++refused < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            if (refused >= 4) {
                return;
            }
        }
        // Up to 20 handshakes per 1,000,000-unit window reach key agreement. The budget is spent
        // before the agreement, so failed ones count too.
        if (now - this.lastSync >= 1000000L) {
            this.lastSync = now;
            this.connectBudget = 20;
        }
        int budget = this.connectBudget;
        if (budget <= 0) {
            return;
        }
        budget--;
        this.connectBudget = budget;
        byte[] shared = CryptoHelper.derive(keys.secret, publicKey);
        if (shared == null) {
            return;
        }
        byte[] associated = ArrayUtil.copyRange(0, 46, packet);
        byte[] sealed = ArrayUtil.copyRange(46, packet.length, packet);
        SessionParams params = KeyDerivation.derive(shared, match.bytes, keys.publicKey, publicKey);
        int peerId = params.id;
        // The sealed part must decrypt with the derived session key under nonce (0, 0),
        // authenticated over the first 46 bytes.
        byte[] payload = CryptoHelper.decrypt(params.key, PacketCodec.nonce(0L, 0), associated, sealed);
        if (payload == null) {
            return;
        }
        Payload message;
        try {
            if (false) {
                throw (ParseException) null;
            }
            message = MessageCodec.decodeMessage(payload);
        } catch (ParseException ignored) {
            return;
        }
        PeerHello remoteHello;
        if (message instanceof PeerHello) {
            remoteHello = (PeerHello) message;
        } else {
            remoteHello = null;
        }
        // Only a PeerHello is accepted, with a nonzero session id that is not already in the peers
        // map.
        if (remoteHello == null || peerId == 0 || channels.containsKey(peerId)) {
            return;
        }
        // The key is recorded only after the hello is validated. Past 1024 keys, the oldest
        // insertion is evicted.
        seen.add(keyId);
        if (seen.size() > 1024) {
            seen.remove(CollectionUtils.first(seen));
        }
        AudioChannel newChannel = new AudioChannel(params, true);
        LinkedHashMap endpoints = newChannel.peers;
        if (!endpoints.containsKey(source) && endpoints.size() < 8) {
            endpoints.put(source, new ChannelHandle(source, now));
        }
        newChannel.lastTimeMarker = now;
        for (Object handle : newChannel.peers.values()) {
            ((ChannelHandle) handle).lastSeen = now;
        }
        Deck deck = remoteHello.deck;
        String name = remoteHello.name;
        Peer entry = new Peer();
        entry.header = newChannel;
        entry.owner = deck;
        entry.label = name;
        entry.observer = match;
        entry.layout = ConnectionState2.CONNECTED;
        entry.ratio = -1.0;
        PolicyState policy = new PolicyState();
        // -2^62 stands for a time long past, so the first window checks such as now − x ≥
        // 1,000,000 pass at once. The budgets start at the same values their windows reset to.
        policy.lastSeen = -4611686018427387904L;
        policy.lastHit = -4611686018427387904L;
        entry.policy = policy;
        entry.widthPx = 400;
        entry.sizeBytes = -4611686018427387904L;
        entry.queue = new MixedHelper((byte) 13);
        entry.revision = -4611686018427387904L;
        entry.attributes = new HashMap<>();
        entry.retries = 3000;
        entry.chunkWindowStart = -4611686018427387904L;
        entry.tiles = 800;
        entry.updatedAt = -4611686018427387904L;
        int batcherCount = AudioChannel2.entries.size();
        PacketBatcher[] batchers = new PacketBatcher[batcherCount];
        // One batcher per channel type, each with a sink bound to this peer. pushBlock and
        // flushBatchesLocked index them by the flagged bit.
        for (int i = 0; i < batcherCount; i++) {
            BatchSink sink = new BatchSink((byte) 1);
            sink.peer = entry;
            VarHandle.storeStoreFence();
            batchers[i] = new PacketBatcher(sink);
        }
        entry.tiles2 = batchers;
        entry.rowCount = 20;
        entry.startTime = -4611686018427387904L;
        entry.lastActivity = -4611686018427387904L;
        entry.items = DefaultValues2.EMPTY;
        // The entry's fields are ordered before it becomes reachable through the peers map.
        VarHandle.storeStoreFence();
        channels.put(peerId, entry);
        // A second peer on a claimed invite is kept as REFUSED and told so. It counts toward the
        // limit of four, and its key is already in seenKeys.
        if (match.claimedBy != null) {
            entry.layout = ConnectionState2.REFUSED;
            entry.lastSeen = now;
            AudioChannel.sendPacket(newChannel, new PeerNotice(false, entry.owner), true, now, null, 0, 40);
            scheduleUpdate();
            return;
        }
        // The invite is claimed by this session. The peer gets the accept notice and the full
        // state, and a kind-21 command carries its PeerInfo to the queue.
        match.claimedBy = peerId;
        AudioChannel.sendPacket(entry.header, new PeerNotice(true, entry.owner), true, now, null, 0, 40);
        sendInitialState(entry, now);
        PeerInfo peerInfo = snapshotPeer(entry, now);
        MixedHelper q = this.queue;
        CommandTask task = new CommandTask((byte) 21);
        task.target = this;
        task.argument = peerInfo;
        VarHandle.storeStoreFence();
        q.enqueue(task);
        scheduleUpdate();
    }

    /**
     * Sets level 0 as the local source on every mixer slot and beat effect this channel owned,
     * broadcasting each as a silent change. Slot i of activeChannels maps to deck i of
     * ControlActionParser.decks().
     */
    public final void releaseChannels(long now, int channelId) {
        Integer[] active = this.activeChannels;
        int length = active.length;
        for (int i = 0; i < length; i++) {
            Integer owner = active[i];
            if (owner != null && owner.intValue() == channelId) {
                int fadeKey = LevelMath.fxKey((Deck) ControlActionParser.decks().get(i), 0);
                VolumeSample fade = new VolumeSample(fadeKey, 0.0F, now, now, ConnectionType.LOCAL);
                applyLevel(0, fade, true, now, true);
            }
        }
        Pair beat = this.beatEffect;
        if (beat != null && ((Number) beat.getFirst()).intValue() == channelId) {
            int slotId = ((Number) beat.getSecond()).intValue();
            int fadeKey = LevelMath.keyFor(Deck.BEAT_FX, slotId);
            VolumeSample fade = new VolumeSample(fadeKey, 0.0F, now, now, ConnectionType.LOCAL);
            applyLevel(0, fade, true, now, true);
        }
    }

    /**
     * Does nothing for unknown peers or ones already LEFT or REFUSED. Otherwise it runs leavePeer
     * and schedules an update.
     */
    public final void disconnectPeer(int channelId) {
        MixedHelper q = this.queue;
        synchronized (this.lock) {
            Peer peer = (Peer) this.peers.get(channelId);
            if (peer != null) {
                ConnectionState2 state = peer.layout;
                if (state != ConnectionState2.LEFT && state != ConnectionState2.REFUSED) {
                    leavePeer(peer, ((Number) this.clock.invoke()).longValue());
                    scheduleUpdate();
                }
            }
        }
        q.drain();
    }

    /**
     * A datagram from a transport. Hello and channel packets (types 1 to 3) are handled
     * directly; anything else is tried as a packet relayed by a sharing peer.
     */
    @Override
    public final void onPacket(Endpoint source, byte[] data) {
        MixedHelper q = this.queue;
        synchronized (this.lock) {
            long now = ((Number) this.clock.invoke()).longValue();
            int type = PacketCodec.typeOf(data);
            // Types 1 to 3 go to handlePacket, and any other type is tried as a relayed packet.
            if (type >= 1 && type <= 3) {
                handlePacket(source, data, now);
            } else {
                handleRelayed(source, data, now);
            }
        }
        q.drain();
    }

    /** The host answers handshakes and never dials out, so found endpoints are not used. */
    @Override
    public final void onEndpoint(Endpoint endpoint) {
    }

    /**
     * Removes the closed endpoint from every peer's channel. Peer states stay unchanged, and an
     * update is scheduled.
     */
    @Override
    public final void onConnectionClosed(Endpoint endpoint) {
        MixedHelper q = this.queue;
        synchronized (this.lock) {
            for (Object element : this.peers.values()) {
                ((Peer) element).header.peers.remove(endpoint);
            }
            scheduleUpdate();
        }
        q.drain();
    }

    /**
     * Removes every invite, then reruns updateSharing so the sharing payload no longer reflects
     * them.
     */
    public final void clearObservers() {
        MixedHelper q = this.queue;
        synchronized (this.lock) {
            this.invites.clear();
            updateSharing(((Number) this.clock.invoke()).longValue());
        }
        q.drain();
    }

    /**
     * Keeps an audio block for later resends and appends it to each CONNECTED peer subscribed to
     * its channel type. Low latency is flagged when the block's timestamp is less than 300,000
     * units ahead of now.
     */
    public final void pushBlock(AudioChannel2 channelType, long sequence, int blockId, long timestamp, int payloadLen, byte[] data) {
        MixedHelper q = this.queue;
        synchronized (this.lock) {
            long now = ((Number) this.clock.invoke()).longValue();
            AckEntry entry = new AckEntry(channelType, sequence, blockId, timestamp, payloadLen, now, data);
            this.blockGrid[channelType.flagged ? 1 : 0][(int) (sequence % 512L)] = entry;
            boolean lowLatency = timestamp - now < 300000L;
            for (Object element : this.peers.values()) {
                Peer peer = (Peer) element;
                if (peer.layout == ConnectionState2.CONNECTED) {
                    int channelIndex = channelType.flagged ? 1 : 0;
                    if ((peer.depth & 1 << channelIndex) != 0) {
                        peer.tiles2[channelIndex].append(entry, now, lowLatency);
                    }
                }
            }
        }
        q.drain();
    }

    public final void broadcastNote(NoteEvent event, long now) {
        for (Object element : this.peers.values()) {
            Peer peer = (Peer) element;
            if (peer.layout == ConnectionState2.CONNECTED) {
                // Notes go unreliably, and only to CONNECTED peers.
                AudioChannel.sendPacket(peer.header, event, false, now, null, 0, 56);
            }
        }
    }

    /**
     * Sends a peer everything it needs to catch up: every level reliably in ascending key order,
     * every deck track, then one sample header per slot found in either the shared or the peer's
     * own samples, preferring the peer's own. It runs on accept and on an OFFLINE to CONNECTED
     * change.
     */
    public final void sendInitialState(Peer peer, long now) {
        HashMap sharedSamples = this.sharedSamples;
        HashMap peerSamples = peer.attributes;
        HashMap liveState = this.store.snapshot();
        for (Iterator iterator = new TreeMap<>(liveState).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Integer id = (Integer) entry.getKey();
            Float level = (Float) entry.getValue();
            AudioChannel channel = peer.header;
            int levelId = id;
            float levelValue = level;
            AudioChannel.sendPacket(channel, new LevelMessage(levelValue, levelId, now), true, now, null, id, 8);
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.configs.entrySet()) {
            Deck surface = (Deck) entry.getKey();
            DeckTrack track = (DeckTrack) entry.getValue();
            sendDeckTrack(peer, surface, track, now);
        }
        Set sharedIds = sharedSamples.keySet();
        Set peerIds = peerSamples.keySet();
        for (Object element : CollectionUtils.toList(CollectionsKt.union(sharedIds, (Iterable) peerIds))) {
            int slot = ((Number) element).intValue();
            SampleData entry = (SampleData) peerSamples.get(slot);
            if (entry == null) {
                entry = (SampleData) sharedSamples.get(slot);
            }
            if (entry != null) {
                sendSample(peer, slot, entry, now);
            }
        }
    }

    public final void setDeckTrack(Deck p, DeckTrack value) {
        MixedHelper q = this.queue;
        synchronized (this.lock) {
            // Only player decks carry tracks. Other decks throw inside the lock, which skips the
            // drain.
            if (!p.isPlayer()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            this.configs.put(p, value);
            this.pendingConfigs.remove(p);
            long now = ((Number) this.clock.invoke()).longValue();
            for (Object element : this.peers.values()) {
                Peer peer = (Peer) element;
                if (ACTIVE_STATES.contains(peer.layout)) {
                    sendDeckTrack(peer, p, value, now);
                }
            }
            // Long waveforms are also shared in full as a sample.
            if (value.wave.length > 96) {
                int slot = ControlActionParser.decks().indexOf(p) + 10;
                int id = value.serial & 0xffff;
                byte[] waveform = value.wave;
                putSharedSample(slot, ArrayUtil.concat(new byte[]{(byte) (id >> 8), (byte) id}, waveform));
            }
        }
        q.drain();
    }

    public final void setLevelValue(float value, int channel) {
        Integer channelIndex = channel;
        Float levelValue = value;
        setLevels(CollectionsKt.listOf(new Pair(channelIndex, levelValue)));
    }

    /**
     * Writes levels directly, without scaling, cascades or the handover check. Only keys already
     * in the store whose finite new value differs are changed, and each change is sent reliably to
     * active peers. One UpdateTask with kind 0 follows if anything changed.
     */
    public final void setLevels(List changes) {
        MixedHelper q = this.queue;
        synchronized (this.lock) {
            long now = ((Number) this.clock.invoke()).longValue();
            boolean changed = false;
            for (Pair entry : (List<Pair>) changes) {
                int index = ((Number) entry.getFirst()).intValue();
                float level = ((Number) entry.getSecond()).floatValue();
                Float currentLevel = (Float) ((HashMap) this.store.payload).get(index);
                if (currentLevel != null && currentLevel.floatValue() != level && Math.abs(level) <= Float.MAX_VALUE) {
                    ((HashMap) this.store.payload).put(index, level);
                    for (Object element : this.peers.values()) {
                        Peer peer = (Peer) element;
                        if (ACTIVE_STATES.contains(peer.layout)) {
                            AudioChannel.sendPacket(peer.header, new LevelMessage(level, index, now), true, now, null, index, 24);
                        }
                    }
                    changed = true;
                }
            }
            if (changed) {
                HashMap snapshot = this.store.snapshot();
                MixedHelper updates = this.queue;
                UpdateTask update = new UpdateTask((byte) 0);
                update.owner = this;
                update.snapshot = snapshot;
                VarHandle.storeStoreFence();
                updates.enqueue(update);
            }
        }
        q.drain();
    }

    /**
     * Locked wrapper around putSharedSample. Invalid input is reported, not thrown.
     */
    public final void shareSample(int slot, byte[] data) {
        MixedHelper q = this.queue;
        synchronized (this.lock) {
            putSharedSample(slot, data);
        }
        q.drain();
    }
}
