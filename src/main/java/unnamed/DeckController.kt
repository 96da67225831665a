package unnamed

import android.util.Log
import com.brariria.app.audio.NativeEngine
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeckController {
    lateinit var mixer: LinkManager
    lateinit var fileStore: LibraryCache
    lateinit var scope: CoroutineScope
    @JvmField var engineHandle: Long = 0
    @JvmField var sessionHandle: Long = 0
    lateinit var eventSink: AudioOutputRouter
    lateinit var monitor: Any
    @Volatile @JvmField var generation: Long = 0
    lateinit var owner: Any

    // Guards the mutable deck/fader state below. While `released` is set the
    // entry points do nothing; while `suspended` is set fader levels are not
    // applied until [resume].
    @JvmField var lock = Any()
    @Volatile @JvmField var released = false
    @Volatile @JvmField var suspended = false
    @Volatile @JvmField var initialized = false

    lateinit var stateFlow: MutableStateFlow<Map<Deck, DeckView>>
    lateinit var stateEvents: StateFlow<Map<Deck, DeckView>>
    lateinit var loadStatus: MutableStateFlow<Map<Deck, LoadStatus>>
    lateinit var loadEvents: StateFlow<Map<Deck, LoadStatus>>
    @Volatile @JvmField var controllerCheck: () -> Boolean = { false }
    lateinit var metadataFlow: MutableStateFlow<Map<Deck, DeckMetadata>>
    lateinit var metadataEvents: StateFlow<Map<Deck, DeckMetadata>>
    lateinit var deckEvents: StateFlow<*>
    lateinit var registry: Any
    @Volatile @JvmField var listener: Any? = null

    /** Committed track state per deck. Read only under [lock]. */
    @JvmField var trackInfos = HashMap<Deck, DeckTrack>()
    /**
     * Load token of each deck; callbacks that carry another token are
     * ignored. Read only under [lock].
     */
    @JvmField var loadTokens = HashMap<Deck, Int>()

    @JvmField val pendingMixes = HashMap<Any, Any>()

    // per-channel effect bits sent to the engine as one mask
    lateinit var effectFlagsA: IntArray

    // per-deck effect bits sent to the engine as one mask
    lateinit var effectFlagsB: IntArray
    @JvmField val stemMasks = HashMap<Deck, Int>()
    // stem meter levels per deck, 0..20 for each of the 8 stems
    @JvmField var rampSteps = HashMap<Deck, IntArray>()
    @JvmField var loadJobs = HashMap<Deck, Job>()
    @JvmField val stemJobs = HashMap<Deck, Job>()
    @JvmField val activeDecoders = HashMap<Deck, TrackDecoder>()
    lateinit var deckStatusBuffer: DoubleArray
    @JvmField var loadedTracks = HashMap<Deck, Pair<String, Long>>()
    @JvmField val cachedMixes = HashMap<Any, Any>()
    // hot cue levels last sent to the mixer by the deck sync loop
    @JvmField var pendingLoads = HashMap<Int, Float>()
    @JvmField val activeDecks = HashSet<Deck>()
    @JvmField val faderLevels = HashMap<Int, Float>()
    @JvmField val playbackState = HashMap<Any, Any>()
    @JvmField var activeCount = 0

    // decks waiting for another deck's stem job on the same track
    @JvmField val loadingDecks = HashSet<Deck>()
    /**
     * -1 until the param 16 level of this deck first arrives.
     */
    @JvmField var syncOffset = -1

    // Restored from a set handed over to this device: pitch and load time of each deck, decks held
    // silent, stem bridges and the engine state the take-over starts from.
    @JvmField var pitches = HashMap<Deck, Int>()
    @JvmField var loadedAt = HashMap<Deck, Long>()
    @JvmField var heldDecks = HashSet<Deck>()
    @JvmField val bridges = MutableStateFlow<Map<Deck, AudioTrackPair>>(emptyMap())
    @Volatile @JvmField var restoredState: AudioInput? = null

    companion object {
        @JvmField
        val decks: List<Deck> = Deck.trackDecks()

        /**
         * Cancels a load into [deck] when the deck plays on Main and posts the
         * reason; returns whether it did.
         */
        @JvmStatic
        fun rejectIfPlaying(deck: Deck, controller: DeckController, track: TrackDecoder, detail: TrackDetail, request: PageRequest, checkGain: Boolean): Boolean {
            val offMain = LevelMath.isOffMain(deck, controller.faderLevels)
            // Nothing is rejected when the deck is off Main, unless checkGain is set and its param
            // 64 level is exactly 1f; the message treats that as the deck having started.
            if (offMain && (!checkGain || controller.faderLevels[LevelMath.key(deck, 64)] != 1f)) return false
            controller.activeDecoders.remove(deck)
            track.cancel()
            val named = detail.title.ifEmpty {
                "the track"
            }
            publishStatus(controller, deck, request, if (!offMain) {
                "${deck.label} is playing on Main, so $named wasn't loaded. Pause it or take it off Main and load again."
            } else "${deck.label} started playing, so $named wasn't loaded. Load it again.", failed = true)
            return true
        }

        /** Sets [deck]'s entry in [loadStatus]. */
        @JvmStatic
        fun publishStatus(controller: DeckController, deck: Deck, request: PageRequest, message: String?, failed: Boolean) {
            controller.loadStatus.update { prev ->
                val status = LoadStatus(request.id, message, failed)
                // The lambda builds a new map rather than changing prev, since update may run it
                // more than once.
                if (prev.isEmpty()) Collections.singletonMap(deck, status) else LinkedHashMap(prev).apply {
                    put(deck, status)
                }
            }
        }
    }

    fun resetStemGains(deck: Deck) {
        val base = LevelMath.mixerSlot(deck)
        for (i in 0 until 8) {
            // Sets each of the deck's eight stem gains on the mixer to 1.
            mixer.setLevelValue(1f, LevelMath.key(Deck.MIXER, 8 + base + i))
        }
    }

    /** Sends every changed level to the engine. */
    fun applyLevels(levels: Map<Int, Float>) {
        // Levels arriving while suspended are not recorded in faderLevels; resume re-applies the
        // mixer snapshot instead.
        if (released || suspended) return
        for ((key, value) in levels) {
            // faderLevels holds the last value sent, so an unchanged level is not resent.
            if (faderLevels[key] == value) continue
            faderLevels[key] = value
            val deck = LevelMath.deckOf(key) ?: continue
            // The low byte of a key is the parameter within its deck.
            val param = key and 0xff
            // branches follow the declaration order of Deck
            when (deck.ordinal) {
                0 -> {
                    val direct = when (param) {
                        1 -> 0
                        4 -> 11
                        else -> -1
                    }
                    if (direct >= 0) {
                        NativeEngine.mix(engineHandle, direct, 0, value)
                        continue
                    }
                    if (param in 8 until 12) {
                        NativeEngine.mix(engineHandle, 20, param - 8, value)
                        continue
                    }
                    if (param in 64 until 96) {
                        NativeEngine.mix(engineHandle, 15, param - 64, value)
                        continue
                    }
                    val fxKind = LevelMath.fxKind(param)
                    if (fxKind >= 0) {
                        // Each channel's echo covers three consecutive params starting at its
                        // fxStarts entry.
                        val band = LevelMath.fxStarts.indexOfFirst { param in it..it + 2 }
                        when (fxKind) {
                            0 -> NativeEngine.mix(engineHandle, 17, band, if (value >= 0.5f) 1f else 0f)
                            // The value is truncated to an index into ECHO_DIVISIONS and clamped
                            // to its bounds.
                            1 -> NativeEngine.mix(engineHandle, 18, band, LevelMath.ECHO_DIVISIONS[value.toInt().coerceIn(0, LevelMath.ECHO_DIVISIONS.size - 1)])
                            2 -> NativeEngine.mix(engineHandle, 19, band, value)
                        }
                        continue
                    }
                    val target = LevelMath.channelParam(param) ?: continue
                    val channel = target.first.index
                    val slot = target.second
                    if (slot in 8 until 16) {
                        val bit = 1 shl (slot - 8)
                        // A value of exactly 0 clears the slot's bit and any other value sets it;
                        // for example, slot 10 toggles bit 4. The whole mask is then resent.
                        val flags = if (value == 0f) bit.inv() and effectFlagsA[channel] else bit or effectFlagsA[channel]
                        effectFlagsA[channel] = flags
                        NativeEngine.mix(engineHandle, 13, channel, flags.toFloat())
                        continue
                    }
                    val command = when (slot) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        3 -> 4
                        4 -> 5
                        5 -> 8
                        6 -> 9
                        else -> continue
                    }
                    NativeEngine.mix(engineHandle, command, channel, value)
                }
                1, 2, 5, 6 -> {
                    val index = deck.index
                    if (param == 64) {
                        NativeEngine.command(engineHandle, index, 1, 0, value)
                        continue
                    }
                    if (param == 5 || param == 10) {
                        // Both params feed one combined gain, computed from the incoming levels
                        // map.
                        NativeEngine.mix(engineHandle, 6, index, LevelMath.channelGain(deck, levels))
                        continue
                    }
                    if (param == 9) {
                        NativeEngine.mix(engineHandle, 12, index, value)
                        continue
                    }
                    if (param in 104 until 112) {
                        val bit = 1 shl (param - 104)
                        val flags = if (value == 0f) bit.inv() and effectFlagsB[index] else bit or effectFlagsB[index]
                        effectFlagsB[index] = flags
                        NativeEngine.mix(engineHandle, 14, index, flags.toFloat())
                        continue
                    }
                    if (param == 65) {
                        NativeEngine.mix(engineHandle, 7, index, value)
                        continue
                    }
                    if (param in 112 until 120) {
                        // Eight slots per deck; for example, deck index 1 with param 115 gives
                        // slot 11.
                        NativeEngine.mix(engineHandle, 16, index * 8 + param - 112, value)
                    }
                }
                // Levels for these decks are recorded but never sent.
                3, 4, 7 -> {}
                8 -> if (param == 32) {
                    NativeEngine.mix(engineHandle, 21, 0, value)
                }
                9 -> {
                    if (param == 17) {
                        val steps = BeatEffectPresets.beatDivisions
                        NativeEngine.mix(engineHandle, 22, 0, steps[value.toInt().coerceIn(0, steps.size - 1)])
                        continue
                    }
                    if (param in 20 until 24) {
                        NativeEngine.mix(engineHandle, 23, param - 20, value)
                        continue
                    }
                    // applied once, the first time the level arrives
                    if (param == 16 && syncOffset < 0) {
                        val offset = value.toInt()
                        syncOffset = offset
                        if (offset > 0) {
                            // An offset of 0 is recorded but sends nothing; offset n is sent as n
                            // - 1.
                            NativeEngine.command(engineHandle, 0, 14, offset - 1, 1f)
                        }
                    }
                }
            }
        }
    }

    /** Writes [deck]'s status into [buffer] from [offset] and returns its loaded track id. */
    fun fillDeckStatus(deck: Deck, buffer: DoubleArray, offset: Int): String? {
        var trackId: String? = null
        synchronized(lock) {
            val track = trackInfos[deck]
            if (released || track == null) {
                // Zeroes the same slots the loaded branch writes, so the buffer must reach at
                // least offset + 30.
                buffer.fill(0.0, offset, offset + 5)
                buffer[offset + 14] = 0.0
                buffer[offset + 15] = 0.0
                buffer[offset + 29] = 0.0
                return null
            }
            NativeEngine.deckStatus(engineHandle, deck.index, deckStatusBuffer)
            // The deck's current load token wins over the token stored with the track.
            val layers = loadTokens[deck] ?: track.serial
            buffer[offset] = layers.toDouble()
            buffer[offset + 1] = (track.bpm ?: 0f).toDouble()
            buffer[offset + 2] = track.key.toDoubleOrNull() ?: 0.0
            buffer[offset + 3] = track.durationMs.toDouble()
            buffer[offset + 4] = deckStatusBuffer[0]

            // 0 no stems, 1 stems attached, 2 stems in progress
            buffer[offset + 14] =
                if ((stemMasks[deck] ?: 0) != 0) 1.0 else if (stemJobs[deck]?.isActive == true) 2.0 else 0.0

            // Bit i is set when hot cue i is placed (status 6 + i is -1 for none).
            buffer[offset + 15] = (0 until 8).sumOf { if (deckStatusBuffer[6 + it] >= 0.0) 1 shl it else 0 }.toDouble()
            // For example, 0.5 is written as 32.
            buffer[offset + 29] = Math.round(deckStatusBuffer[15] * 64.0).toDouble()
            trackId = loadedTracks[deck]?.first
        }
        return trackId
    }

    fun activeDeckList(): List<Deck> = synchronized(lock) {
        activeDecks.toList()
    }

    /** Every loaded deck with its committed track state, in [decks] order, taken under [lock]. */
    fun snapshotTracks(): ArrayList<Pair<Deck, DeckSnapshot>> {
        val result = ArrayList<Pair<Deck, DeckSnapshot>>()
        synchronized(lock) {
            val metadata = metadataFlow.value
            for (deck in decks) {
                val pair = loadedTracks[deck] ?: continue
                val track = trackInfos[deck] ?: continue

                val snapshot = DeckSnapshot(pair.first, 0L, track, loadTokens[deck] ?: track.serial, stemMasks[deck] ?: 0, metadata[deck])
                result.add(deck to snapshot)
            }
        }
        return result
    }

    fun getActiveCount(): Int = synchronized(lock) {
        activeCount
    }

    fun resetMeters(deck: Deck, token: Int) {
        synchronized(lock) {
            // A callback from an older load, or one after release, is ignored.
            if (released || loadTokens[deck] != token) return
            rampSteps[deck] = IntArray(8)
        }
        // Levels are pushed outside the lock, since pushStemLevels takes it itself.
        pushStemLevels(deck)
    }

    fun load(deck: Deck, request: PageRequest) {
        synchronized(lock) {
            if (released || suspended) return
            loadJobs[deck]?.cancel()
            activeDecoders.remove(deck)?.cancel()
            // The job is launched and stored under the lock, so the identity check in loadTrack
            // cannot run before loadJobs holds this job.
            loadJobs[deck] = scope.launch { loadTrack(deck, request) }
        }
    }

    suspend fun loadTrack(deck: Deck, request: PageRequest) {
        try {
            publishStatus(this, deck, request, null, false)
            val detail = fileStore.fetchTrack(request.id, "details/${FileNames.safeName(request.id)}.json")
            // Analysis is fetched concurrently with a possible download.
            val analysis = scope.async { fileStore.fetchAnalysis(request.id) }
            val file = if (fileStore.trackFile(request.id).exists()) {
                fileStore.trackFile(request.id)
            } else {
                publishStatus(this, deck, request, null, false)
                withContext(Dispatchers.IO) { fileStore.download(request.id) }
            }
            publishStatus(this, deck, request, null, false)
            // When neither source has an analysis, the decoder is told to produce one.
            val cached = analysis.await() ?: fileStore.readBin(request.id)
            val range = detail.userGrid ?: detail.analysisGrid
            // Without a user or detected grid, both values are 0.0.
            val decoder = TrackDecoder(file, range?.firstBeatMs ?: 0.0, range?.bpm ?: 0.0, false, cached == null)
            val waveform = detail.decodeOverviewWave() ?: request.decodeOverviewWave() ?: ByteArray(0)
            val job = coroutineContext[Job]
            // a newer load for this deck replaced this one
            synchronized(lock) {
                // Install the decoder only while this coroutine is still the deck's current load
                // job and still active; otherwise the decoder is dropped without being started.
                if (released || loadJobs[deck] !== job || job == null || !job.isActive) return
                activeDecoders[deck] = decoder
            }
            // Decoding runs on its own thread, so cancelling the load job does not stop it; it is
            // stopped through the decoder kept in activeDecoders.
            thread(name = "decode-" + deck.label) {
                decoder.decodeInto(this, deck, detail, request, range, waveform, cached)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a replaced or cancelled load is never posted as a
            // failed load.
            throw e
        } catch (e: Exception) {
            publishStatus(this, deck, request, e.message ?: "Couldn't load this track", true)
        }
    }

    /**
     * Starts the stem job of the track just committed to [deck] under [token]; called under [lock].
     * The job holds its own reference to the track, and ATOMIC start means it always releases it.
     */
    fun startStems(deck: Deck, token: Int, trackHandle: Long, trackId: String) {
        stemJobs[deck]?.cancel()
        NativeEngine.retain(trackHandle)
        stemJobs[deck] = scope.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
            try {
                // The new track starts with empty meters and no stems.
                resetMeters(deck, token)
                pushStemMask(deck)
                loadStems(deck, token, trackHandle, trackId)
            } finally {
                NativeEngine.release(trackHandle)
            }
        }
    }

    suspend fun loadStems(deck: Deck, token: Int, trackHandle: Long, trackId: String) {
        // another deck is already separating the same track: wait for it
        val sibling = synchronized(lock) {
            // Picks another deck holding the same track with no stems yet and not itself waiting.
            // The waiting mark keeps two decks from each waiting on the other's job.
            decks.firstNotNullOfOrNull { other ->
                loadedTracks[other]
                    ?.takeIf { other != deck && it.first == trackId && (stemMasks[other] ?: 0) == 0 && !loadingDecks.contains(other) }
                    ?.let { stemJobs[other] }
            }?.also { loadingDecks.add(deck) }
        }
        if (sibling != null) {
            try {
                sibling.join()
            } finally {
                synchronized(lock) {
                    loadingDecks.remove(deck)
                }
            }
        }

        // share the stems of a deck that already holds this track
        var mask = 0
        var sourceHandle = 0L
        synchronized(lock) {
            if (!released) {
                val source = decks.firstOrNull { other ->
                    other != deck && loadedTracks[other]?.first == trackId && (stemMasks[other] ?: 0) != 0
                }
                if (source != null) {
                    sourceHandle = loadedTracks[source]!!.second
                    mask = stemMasks[source] ?: 0
                    // The source track is retained under the lock so its handle stays valid after
                    // the lock is dropped; it is released in the finally below.
                    NativeEngine.retain(sourceHandle)
                }
            }
        }
        if (mask != 0) {
            try {
                val stems = (0 until 8)
                    .filter { ((mask shr it) and 1) == 1 }
                    .associateWith { NativeEngine.stemOf(sourceHandle, it) }
                // Sharing is all or nothing: one missing stem handle, or expectStems failing,
                // falls back to separating the track here.
                if (stems.values.any { it == 0L } || !NativeEngine.expectStems(trackHandle, mask)) {
                    mask = 0
                } else {
                    for ((stem, stemHandle) in stems) {
                        NativeEngine.attachStem(trackHandle, stem, stemHandle)
                    }
                }
            } finally {
                NativeEngine.release(sourceHandle)
            }
        }
        if (mask != 0) {
            applyStemMask(deck, token, mask)
            return
        }

        val requested = ConcurrentHashMap.newKeySet<Int>()
        var stemMask = 0
        try {
            coroutineScope {
                stemMask = fileStore.separateStems(trackId, trackHandle, requested) { stem, progress ->
                    updateStemLevel(deck, token, stem, progress)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("Mixdesk", "stems unavailable", e)
            resetMeters(deck, token)
            return
        }
        // A cancelled job leaves the deck's stem state untouched.
        if (!coroutineContext.isActive) return
        if (stemMask == 0) {
            resetMeters(deck, token)
            return
        }
        applyStemMask(deck, token, stemMask)
    }

    /** Pushes the stem meter levels until they stop changing. */
    fun pushStemLevels(deck: Deck) {
        val last = IntArray(8) { -1 }
        while (true) {
            val snapshot = synchronized(lock) {
                rampSteps[deck]?.copyOf() ?: IntArray(8)
            }
            // Each pass re-reads the levels, so a change made while setAll ran is pushed too.
            // Starting from -1 guarantees at least one push.
            if (snapshot.contentEquals(last)) return
            // Steps map onto 0..1; for example, step 10 is sent as 0.5.
            mixer.setLevels(snapshot.indices.map { LevelMath.key(deck, it + 72) to snapshot[it] / 20f })
            snapshot.copyInto(last)
        }
    }

    /** Pushes the stem mask until it stops changing. */
    fun pushStemMask(deck: Deck) {
        val key = LevelMath.key(deck, 66)
        var last = -1
        while (true) {
            val mask = synchronized(lock) {
                stemMasks[deck] ?: 0
            }
            if (mask == last) return
            mixer.setLevelValue(mask.toFloat(), key)
            last = mask
        }
    }

    /**
     * Reads the maps without taking the lock.
     */
    fun isIdle(): Boolean =
        loadJobs.values.none { it.isActive } && activeDecoders.isEmpty() && stemJobs.values.none { it.isActive }

    fun updateStemLevel(deck: Deck, token: Int, stem: Int, level: Float) {
        if (stem !in 0 until 8) return
        // Progress maps onto 21 steps; for example, 0.37 becomes step 7, and values past 1 are
        // clamped to 20.
        val step = (level * 20f).toInt().coerceIn(0, 20)
        synchronized(lock) {
            if (released || loadTokens[deck] != token) return
            val steps = rampSteps[deck] ?: return
            // Meters only rise; a lower or equal step is ignored.
            if (step <= steps[stem]) return
            steps[stem] = step
        }
        pushStemLevels(deck)
    }

    fun updateMetadata(deck: Deck, token: Int, metadata: DeckMetadata) {
        synchronized(lock) {
            val track = trackInfos[deck]
            if (!released && track != null && loadTokens[deck] == token) {
                metadataFlow.update { prev ->
                    val stamped = DeckMetadata(track.serial, metadata.title, metadata.artist, metadata.artwork)
                    if (prev.isEmpty()) Collections.singletonMap(deck, stamped) else LinkedHashMap(prev).apply {
                        put(deck, stamped)
                    }
                }
            }
        }
    }

    fun applyStemMask(deck: Deck, token: Int, mask: Int) {
        // An empty mask only clears the meters, so earlier stems stay in place.
        if (mask == 0) {
            resetMeters(deck, token)
            return
        }
        synchronized(lock) {
            if (released || loadTokens[deck] != token) return
            stemMasks[deck] = mask
            rampSteps[deck] = IntArray(8)
        }
        // Stem gains return to 1 before the new mask and meters are published.
        resetStemGains(deck)
        pushStemMask(deck)
        pushStemLevels(deck)
    }

    /**
     * Every deck with a track on it as a handover carries it: the url, track handle, track, load
     * token, pitch and stem bridge.
     */
    fun loadedDecks(): List<Pair<Deck, TrackRecord>> = synchronized(lock) {
        decks.mapNotNull { deck ->
            val source = loadedTracks[deck]
            val track = trackInfos[deck]
            if (source == null || track == null) {
                null
            } else {
                deck to TrackRecord(source.first, source.second, track, loadTokens[deck] ?: track.serial, pitches[deck] ?: 0, bridges.value[deck])
            }
        }
    }

    /** The stream thread: hands each ready output block on until released (StateTask kind 28). */
    fun runStream() {
        val task = StateTask(28)
        task.state = this
        task.invoke()
    }

    /** Starts the audio of a set taken over, from [snapshot]'s engine state (UpdateInstallWorker kind 5). */
    fun finishTakeOver(snapshot: EngineSnapshot) {
        val task = UpdateInstallWorker(5)
        task.first = this
        task.second = snapshot.state
        task.invoke()
    }

    /** The engine's carry buffer and timeline for a handover, or null (CameraSessionCoroutine stage 4). */
    @Suppress("UNCHECKED_CAST")
    fun exportForHandover(): Pair<ByteArray, DoubleArray>? =
        CameraSessionCoroutine(this, null, 4).exportCarry(Unit) as Pair<ByteArray, DoubleArray>?

    /** Sends the levels again whenever the outputs change, so a new output starts at the set's levels. */
    suspend fun watchOutputs() {
        deckEvents.collect {
            val levels = mixer.getLevels()
            synchronized(lock) {
                faderLevels.clear()
                applyLevels(levels)
            }
        }
    }

    /**
     * After a take-over ([snapshot] non-null), waits for the engine to start from the handed-over
     * audio, then lets the held decks play at the set's levels and fades the outputs back in.
     */
    suspend fun restoreLevels(snapshot: EngineSnapshot?) {
        if (snapshot == null) return
        val started = snapshot.state.loaded.await()
        val levels = mixer.getLevels()
        synchronized(lock) {
            if (released) return
            heldDecks.clear()
            faderLevels.clear()
            applyLevels(levels)
        }
        if (started) NativeEngine.setGain(sessionHandle, 1.0f, 2.0)
    }

    /** The first of the active decks, if any. */
    fun activeDeck(): Deck? = activeDeckList().firstOrNull()

    /** Ids of the tracks still loading, so a new host can load them in turn. */
    fun queue(): List<String> = synchronized(lock) {
        decks.filter { loadJobs[it]?.isActive == true }.mapNotNull { loadStatus.value[it]?.trackId }
    }

    fun resume() {
        // The snapshot is taken before locking.
        @Suppress("UNCHECKED_CAST")
        val levels = mixer.levels as Map<Int, Float>
        synchronized(lock) {
            // The flag is cleared first, since applyLevels does nothing while suspended.
            suspended = false
            applyLevels(levels)
        }
    }
}
