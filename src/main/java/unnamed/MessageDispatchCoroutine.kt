/*
 * Decodes typed messages from a host channel into state flows and session actions, and matches
 * live Wi-Fi Aware and Bluetooth transports to requested bit masks. MessageDispatchCoroutine's
 * kind byte picks which of the two loops a launch runs. Each loop suspends on its own channel
 * until that channel closes. The host's lock guards the track cache, pending config, retry job,
 * callbacks and listeners. The stateHolder monitor guards library and settings updates, so the
 * writes for one message are made as one unit.
 */
package unnamed

import com.brariria.app.audio.NativeEngine
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.util.Objects
import java.util.zip.Inflater
import kotlin.coroutines.Continuation
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer

/** Handles each message that arrives on [pendingMessages] according to its type. Coroutine. */
private suspend fun SessionHost.dispatchMessages() {
    // The loop suspends until a pair arrives. It ends when the channel is closed.
    for ((type, holder) in eventChannel as Channel<Pair<Int, ByteArray>>) {
        when (val kind = type.toInt()) {
            4 -> {
                val update = Serializers.decode(SharedState.serializer(), holder)
                // A failed decode gives null here and leaves the flow's last value in place.
                if (update != null) (messageFlow as MutableStateFlow<Any?>).value = update.value
            }
            5 -> {
                val text = String(holder, Charsets.UTF_8)
                // The flow gets the raw text, not the parsed ticket.
                val ticket = Decoder.parse(text)
                // Accept only a ticket for this host's own key that carries no route.
                if (ticket != null && ticket.hostKey contentEquals config.hostKey && ticket.channelType == null) {
                    (inviteFlow as MutableStateFlow<Any?>).value = text
                }
            }
            20 -> {
                // Unlike kind 4, a failed decode writes null and clears the previous pairing
                // status.
                val status = Serializers.decode(SharedHandoverSerializer.INSTANCE as KSerializer<SharedHandover>, holder)
                (pairingFlow as MutableStateFlow<Any?>).value = status?.status
            }
            21 -> {
                // On a decode failure, continue moves to the next message.
                val item = Serializers.decode(HandoverOffer.serializer(), holder) ?: continue
                startSession(item)
            }
            22 -> { // set
                // Inflate the envelope, giving up once the output passes 64 MB. The envelope holds
                // a length-prefixed JSON description followed by the audio payload.
                val decoded: Pair<HandoverPayload, ByteArray>? = Inflater().let { inflater ->
                    try {
                        // The finally block ends the inflater on every path, including exceptions.
                        inflater.setInput(holder)
                        val collected = ByteArrayOutputStream()
                        val buffer = ByteArray(16384)
                        var result: Pair<HandoverPayload, ByteArray>? = null
                        do {
                            // finished() is checked at the top of each pass, so the envelope is
                            // parsed on the pass after the one that completes the stream.
                            if (inflater.finished()) {
                                val data = collected.toByteArray()
                                val stream = DataInputStream(ByteArrayInputStream(Objects.requireNonNull(data)))
                                // readInt reads four big-endian bytes. If the data is shorter than
                                // that, it throws EOFException, the catch returns null, and error
                                // 25 is sent.
                                val translen = stream.readInt()
                                // For example, with 10 inflated bytes a length of 6 reads bytes 4
                                // to 9 as JSON and gives an empty payload. A length of 7 fails the
                                // range, result stays null, and error 25 is sent.
                                if (translen in 0..(data.size - 4)) {
                                    val json = ByteArray(translen); stream.readFully(json)
                                    result = Codec.json.decodeFromString(HandoverPayload.serializer(), json.toString(Charsets.UTF_8)) to
                                        data.copyOfRange(translen + 4, data.size)
                                }
                                break
                            }
                            val n = inflater.inflate(buffer)
                            // No output while more input or a dictionary is needed means the
                            // stream was cut short, so result stays null.
                            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                            collected.write(buffer, 0, n)
                        } while (collected.size() <= 64 * 1024 * 1024)
                        result
                    } catch (_: Exception) { null }
                    finally { inflater.end() }
                }
                // A null here covers every failure above: truncation, the size cap, a bad length
                // and a JSON or I/O exception.
                if (decoded == null) {
                    session.sendError(25, 0, "The set didn't arrive whole"); continue
                }
                val (queue, payload) = decoded
                val held = synchronized(lock) {
                    // The pending retry is cancelled for every set that decodes, even one dropped
                    // at the next step.
                    retryJob?.cancel(null)
                    val cache = trackCache
                    val config = if (cache != null) pendingConfig else null
                    if (cache != null && config != null) cache to config else null
                }
                // A missing cache or config drops the set without sending an error.
                if (held == null) continue
                val (cache, ticket) = held

                // The summaries follow the order of queue.decks, so the handles line up with the
                // decks.
                val requested = queue.decks.map { DeckSummary(it.version, it.deck, it.url) }
                // Every requested track must already be cached; the handles are retained only when all are found.
                val handles = synchronized(cache.lock) {
                    // Lookup matches on DeckSummary equality of version, deck and url. The first
                    // miss returns null from the whole block before any retain.
                    requested.map { cache.handles[it] ?: return@synchronized null }
                        .also { found -> found.forEach { NativeEngine.retain(it.handle) } }
                }
                if (handles == null) {
                    session.sendError(25, 0, "The tracks weren't ready"); continue
                }
                // For a clock offset of 40 this gives -40.
                val delay = 0L - session.transport.rttEstimator.clockOffset
                // After submit, the retained handles travel in SessionArgs and are not released in
                // this file.
                val server = localEndpoint
                if (server == null) { // No endpoint: release the handles and drop the set.
                    for (handle in handles) handle.release()
                    session.sendError(25, 0, "")
                    continue
                }
                server.submit(SessionArgs(
                    ticket, queue, payload, handles, delay))
            }
            23 -> {
                val message = Serializers.decode(HandoverMove.serializer(), holder) ?: continue
                val ticket = Decoder.parse(message.invite) ?: continue
                remoteEndpoint?.submit(ticket)
            }
            else -> synchronized<Unit>(stateHolder) {
                when (kind) {
                    1 -> {
                        val notice = Serializers.decode(SharedLibrarySerializer.INSTANCE as KSerializer<SharedLibrary>, holder) ?: return@synchronized
                        stateHolder.settingsSet = notice
                        // For "in", a null account falls back to NONE. Any other value, including
                        // null, also gives NONE.
                        stateHolder.accountState.value = when (notice.signIn) {
                            "in" -> notice.account ?: LinkStatus.NONE
                            "waiting" -> LinkStatus.WAITING
                            else -> LinkStatus.NONE
                        }
                        stateHolder.code.value = notice.signInLink
                        // The loading flag lets initialCode take only the first link that arrives.
                        // Later links update code alone.
                        if (stateHolder.loading && notice.signInLink != null) {
                            stateHolder.loading = false
                            stateHolder.initialCode.value = notice.signInLink
                        }
                        stateHolder.title.value = notice.tracks
                        stateHolder.memberIds.value = notice.sets.map { (it as SharedSet).summary.id }
                        stateHolder.statusReceived.value = true
                        // A StateFlow does not emit a value equal to its current one, so this
                        // counter rises with each decoded notice even when its content repeats.
                        stateHolder.statusCount.value = stateHolder.statusCount.value + 1
                    }
                    2 -> {
                        val data = Serializers.decode(SettingsList.SERIALIZER, holder) ?: return@synchronized
                        stateHolder.settingsList = data
                        // Replacing either the list (kind 2) or the map (kind 3) reapplies the
                        // config. For kind 3 this runs before the device flows change.
                        stateHolder.applyConfig()
                    }
                    3 -> {
                        val tldr = Serializers.decode(SettingsMap.SERIALIZER, holder) ?: return@synchronized
                        stateHolder.settingsMap = tldr
                        stateHolder.applyConfig()
                        stateHolder.deviceName.value = tldr.name
                        stateHolder.deviceDetail.value = tldr.flags
                        stateHolder.deviceEnabled.value = tldr.enabled
                        stateHolder.deviceVisible.value = tldr.loading
                        stateHolder.deviceLabel.value = tldr.error
                        stateHolder.deviceActive.value = tldr.changed
                    }
                    6, 7, 8, 9 -> { // picture updates: 2-byte id, 1-byte kind, then two equal halves
                        // With 5 bytes, (5-3)%2 is 0 and mid is 4, so the halves are bytes 3 and
                        // 4. With 6 bytes the remainder is odd, and the message is ignored.
                        val kindPair = if (holder.size >= 5 && (holder.size - 3) % 2 == 0) {
                            // For example, the bytes 0x01 and 0x02 give the id 258.
                            val identifier = (holder[0].toInt() and 0xFF shl 8) or (holder[1].toInt() and 0xFF)
                            val kind2 = holder[2].toInt() and 0xFF
                            // A kind byte of 0 drops the update.
                            if (kind2 == 0) null
                            else {
                                val mid = 3 + (holder.size - 3) / 2
                                AudioTrackPair(
                                    identifier,
                                    holder.copyOfRange(3, mid),
                                    holder.copyOfRange(mid, holder.size),
                                    kind2)
                            }
                        } else null
                        if (kindPair != null) {
                            val track = stateHolder.pictures
                            val current = track.value
                            // This finds the first entry in declaration order whose mapped code
                            // equals kind. For kind 6 that is the first entry whose ordinal is not
                            // 2, 5 or 6.
                            val channelType = ChannelType.entries.find {
                                when (it.ordinal) { 2 -> 7; 5 -> 8; 6 -> 9; else -> 6 } == kind
                            }!!
                            // Each update writes a new map instance, so the flow emits. The copy
                            // keeps the order of the existing keys.
                            track.value = if (current.isEmpty()) {
                                java.util.Collections.singletonMap(channelType, kindPair)
                            } else {
                                val updated = LinkedHashMap(current)
                                updated[channelType] = kindPair
                                updated
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}

/** Starts or stops the Wi-Fi Aware and Bluetooth transports to match each requested bit mask that
 *  arrives on [pendingTransports]. Coroutine. */
private suspend fun SessionHost.reconcileTransports() {
        // Only the mask in first is read from each request.
        for (request in commands2 as Channel<Pair<Int, Int>>) {
            val enabledMask: Int = request.first
            synchronized(lock) {
                // While started is set, the request is dropped, not deferred.
                if (!started.get()) {
                    for (t in listOf(ConnectionType.WIFI_AWARE, ConnectionType.BLUETOOTH)) {
                        // For example, if t.code is 1 and the mask is 6, then 2 and 6 is 2, and
                        // the transport is wanted on.
                        val wantOn = (1 shl t.code) and enabledMask != 0
                        var live: PendingItem? = null
                        // The first callback of this type counts as the live transport.
                        for (item in callbacks) {
                            if (item.type == t) { live = item; break }
                        }
                        if (wantOn && live == null) {
                            // Clear stale adapters.
                            for (stale in listeners.filter { it.type == t }) {
                                stale.stop()
                                listeners.remove(stale)
                            }
                            val fresh: PendingItem = if (t == ConnectionType.WIFI_AWARE)
                                WifiAwareTransport(appContext, mediaRouter, config.hostId, serviceName, true,
                                    session::isValidBridgeProof, ByteArray(0))
                            else GattManager(
                                Objects.requireNonNull(appContext), mediaRouter, config.hostId, true)
                            // The transport joins callbacks before start is called.
                            callbacks.add(fresh)
                            fresh.start()
                        } else if (!wantOn && live != null) {
                            val singleLiveType = live.type
                            live.stop()
                            callbacks.remove(live)
                            // Only this type's bit goes to evictMatching, along with the current
                            // clock reading, while session.lock is held.
                            val proposalFlag = 1 shl singleLiveType.code
                            val updates = session.handler
                            synchronized(session.lock) {
                                session.packetQueue.evictMatching((session.clock.invoke() as Number).toLong(), proposalFlag)
                            }
                            // Tasks are drained after session.lock is released, but the host lock
                            // is still held.
                            updates.drainTasks()
                            // If no standby transport of this type is left, open one.
                            if (listeners.isEmpty() || listeners.none { it.type == singleLiveType })
                                run { val q = createTransport(singleLiveType); listeners.add(q); q.start() }
                        }
                    }
                }
            }
        }
}

/** The loops as SessionHost launches them: kind 0 handles the host's messages, kind 1 the transports it asks for. */
class MessageDispatchCoroutine(private val host: SessionHost, completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Any kind other than 0 runs the transport loop.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        if (kind.toInt() == 0) host.dispatchMessages() else host.reconcileTransports()
}

// The guest's view of the host's library and settings (PreferenceSource's flows, in the order
// SessionHost makes them) under the names used above.
private val PreferenceSource.accountState get() = stateFlowB as MutableStateFlow<Any?>
private val PreferenceSource.code get() = stateFlowD as MutableStateFlow<String?>
private val PreferenceSource.initialCode get() = stateFlowG as MutableStateFlow<String?>
private val PreferenceSource.title get() = stateFlowI as MutableStateFlow<Any?>
private val PreferenceSource.memberIds get() = stateFlowK as MutableStateFlow<Any?>
private val PreferenceSource.statusReceived get() = stateFlowO as MutableStateFlow<Boolean>
private val PreferenceSource.deviceName get() = stateFlowQ as MutableStateFlow<String?>
private val PreferenceSource.deviceDetail get() = stateFlowS as MutableStateFlow<Any?>
/**
 * The map is keyed by channel type and written only by message kinds 6 to 9.
 */
private val PreferenceSource.pictures get() = stateFlowU as MutableStateFlow<Map<ChannelType, AudioTrackPair>>
private val PreferenceSource.deviceEnabled get() = stateFlowW as MutableStateFlow<Boolean>
private val PreferenceSource.deviceLabel get() = stateFlowY as MutableStateFlow<String?>
private val PreferenceSource.deviceVisible get() = stateFlowA as MutableStateFlow<Boolean>
private val PreferenceSource.deviceActive get() = stateFlowC as MutableStateFlow<Boolean>
/**
 * A counter that goes up once for each decoded kind 1 notice.
 */
private val PreferenceSource.statusCount get() = stateFlowE as MutableStateFlow<Int>
