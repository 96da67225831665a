/*
 * Keeps the guest side of a session with a host. onPacket takes the lock, ignores everything once
 * a terminal state is reached, and hands audio datagrams to onDatagram and decoded channel
 * messages to applyMessage, which updates deck, level and chunk state. Chunks arrive as 120-byte
 * pieces, and requestMissingChunks asks for missing ones. sendAckBlocks names missing audio
 * sequence ids from the two SequenceWindow tables. Changes reach the handler as queued tasks whose
 * fields are published with a store-store fence; onPacket, sendError and buildStatus drain the
 * handler only after releasing the lock.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.enums.EnumEntries;
import kotlin.collections.MapsKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StreamConnection {

	/**
	 * Once the state is one of these, onPacket ignores every packet, and entering one lets
	 * setState clear the packet queue's allowed mask and history.
	 */
	public static final Set TERMINAL_STATES =
	       ArrayUtil.setOf(new ConnectionState[]{ConnectionState.DENIED, ConnectionState.ENDED, ConnectionState.LOST});

	public ConnectionState state;

	public long lastTimeout;

	public int pendingFlags;

	public long stateChangeTime;

	public long lastRetransmitTime;

	public long lastReceiveTime;

	public ManagerHolder resolver;

	public volatile Deck currentType;

	public Deck lastType;

	/**
	 * Two tables: index 0 for channels whose secondary flag is false and 1 for the rest. The same
	 * index picks the channel's bit in activeChannelMask.
	 */
	public SequenceWindow[] channelWindows;

	/**
	 * Bits 0 and 1 enable the two channel tables. onDatagram drops entries of a disabled channel,
	 * sendAckBlocks skips it and does nothing at all when the mask is zero, and sendHandshake
	 * announces a non-zero mask.
	 */
	public int activeChannelMask;

	/**
	 * Per deck, a Pair of the 16-bit waveform key and its bytes, kept by updateHeader and read
	 * when a DrawRecord with that key arrives.
	 */
	public HashMap channelHeaders;

	/**
	 * Maps each deck to its DeckTrack; channelParams holds each deck's DeckPlayhead, and
	 * postChannelStates joins the two.
	 */
	public HashMap channelStates;

	public HashMap channelParams;

	public HashMap channelExtras;

	public HashMap pendingBlocks;

	/**
	 * Maps a chunk id to the IncomingChunk still being filled; entries leave through finishChunk.
	 */
	public HashMap incomingChunks;

	/**
	 * Maps a chunk id to the serial of its last finished chunk, so onChunkHeader refuses a header
	 * whose serial is not newer.
	 */
	public HashMap ackIds;

	public int sequence;

	public long lastTick;

	public long nextTime;

	/**
	 * Per-channel info whose level overrides volumeState in snapshotVolumes. A channel present
	 * here does not trigger postVolumes from emitVolume.
	 */
	public HashMap channelStatus;

	public long sequenceTime;

	public byte[] cookie;

	public BeaconCache packetQueue;

	public MixedHelper handler;

	public AudioChannel transport;

	public SecureTokenCodec volumeState;

	public MixedHelper workQueue;

	public Object lock;

	public SessionInfo sessionInfo;

	/**
	 * Returns the current time as a Number, read under the lock by onPacket, sendError and
	 * buildStatus.
	 */
	public Function0 clock;

	/**
	 * emitVolume calls this while CONNECTING or JOINING, so the first level sets CONNECTED. The
	 * channel type goes out only when it differs from the one last sent, and the mask and flags
	 * only when non-zero.
	 */
	public final void sendHandshake(long now) {
		setState(ConnectionState.CONNECTED);

		if (this.currentType != this.lastType) {
			this.lastType = this.currentType;
			AudioChannel session = this.transport;
			Deck type = this.currentType;
			type.getClass();
			ChannelTypeMessage message = new ChannelTypeMessage();
			message.type = type;
			AudioChannel.sendPacket(session, message, true, now, null, 0, 56);
		}

		int mask = this.activeChannelMask;
		if (mask != 0) {
			AudioChannel.sendPacket(this.transport, new ChannelMaskMessage(mask), true, now, null, 66048, 24);
		}

		int flags = this.pendingFlags;
		if (flags != 0) {
			AudioChannel.sendPacket(this.transport, new FlagsMessage(flags, false), true, now, null, 66560, 24);
		}
	}

	/**
	 * Asks the host for missing pieces of incoming chunks. When any preferred-type peer is
	 * connected, every chunk is considered in order; otherwise only the chunk with the fewest
	 * pieces left is served on this pass.
	 */
	public final void requestMissingChunks(long now) {
		HashMap mainMap = this.incomingChunks;
		if (mainMap.isEmpty()) {
			return;
		}

		Collection peerValues = this.transport.peers.values();
		peerValues.getClass();
		boolean lan = false;
		for (Object element : (Iterable) peerValues) {
			ChannelHandle peer = (ChannelHandle) element;
			if (peer.endpoint.getType().preferred && peer.isConnected(now)) {
				lan = true;
				break;
			}
		}

		// Window width and freshness limit: 64 pieces and 40000 clock units with a preferred link,
		// otherwise 8 pieces and 150000.
		int maxPerPass = lan ? 64 : 8;
		long staleNs = lan ? 40000L : 150000L;
		List chunkIds;
		if (lan) {
			Set keys = mainMap.keySet();
			keys.getClass();
			Iterable keyIterable = (Iterable) keys;
			// The chunks with the fewest pieces left go first, then by id.
			chunkIds = CollectionUtils.sortedWith(keyIterable, java.util.Comparator.comparingInt(id -> ((IncomingChunk) mainMap.get(id)).pieceCount).thenComparingInt(id -> (Integer) id));
		} else {
			Set entries = mainMap.entrySet();
			entries.getClass();
			Iterator it = ((Iterable) entries).iterator();
			if (!it.hasNext()) {
				Logger2.throwNoSuchElement();
				return;
			}

			// Pick the chunk with the fewest pieces
			Object best = it.next();
			if (it.hasNext()) {
				int bestCount = ((IncomingChunk) ((Map.Entry) best).getValue()).pieceCount;
				do {
					Object candidate = it.next();
					int count = ((IncomingChunk) ((Map.Entry) candidate).getValue()).pieceCount;
					if (bestCount > count) {
						best = candidate;
						bestCount = count;
					}
				} while (it.hasNext());
			}
			chunkIds = CollectionsKt.listOf(((Map.Entry) best).getKey());
		}

		chunkLoop:
		for (Object idObject : chunkIds) {
			idObject.getClass();
			int chunkId = ((Number) idObject).intValue();
			IncomingChunk chunk = (IncomingChunk) MapUtils.getValue(mainMap, chunkId);
			long lastRequest = chunk.lastRequestTime;
			boolean[] received = chunk.received;
			if (now - lastRequest < staleNs) {
				// The previous request is still fresh while any of its pieces is missing
				for (int bit = 0; bit < 64; bit++) {
					if ((chunk.windowMask & 1L << bit) != 0L && !received[chunk.windowStart + bit]) {
						continue chunkLoop;
					}
				}
			}

			// The request window begins at the first piece not yet received; when none is missing,
			// nothing is sent.
			int firstMissing = -1;
			for (int index = 0; index < received.length; index++) {
				if (!received[index]) {
					firstMissing = index;
					break;
				}
			}

			Pair request;
			if (firstMissing >= 0) {
				int limit = Math.min(maxPerPass, 64);
				long mask = 0L;

				// Each missing piece within the window sets the bit of its offset. Example:
				// firstMissing 3, width 8, and only piece 4 received among 3 to 10 set bits 0 and
				// 2 to 7, giving mask 0xFD.
				for (int offset = 0; offset < limit; offset++) {
					int index = firstMissing + offset;
					if (index >= received.length) {
						break;
					}
					if (!received[index]) {
						mask |= 1L << offset;
					}
				}

				// Stored so that the freshness check above knows which pieces the outstanding
				// request covered.
				chunk.windowStart = firstMissing;
				chunk.windowMask = mask;
				Integer start = firstMissing;
				Long startMask = mask;
				request = new Pair(start, startMask);
			} else {
				request = null;
			}

			if (request != null) {
				int start = ((Number) request.getFirst()).intValue();
				long mask = ((Number) request.getSecond()).longValue();
				chunk.lastRequestTime = now;
				AudioChannel.sendPacket(this.transport, new ChunkRequest(chunkId, chunk.serial, start, mask), false, now, null, 0, 56);
			}
		}
	}

	/**
	 * Runs at most once per 40000 clock units and only after the RTT estimator has a sample. For
	 * each enabled channel it asks the host for up to 64 missing audio sequence ids. It records
	 * each id it asks for, so that id is not asked again within 100000 units.
	 */
	public final void sendAckBlocks(long now) {
		SequenceWindow[] tables = this.channelWindows;
		if (this.activeChannelMask != 0 && now - this.lastRetransmitTime >= 40000L) {
			QueueStats rtt = this.transport.rttEstimator;
			if (rtt.sampleCount > 0) {
				this.lastRetransmitTime = now;
				// Shifting now by the estimator's clock offset puts it on the same base as
				// highestTime and the ackTimes stamped below.
				long expiryNs = now + rtt.clockOffset;
				EnumEntries channels = AudioChannel2.entries;
				channels.getClass();
				Iterator it = channels.iterator();

				while (it.hasNext()) {
					AudioChannel2 channel = (AudioChannel2) it.next();
					int mask = this.activeChannelMask;
					int index = channel.secondary ? 1 : 0;
					if ((mask & 1 << index) == 0) {
						continue;
					}

					SequenceWindow table = tables[index];
					Pair range;
					if (table.initialized) {
						// The scan runs from the highest of lowestSeq, timeBound and top minus
						// 1023 up to top minus 3, so every id fits the 1024-slot ring and the
						// newest three are left out. timeBound counts 5000 units per id: when
						// highestTime leads expiryNs by 130000 it sits (130000 - 80000) / 5000 =
						// 10 below the top, and when the lead drops under 95000 nothing is asked.
						long windowTop = table.highestSeq;
						long candidateThresholdById = windowTop - 3L;
						long timeBound = windowTop - (table.highestTime - expiryNs - 80000L) / 5000L;
						long nextToSend = Math.max(table.lowestSeq, Math.max(timeBound, windowTop - 1023L));
						long first = -1L;
						long bits = 0L;

						// Collect up to 64 consecutive sequence ids that are neither received nor recently re-requested
						while (nextToSend <= candidateThresholdById) {
							int slotId = (int) (nextToSend % 1024L);
							// An id counts as received when its slot holds it and it either lies
							// below the current generation's first id or carries a generation not
							// older than the current one. It is also skipped while the last
							// request for it is under 100000 units old.
							if (table.seqIds[slotId] == nextToSend && (nextToSend < table.generationLow || table.generation - table.generations[slotId] <= 0)
									|| table.ackSeqIds[slotId] == nextToSend && expiryNs - table.ackTimes[slotId] < 100000L) {
								nextToSend++;
								continue;
							}

							if (first < 0L) {
								first = nextToSend;
							}

							long offset = nextToSend - first;
							// The run covers at most 64 ids, starting at the first missing one;
							// received ids inside it leave their bits clear.
							if (offset >= 64L) {
								break;
							}
							bits |= 1L << (int) offset;
							nextToSend++;
						}

						if (first < 0L) {
							range = null;
						} else {
							Long firstSeq = first;
							Long firstBits = bits;
							range = new Pair(firstSeq, firstBits);
						}
					} else {
						range = null;
					}

					if (range == null) {
						continue;
					}

					long start = ((Number) range.getFirst()).longValue();
					long rangeMask = ((Number) range.getSecond()).longValue();
					SequenceWindow target = tables[channel.secondary ? 1 : 0];
					target.getClass();

					// Stamping the slot of each requested id is what makes the skip test above
					// hold that id back on later calls.
					for (int bit = 0; bit < 64; bit++) {
						if ((1L << bit & rangeMask) != 0L) {
							long seq = bit + start;
							int bucketId = (int) (seq % 1024L);
							target.ackSeqIds[bucketId] = seq;
							target.ackTimes[bucketId] = expiryNs;
						}
					}

					AudioChannel.sendPacket(this.transport, new AckBlockMessage(channel, start, rangeMask), false, now, null, 0, 56);
				}
			}
		}
	}

	/**
	 * Queues a FlushTask that carries the queue's allowed mask and the current sequence as they
	 * are at this moment.
	 */
	public final void postFlush() {
		int mask = this.packetQueue.allowedMask;
		int seq = this.sequence;
		MixedHelper handler = this.handler;
		FlushTask action = new FlushTask();
		action.connection = this;
		action.mask = mask;
		action.sequence = seq;
		// Keeps the stores into the task's fields from being reordered after the enqueue that
		// publishes the task.
		VarHandle.storeStoreFence();
		handler.enqueueTask(action);
	}

	/**
	 * Sends only while CONNECTED and keeps the low byte of code and count, so 300 becomes 44.
	 * Queued tasks are drained after the lock is released.
	 */
	public final void sendError(int code, int count, String text) {
		text.getClass();
		MixedHelper handler = this.handler;
		synchronized (this.lock) {
			if (this.state == ConnectionState.CONNECTED) {
				AudioChannel.sendPacket(this.transport, new ErrorMessage(code & 255, count & 255, text), true, ((Number) this.clock.invoke()).longValue(), null, 0, 56);
			}
		}

		handler.drainTasks();
	}

	public final void postVolumes() {
		HashMap volumes = this.snapshotVolumes();
		MixedHelper handler = this.handler;
		CommandTask task = new CommandTask((byte) 26);
		task.target = this;
		task.argument = volumes;
		VarHandle.storeStoreFence();
		handler.enqueueTask(task);
	}

	/**
	 * Builds one DeckView per deck that has a track, paired with that deck's playhead or null.
	 * Playheads of decks without a track are left out, and the LinkedHashMap keeps channelStates'
	 * iteration order.
	 */
	public final void postChannelStates() {
		HashMap states = this.channelStates;
		Map views = new LinkedHashMap<>(MapsKt.mapCapacity(states.size()));

		for (Map.Entry entry : (Set<Map.Entry>) states.entrySet()) {
			Object key = entry.getKey();
			Deck deck = (Deck) entry.getKey();
			DeckTrack track = (DeckTrack) entry.getValue();
			views.put(key, new DeckView(track, (DeckPlayhead) this.channelParams.get(deck)));
		}

		MixedHelper handler = this.handler;
		CommandTask task = new CommandTask((byte) 28);
		task.target = this;
		task.argument = views;
		VarHandle.storeStoreFence();
		handler.enqueueTask(task);
	}

	/**
	 * Completes a chunk. Its serial goes to ackIds so that onChunkHeader refuses older serials,
	 * and the full data is queued as an ActionTask. Ids from 10 up index the default deck list (id
	 * 11 is the second deck). For those ids, data longer than 2 bytes also updates the deck's
	 * waveform: leading bytes 0x01 0x02 give key 258, and the remaining bytes are the waveform.
	 */
	public final void finishChunk(int chunkId, IncomingChunk chunk) {
		this.incomingChunks.remove(Integer.valueOf(chunkId));

		this.ackIds.put(chunkId, chunk.serial);
		byte[] data = chunk.data;
		Deck.Companion.getClass();
		Deck channel = (Deck) CollectionUtils.getOrNull(chunkId - 10, ControlActionParser.getDefaultDecks());
		if (channel != null) {
			if (data.length <= 2) {
				channel = null;
			}
			if (channel != null) {
				// The first two bytes carry the header serial
				int headerSerial = (data[0] & 255) << 8 | data[1] & 255;
				updateHeader(channel, headerSerial, ArrayUtil.copyOfRange(2, data.length, data));
			}
		}

		MixedHelper handler = this.handler;
		ActionTask task = new ActionTask((byte) 2);
		task.connection = this;
		task.chunkId = chunkId;
		task.data = data;
		VarHandle.storeStoreFence();
		handler.enqueueTask(task);
	}

	/**
	 * Takes a status snapshot under the lock and drains queued tasks after releasing it. stalled
	 * is true when CONNECTED and the transport's last time marker is more than 3000000 units old;
	 * the same value fills hostUnresponsive and retrying.
	 */
	public final ConnectionStatus buildStatus() {
		MixedHelper handler = this.handler;
		ConnectionStatus status;
		synchronized (this.lock) {
			long now = ((Number) this.clock.invoke()).longValue();
			ConnectionState state = this.state;
			Deck type = this.currentType;
			AudioChannel transport = this.transport;
			String name = transport.config.name;
			ArrayList peers = transport.peerStatuses(now);
			AudioChannel current = this.transport;
			boolean synced = current.rttEstimator.sampleCount > 0;
			boolean stalled = this.state == ConnectionState.CONNECTED && now - current.lastTimeMarker > 3000000L;
			int skipped = current.skippedCount;
			BeaconCache queue = this.packetQueue;
			int allowedMask = queue.allowedMask;
			int entryCount = queue.order.size();
			int activeCount = this.packetQueue.countActive(now);
			state.getClass();
			type.getClass();
			status = new ConnectionStatus();
			status.state = state;
			status.type = type;
			status.name = name;
			status.peers = peers;
			status.synced = synced;
			status.stalled = stalled;
			status.skipped = skipped;
			status.allowedMask = allowedMask;
			status.entryCount = entryCount;
			status.activeCount = activeCount;
			status.hostUnresponsive = stalled;
			status.retrying = stalled;
			status.indicator = RefreshHeader.colorFor(state, stalled);
			VarHandle.storeStoreFence();
		}

		handler.drainTasks();
		return status;
	}

	/**
	 * Starts from volumeState's levels; a channelStatus level replaces the level of the same
	 * channel.
	 */
	public final HashMap snapshotVolumes() {
		HashMap volumes = new HashMap<>(this.volumeState.snapshot());

		for (Map.Entry entry : (Set<Map.Entry>) this.channelStatus.entrySet()) {
			int channel = ((Number) entry.getKey()).intValue();
			ChannelStatusInfo info = (ChannelStatusInfo) entry.getValue();
			volumes.put(channel, info.level);
		}

		return volumes;
	}

	/**
	 * Decodes an audio datagram. It is accepted only while CONNECTED with an RTT sample, and only
	 * when it is at most 1400 bytes, comes from a known peer, carries the expected direction and
	 * config id, and has a sequence not yet recorded. The first 15 bytes and the rest are passed
	 * separately to decrypt, with a nonce built from the sequence and direction.
	 */
	public final void onDatagram(Endpoint source, byte[] packet) {
		AudioChannel transport = this.transport;
		if (this.state == ConnectionState.CONNECTED && transport.rttEstimator.sampleCount > 0) {
			VelocityTracker ackWindow = transport.ackWindow;
			source.getClass();
			byte[] plain = null;
			if (packet.length <= 1400 && transport.peers.containsKey(source)) {
				PackedState header = null;
				try {
					header = PacketCodec.parse(packet);
				} catch (ParseException e) {
					// Malformed packets are dropped
				}

				if (header != null) {
					short direction = header.index;
					long sequence = header.timestamp;
					if (direction == transport.direction && header.count == transport.config.id && !ackWindow.hasRecordAt(sequence)) {
						byte[] headerBytes = ArrayUtil.copyOfRange(0, 15, packet);
						byte[] body = ArrayUtil.copyOfRange(15, packet.length, packet);
						CryptoHelper crypto = CryptoHelper.INSTANCE;
						plain = CryptoHelper.decrypt(transport.rxHeaderKey, PacketCodec.nonce(sequence, direction), headerBytes, body);
						if (plain != null) {
							// The sequence is recorded only after decryption succeeds. A failed
							// packet therefore cannot block a later valid one with that sequence,
							// while an accepted sequence is refused when it comes again.
							ackWindow.recordTime(sequence);
						}
					}
				}
			}

			if (plain != null) {
				ArrayList entries;
				parse: {
					try {
						// Payload layout: a kind byte, then generation, flags, send time, first
						// sequence, base time and an entry count. These are followed by one short
						// size per entry, one int time offset per entry after the first, and then
						// the entry bytes back to back.
						BitReader reader = new BitReader(0, 6, plain);
						PolicyKind kinds = AudioChannel2.Companion;
						int kindId = reader.readByte();
						kinds.getClass();
						EnumEntries channels = AudioChannel2.entries;
						channels.getClass();
						Iterator it = channels.iterator();
						Object found;
						// The kind byte selects the channel whose secondary flag, read as 0 or 1,
						// equals it. Any other value leaves channel null and fails validation.
						do {
							if (!it.hasNext()) {
								found = null;
								break;
							}
							found = it.next();
						} while ((((AudioChannel2) found).secondary ? 1 : 0) != kindId);

						AudioChannel2 channel = (AudioChannel2) found;
						int generation = reader.readInt();
						int flags = reader.readInt();
						long sentAt = reader.readLong();
						long firstSeq = reader.readLong();
						long baseTime = reader.readLong();
						int count = reader.readByte();
						int[] sizes = new int[count];
						for (int i = 0; i < count; i++) {
							sizes[i] = reader.readShort();
						}

						// The first entry's time offset is implicitly zero
						long[] timeOffsets = new long[count];
						for (int i = 0; i < count; i++) {
							timeOffsets[i] = i != 0 ? reader.readInt() : 0L;
						}

						validation:
						if (channel != null && firstSeq >= 0L && firstSeq <= 9223372036854775552L && flags >= 0 && count != 0) {
							for (int i = 0; i < count; i++) {
								int size = sizes[i];
								// Each entry must be 1 to 961 bytes long.
								if (1 > size || size >= 962) {
									break validation;
								}
							}

							int total = 0;
							for (int i = 0; i < count; i++) {
								total += sizes[i];
							}

							// The sizes must add up to exactly the bytes left. If they don't, or
							// any other check fails or a ParseException is thrown, the payload
							// yields null.
							if (total == reader.limit - reader.position) {
								entries = new ArrayList<>(count);
								for (int i = 0; i < count; i++) {
									// Entry i gets sequence firstSeq + i and time baseTime plus
									// its offset; for example, firstSeq 100 with offsets 0 and 20
									// gives 100 at baseTime and 101 at baseTime + 20.
									entries.add(new AckEntry(channel, i + firstSeq, generation, baseTime + timeOffsets[i], flags, sentAt, reader.readBytes(sizes[i])));
								}
								break parse;
							}
						}
					} catch (ParseException e) {
						// Malformed payloads are dropped
					}
					entries = null;
				}

				// Only the first entry's channel is checked, because one kind byte sets the
				// channel of every entry.
				if (entries != null && (this.activeChannelMask & 1 << (((AckEntry) entries.get(0)).channel.secondary ? 1 : 0)) != 0) {
					// Each AckTask's expiry is clock time shifted by the estimator's offset, the
					// same base that sendAckBlocks uses.
					long expires = ((Number) this.clock.invoke()).longValue() + this.transport.rttEstimator.clockOffset;
					int size = entries.size();
					int index = 0;

					while (index < size) {
						Object element = entries.get(index);
						index++;
						AckEntry entry = (AckEntry) element;
						SequenceWindow table = this.channelWindows[entry.channel.secondary ? 1 : 0];
						long pktSeq = entry.sequence;
						int generation = entry.flowId;
						long sentTime = entry.timestamp;
						int[] generations = table.generations;
						long[] seqIds = table.seqIds;
						boolean initialized = table.initialized;

						// Generations compare by signed difference, so their order survives int
						// wrap-around. An older generation leaves the window fields alone. The
						// current one can lower generationLow and raise highestSeq together with
						// its time. A newer one, or the very first entry, restarts the fields from
						// this id.
						update: {
							if (initialized) {
								int currentGeneration = table.generation;
								if (generation - currentGeneration <= 0) {
									if (generation == currentGeneration) {
										if (pktSeq < table.generationLow) {
											table.generationLow = pktSeq;
										}

										if (pktSeq > table.highestSeq) {
											table.highestSeq = pktSeq;
											table.highestTime = sentTime;
										}
									}
									break update;
								}
							}

							// A newer generation restarts the window
							if (!initialized) {
								table.lowestSeq = pktSeq;
							}

							table.initialized = true;
							table.generation = generation;
							table.generationLow = pktSeq;
							table.highestSeq = pktSeq;
							table.highestTime = sentTime;
						}

						if (pktSeq < table.lowestSeq) {
							table.lowestSeq = pktSeq;
						}

						int slot = (int) (pktSeq % 1024L);
						// A slot is overwritten unless it already holds this id with a newer
						// generation. The ring keeps one id per sequence modulo 1024, so id 1030
						// replaces 6.
						if (seqIds[slot] != pktSeq || generations[slot] - generation <= 0) {
							seqIds[slot] = pktSeq;
							generations[slot] = generation;
						}

						MixedHelper handler = this.handler;
						// One AckTask is queued per accepted entry, in payload order.
						AckTask task = new AckTask((byte) 0);
						task.connection = this;
						task.entry = entry;
						task.expiry = expires;
						VarHandle.storeStoreFence();
						handler.enqueueTask(task);
					}
				}
			}
		}
	}

	/**
	 * Handles one level report. updateTimestamps may yield no levels or several, and each is
	 * queued as a VolumeSample (command 29). A level is stored only for a channel already known,
	 * or for a new mixer channel whose low byte is 5 or whose kind is 6 or 7.
	 */
	public final void emitVolume(long value, int channel, float time, Endpoint source, long now) {
		SecureTokenCodec volumes = this.volumeState;
		ConnectionState current = this.state;
		// A level that arrives while CONNECTING or JOINING completes the join: sendHandshake sets
		// CONNECTED and announces type, mask and flags.
		if (current == ConnectionState.CONNECTING || current == ConnectionState.JOINING) {
			this.sendHandshake(now);
		}

		for (Number number : (List<Number>) this.workQueue.updateTimestamps(time, channel, this.transport.lastSequence)) {
			float level = number.floatValue();
			VolumeSample sample = new VolumeSample(channel, level, value, now + this.transport.rttEstimator.clockOffset, source.getType());
			MixedHelper handler = this.handler;
			CommandTask task = new CommandTask((byte) 29);
			task.target = this;
			task.argument = sample;
			VarHandle.storeStoreFence();
			handler.enqueueTask(task);
			if ((Float) ((HashMap) volumes.payload).get(channel) == null) {
				// Only mixer channels of the tracked kinds start a new entry
				if (ChannelKeys.deckFor(channel) != Deck.MIXER) {
					continue;
				}

				int lowByte = channel & 255;
				if (lowByte != 5) {
					int kind = ChannelKeys.kindOf(lowByte);
					if (kind != 6 && kind != 7) {
						continue;
					}
				}
			}

			// Rejects NaN and both infinities, since every comparison with NaN is false.
			if (Math.abs(level) <= Float.MAX_VALUE) {
				((HashMap) volumes.payload).put(channel, level);

				// A channel overridden by channelStatus would not change the snapshot, so
				// postVolumes is skipped for it.
				if (!this.channelStatus.containsKey(channel)) {
					this.postVolumes();
				}
			}
		}
	}

	/**
	 * Starts a chunk of 0 to 4194304 bytes when its serial is ahead, by signed difference, of the
	 * one in progress or last finished for that id. A newer serial replaces the in-progress chunk
	 * with the same id. The header is ignored when the other chunks in progress plus this one
	 * would exceed 8388608 bytes.
	 */
	public final void onChunkHeader(ChunkHeader header) {
		HashMap chunks = this.incomingChunks;
		int length = header.size;
		int serial = header.serial;
		int chunkId = header.chunkId;
		if (length >= 0 && length < 4194305) {
			IncomingChunk existing = (IncomingChunk) chunks.get(chunkId);
			Integer lastSerial;
			if (existing != null) {
				lastSerial = existing.serial;
			} else {
				lastSerial = (Integer) this.ackIds.get(chunkId);
			}

			if (lastSerial == null || serial - lastSerial.intValue() > 0) {
				LinkedHashMap retained = new LinkedHashMap<>();
				for (Map.Entry entry : (Set<Map.Entry>) chunks.entrySet()) {
					if (((Number) entry.getKey()).intValue() != chunkId) {
						retained.put(entry.getKey(), entry.getValue());
					}
				}

				long pending = 0L;
				for (IncomingChunk other : (Collection<IncomingChunk>) retained.values()) {
					pending += (long) other.size;
				}

				if (pending + length <= 8388608L) {
					IncomingChunk chunk = new IncomingChunk();
					chunk.serial = serial;
					chunk.size = length;
					chunk.data = new byte[length];
					// Pieces of 120 bytes, rounded up
					int total = (length + 119) / 120;
					// For example, 250 bytes give 3 pieces, and the last piece holds 10 bytes.
					chunk.received = new boolean[total];
					chunk.pieceCount = total;
					// Set far in the past, so requestMissingChunks asks for this chunk on its
					// first pass.
					chunk.lastRequestTime = -4611686018427387904L;
					VarHandle.storeStoreFence();
					// An empty chunk needs no pieces and finishes at once.
					if (total == 0) {
						this.finishChunk(chunkId, chunk);
						return;
					}

					chunks.put(chunkId, chunk);
				}
			}
		}
	}

	/**
	 * A repeated state is ignored. Entering a terminal state records its time; if the queue
	 * allowed anything, it also clears the queue's mask and history, runs evictMatching and posts
	 * a flush. Every real change is queued as command 27.
	 */
	public final void setState(ConnectionState next) {
		if (this.state == next) {
			return;
		}

		this.state = next;
		if (TERMINAL_STATES.contains(next)) {
			long ts = this.stateChangeTime = ((Number) this.clock.invoke()).longValue();
			BeaconCache queue = this.packetQueue;
			if (queue.allowedMask != 0) {
				byte version = BeaconCache.PROTOCOL_VERSION;
				queue.allowedMask = 0;
				queue.history = DefaultValues2.EMPTY;
				queue.evictMatching(ts, -1);
				this.postFlush();
			}
		}

		MixedHelper handler = this.handler;
		CommandTask task = new CommandTask((byte) 27);
		task.target = this;
		task.argument = next;
		VarHandle.storeStoreFence();
		handler.enqueueTask(task);
	}

	/**
	 * What a transport heard from the host. Packets under the header keys (type 4) carry audio
	 * blocks (onDatagram); channel packets (types 2 and 3) are opened by the secure channel, which
	 * answers pings and acks itself, and the message is applied here. Nothing is taken once the
	 * connection has ended.
	 */
	public final void onPacket(Endpoint source, byte[] packet) {
		int type = PacketCodec.typeOf(packet);
		MixedHelper handler = this.handler;
		synchronized (this.lock) {
			if (!TERMINAL_STATES.contains(this.state)) {
				if (type == 4) {
					onDatagram(source, packet);
				} else if (type == 2 || type == 3) {
					long now = ((Number) this.clock.invoke()).longValue();
					Payload message = null;
					try {
						message = this.transport.receive(source, packet, PacketCodec.parse(packet), now);
					} catch (ParseException e) {
						// Malformed headers are dropped
					}
					if (message != null) {
						applyMessage(message, source, now);
					}
				}
			}
		}
		handler.drainTasks();
	}

	/**
	 * The host's answer to the hello lets this guest in (JOINING; its first level makes it
	 * CONNECTED) or refuses it (DENIED); levels, deck records, waveforms, playheads and chunks of
	 * the shared slots follow, and END ends the connection. Called with the lock held.
	 */
	public final void applyMessage(Payload message, Endpoint source, long now) {
		if (message instanceof PeerNotice) {
			if (!((PeerNotice) message).accepted) {
				setState(ConnectionState.DENIED);
			} else if (this.state == ConnectionState.CONNECTING) {
				setState(ConnectionState.JOINING);
			}
		} else if (message instanceof SingletonScope) {
			setState(ConnectionState.ENDED);
		} else if (this.state == ConnectionState.DENIED) {
			return;
		} else if (message instanceof LevelMessage) {
			LevelMessage level = (LevelMessage) message;
			emitVolume(level.timestamp, level.channel, level.value, source, now);
		} else if (message instanceof LevelListMessage) {
			LevelListMessage list = (LevelListMessage) message;
			for (Object item : list.levels) {
				Pair level = (Pair) item;
				emitVolume(list.timestamp, ((Number) level.getFirst()).intValue(), ((Number) level.getSecond()).floatValue(), source, now);
			}
		} else if (message instanceof DrawRecord) {
			// A deck's track; its waveform is the one already held for the same id, if any.
			DrawRecord record = (DrawRecord) message;
			Pair header = (Pair) this.channelHeaders.get(record.owner);
			// The held waveform is reused only when its key equals the record's count; otherwise
			// the track starts with an empty one until updateHeader supplies it.
			byte[] wave = header != null && ((Number) header.getFirst()).intValue() == record.count ? (byte[]) header.getSecond() : new byte[0];
			// A NaN x is stored as a null bpm.
			Float bpm = Float.isNaN(record.x) ? null : record.x;
			this.channelStates.put(record.owner, new DeckTrack(record.count, record.name, record.label, record.flags, bpm, wave, record.y, record.tag));
			postChannelStates();
		} else if (message instanceof WaveformMessage) {
			WaveformMessage waveform = (WaveformMessage) message;
			updateHeader(waveform.deck, waveform.id, waveform.wave);
		} else if (message instanceof NoteEvent) {
			NoteEvent note = (NoteEvent) message;
			this.channelParams.put(note.kind, new DeckPlayhead(note.target, note.position, note.speed, note.running, now));
			postChannelStates();
		} else if (message instanceof ChunkHeader) {
			onChunkHeader((ChunkHeader) message);
		} else if (message instanceof ChunkMessage) {
			// A 120-byte piece of the chunk in progress in that slot, for its current serial.
			ChunkMessage piece = (ChunkMessage) message;
			IncomingChunk chunk = (IncomingChunk) this.incomingChunks.get(piece.slot);
			// A piece is taken only when it matches the current serial, has an in-range index not
			// yet received, and ends within the chunk. For example, in a 250-byte chunk, piece 2
			// starts at 240 and may carry at most 10 bytes.
			if (chunk != null && chunk.serial == piece.version && piece.chunk >= 0 && piece.chunk < chunk.received.length
					&& !chunk.received[piece.chunk] && piece.chunk * 120 + piece.data.length <= chunk.size) {
				System.arraycopy(piece.data, 0, chunk.data, piece.chunk * 120, piece.data.length);
				chunk.received[piece.chunk] = true;
				// pieceCount counts the pieces still missing, and at zero the chunk is complete.
				chunk.pieceCount--;
				if (chunk.pieceCount == 0) {
					finishChunk(piece.slot, chunk);
				}
			}
		} else if (message instanceof ErrorMessage) {
			CommandTask task = new CommandTask((byte) 25);
			task.target = this;
			task.argument = message;
			VarHandle.storeStoreFence();
			this.handler.enqueueTask(task);
		} else if (message instanceof ListPayload) {
			// The transports this guest may serve others on, and the proofs it accepts there.
			ListPayload sharing = (ListPayload) message;
			this.packetQueue.history = sharing.chunks;
			// The proof list is always replaced, but a flush is posted only when the allowed mask
			// changes.
			if (this.packetQueue.allowedMask != sharing.columns) {
				this.packetQueue.allowedMask = sharing.columns;
				postFlush();
			}
		}
	}

	/**
	 * A relayed guest's Wi-Fi Aware proof (Tokens.derive of its invite, 16 bytes) is valid when its
	 * first 8 bytes are among those the host last listed for this guest to serve (ListPayload).
	 */
	public final boolean isValidBridgeProof(byte[] proof) {
		synchronized (this.lock) {
			if (proof.length == 16) {
				byte[] prefix = java.util.Arrays.copyOf(proof, 8);
				// Arrays.equals needs an exact match, so only 8-byte entries can match.
				for (Object item : this.packetQueue.history) {
					if (java.util.Arrays.equals((byte[]) item, prefix)) {
						return true;
					}
				}
			}
			return false;
		}
	}

	/**
	 * Stores a deck's waveform under a 16-bit key. A different key is taken only when it is 1 to
	 * 32767 steps ahead modulo 65536: with current 65535 and key 2 the difference is 3, so it is
	 * taken; with current 10 and key 65000 it is 64990, so it is refused. The same key is taken
	 * only with a payload at least as long. A stored track with that key is then copied with the
	 * new waveform and posted.
	 */
	public final void updateHeader(Deck channel, int key, byte[] payload) {
		HashMap states = this.channelStates;
		HashMap headers = this.channelHeaders;
		Pair current = (Pair) headers.get(channel);
		if (current != null) {
			Number currentKey = (Number) current.getFirst();
			if (currentKey.intValue() != key) {
				// Accept only keys ahead of the current one in 16-bit wrap-around order
				int diff = key - currentKey.intValue() & 65535;
				if (1 > diff || diff >= 32768) {
					return;
				}
			}
		}

		if (current == null || ((Number) current.getFirst()).intValue() != key || ((byte[]) current.getSecond()).length <= payload.length) {
			Integer headerKey = key;
			headers.put(channel, new Pair(headerKey, payload));
			DeckTrack track = (DeckTrack) states.get(channel);
			if (track != null) {
				DeckTrack sameTrack = track.serial != key ? null : track;
				if (sameTrack != null) {
					states.put(channel, DeckTrack.copy(sameTrack, 0, null, payload, 0.0F, null, 223));
					this.postChannelStates();
				}
			}
		}
	}
}
