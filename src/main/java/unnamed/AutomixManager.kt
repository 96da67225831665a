package unnamed

import com.brariria.app.audio.NativeEngine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.ceil

internal class AutomixManager(
    private val scope: CoroutineScope,
    private val library: LibraryCache,
    private val deckController: DeckController,
    private val mixer: LinkManager,
    @JvmField val engineHandle: Long,
    private val automixListener: EventSink,
    private val session: MutableStateFlow<AutomixUpdate?>,
) {
    /** What automix shows: null while no run is current. */
    @JvmField val selectedTrack: StateFlow<AutomixUpdate?> = session.asStateFlow()

    /** Guards the automix fields below. */
    private val stateLock = Any()

    /** Serializes engine steps with starting and stopping; never held across a suspension. */
    private val runLock = Any()

    /**
     * Non-null while a run is current. Each run keeps its own job and compares it by identity, so
     * an older coroutine stops once a newer start replaces this.
     */
    private var automixJob: Job? = null

    /** Set key of the current run, or `null` when the whole library is the pool. */
    private var automixKey: String? = null

    /** Drives each deck's own track through its per-track effect slot. */
    lateinit var effectSlots: DeadLoop

    /** Candidate tracks, reloaded at the start of each run. */
    private var candidates: List<PageRequest> = emptyList()

    /** Tracks already on a deck, excluded by the caller or picked in this run. */
    private val usedTracks = HashSet<String>()

    /** The (deck, track) most recently auto-selected but not yet seen on the player. */
    private var pendingPair: Pair<Deck, String>? = null

    /** Consecutive auto-selections that failed to load; no more are made at 3. */
    private var skipCount = 0

    /** When set, the engine is no longer driven. */
    private var stopped = false

    /** Text the engine reports along with its status. */
    private val decisionBuffer = ByteArray(128)

    /** Four fields for each of up to four options. */
    private val optionsBuffer = DoubleArray(16)

    /** A 32-byte title for each option. */
    private val titleBuffer = ByteArray(128)

    /** A 128-byte hash for each option. */
    private val hashBuffer = ByteArray(512)

    /**
     * Revision the cached [entries] were built for.
     */
    private var lastRevision = 0L

    /** Title and hex hash of each option, rebuilt when the revision or count changes. */
    private var entries: List<Pair<String, String>> = emptyList()

    /** Set when a run was stopped; [snapshot] then still reports it with [lastKey]. */
    private var ended = false

    /**
     * Key of the stopped run, reported by [snapshot] while [ended] is set.
     */
    private var lastKey: String? = null

    /** Names the compiled launch block (ViewCaptureCoroutine kind 7) and the set host use. */
    val outerLock: Any get() = runLock
    val innerLock: Any get() = stateLock
    var job: Job? get() = automixJob; set(value) { automixJob = value }
    var activeRequest: String? get() = automixKey; set(value) { automixKey = value }
    val statusState: MutableStateFlow<AutomixUpdate?> get() = session
    var closed: Boolean get() = stopped; set(value) { stopped = value }
    /** A run stopped for a handover of hosting, and its set key, to start again if the handover fails. */
    var resumePending: Boolean get() = ended; set(value) { ended = value }
    var resumeMixName: String? get() = lastKey; set(value) { lastKey = value }

    fun deliverAutomixResults(events: DoubleArray, n: Int) = applyMixerEvents(events, n)

    /** Runs [runAutomix] as [completion]'s callee; the caller releases the run afterwards. */
    fun startAutomix(key: String?, job: Job?, candidatePool: Collection<*>, completion: Continuation<Unit>): Any? =
        suspend { runAutomix(key, job!!, candidatePool as Collection<String>) }.startCoroutineUninterceptedOrReturn(completion)

    /**
     * Takes runLock before stateLock, the same order as every other path, so it cannot interleave
     * with an engine step. It does nothing when there is no run.
     */
    fun stopAutomix() {
        synchronized(runLock) {
            synchronized(stateLock) {
                if (stopped) return
                val job = automixJob ?: return
                ended = true
                lastKey = automixKey
                automixJob = null
                automixKey = null
                session.value = null
                job.cancel()
                NativeEngine.automixEnable(engineHandle, false)
            }
        }
    }

    /**
     * Unlike [stopAutomix], this clears [ended], so [snapshot] reports no run afterwards.
     */
    fun turnOff() {
        synchronized(runLock) {
            // 160 doubles hold 32 events of 5 fields each; the count is capped at 32 to stay
            // inside the array.
            val events = DoubleArray(160)
            val n = synchronized(stateLock) {
                ended = false
                automixJob?.cancel()
                automixJob = null
                automixKey = null
                session.value = null
                if (!stopped) {
                    minOf(NativeEngine.automixOff(engineHandle, events), 32)
                } else {
                    0
                }
            }
            applyMixerEvents(events, n)
        }
    }

    /** Start the automix selector for [key]; idempotent while the same key is running. */
    fun startAutomix(key: String?, candidatePool: Collection<String>) {
        synchronized(runLock) {
            val events = DoubleArray(160)
            val n = synchronized(stateLock) {
                if (stopped) return
                // A repeated start for the running key is a no-op. Two null keys (whole library)
                // count as the same key.
                if (automixJob != null && automixKey == key) return
                // A run for another key is switched off first; its mixer events are
                // applied once the lock is released.
                val n = if (automixJob != null) {
                    minOf(NativeEngine.automixOff(engineHandle, events), 32)
                } else {
                    0
                }
                ended = false
                automixJob?.cancel()
                automixKey = key
                // The new coroutine's first state check waits on stateLock, which is held here
                // until automixJob is assigned. So it never sees the previous job.
                automixJob = scope.launch(
                    block = ViewCaptureCoroutine(this, key, candidatePool, null, 7) as suspend CoroutineScope.() -> Unit,
                )
                n
            }
            applyMixerEvents(events, n)
        }
    }

    fun mixNow() {
        synchronized(stateLock) {
            if (!stopped && automixJob != null) {
                NativeEngine.automixMixNow(engineHandle)
            }
        }
    }

    /** Picks the next candidate for the deck the engine is about to load, if that deck can take it. */
    fun queueNext() {
        synchronized(stateLock) {
            if (stopped || automixJob == null) return
            // Field 0 is the state and field 2 the deck about to load. If field 2 is no deck, the
            // deck opposite field 1 is used (0 gives 1, 1 gives 0).
            val status = DoubleArray(6)
            NativeEngine.automixStatus(engineHandle, status, null)
            val state = status[0].toInt()
            val deck = deckForIndex(status[2].toInt())
                ?: deckForIndex(1 - status[1].toInt())
                ?: return
            // States 0 and 4 pick nothing; 4 is the state the loop publishes as ended.
            if (state != 4 && state != 0) {
                val ready = synchronized(deckController.lock) {
                    LevelMath.isOffMain(deck, deckController.faderLevels)
                }
                if (ready) {
                    nextCandidate()?.let { candidate ->
                        selectTrack(deck, candidate)
                    }
                }
            }
        }
    }

    /** Applies the engine's mixer events (type 1) to the mixer. */
    private fun applyMixerEvents(events: DoubleArray, n: Int) {
        // Each event is 5 doubles: type, unused here, control, value and a flag that is true for
        // any nonzero value.
        for (i in 0 until n) {
            val o = i * 5
            if (events[o].toInt() != 1) continue
            mixer.setLevel(
                events[o + 2].toInt(),
                events[o + 3].toFloat(),
                events[o + 4] != 0.0,
                null,
            )
        }
    }

    fun pickIndex(pairIndex: Int) {
        synchronized(stateLock) {
            // Only indices -1 through 35 reach the engine.
            if (!stopped && automixJob != null && pairIndex in -1 until 36) {
                NativeEngine.automixPick(engineHandle, pairIndex)
            }
        }
    }

    /** Whether automix runs or was stopped, its key, and the tracks used so far. */
    fun snapshot(): Triple<Boolean, String?, List<String>> = synchronized(stateLock) {
        Triple(
            automixJob != null || ended,
            if (ended) lastKey else automixKey,
            usedTracks.toList(),
        )
    }

    /**
     * The engine's current options; titles and hashes are rebuilt only when the
     * revision or the option count changes.
     */
    private fun buildEntries(revision: Long): List<AutomixEntry>? {
        // The buffers hold four options, so the count is clamped to 0..4; a negative result means
        // no options.
        val n = NativeEngine.automixOptions(engineHandle, optionsBuffer, titleBuffer, hashBuffer)
            .coerceIn(0, 4)
        if (revision != lastRevision || entries.size != n) {
            lastRevision = revision
            entries = List(n) { i ->
                val title = titleBuffer.copyOfRange(i * 32, (i + 1) * 32)
                    .let(NativeText::decode).orEmpty()
                // 128 bytes become 256 lowercase hex digits, high nibble first; byte 0xA3 gives
                // "a3".
                val hash = StringBuilder(128 * 2).apply {
                    for (b in 0 until 128) {
                        val v = hashBuffer[i * 128 + b].toInt() and 0xFF
                        append("0123456789abcdef"[v ushr 4])
                        append("0123456789abcdef"[v and 0x0F])
                    }
                }.toString()
                title to hash
            }
        }
        // The title cache is still updated to empty before returning null.
        if (n == 0) return null
        return List(n) { i ->
            val duration = optionsBuffer[i * 4 + 2]
            AutomixEntry(
                quarters = if (duration > 0) ceil(duration / 4.0).toInt() else 0,
                bpm = optionsBuffer[i * 4 + 1].toFloat(),
                title = entries[i].first,
                hash = entries[i].second,
                sameArtist = optionsBuffer[i * 4 + 3] != 0.0,
                mixPoint = optionsBuffer[i * 4].toInt(),
            )
        }
    }

    /**
     * Runs one automix session: loads the candidates for [key] (or the whole
     * library), then steps the engine every 20 ms while this run is current.
     */
    private suspend fun runAutomix(
        key: String?,
        job: Job,
        candidatePool: Collection<String>,
    ) {
        val tracks: List<PageRequest> = try {
            (if (key == null) library.tracksFlow.value else library.tracksForSet(key)) as List<PageRequest>
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        // 62 = two 30-double deck blocks plus shared fields 60 and 61. peaks holds 32 events of 5
        // doubles, and selected holds the 6 status fields.
        val status = DoubleArray(62)
        val peaks = DoubleArray(160)
        val selected = DoubleArray(6)
        synchronized(stateLock) {
            // A later start or stop replaced this run while the tracks were loading.
            if (stopped || automixJob !== job) return
            candidates = tracks
            usedTracks.clear()
            pendingPair = null
            skipCount = 0
            // Tracks on either deck, and every candidate up to the latest of them, count as used.
            val occupied = DECKS.mapNotNull { deckController.fillDeckStatus(it, status, 0) }
            usedTracks.addAll(occupied)
            usedTracks.addAll(candidatePool)
            // indexOfFirst gives -1 for a track not in the list. With decks holding candidates 2
            // and 5, candidates 0 through 5 become used; with neither found, none do.
            val lastPaired = occupied.takeIf { it.isNotEmpty() }?.maxOf { id ->
                candidates.indexOfFirst { it.id == id }
            } ?: -1
            repeat(lastPaired + 1) { i -> usedTracks.add(candidates[i].id) }
            // The engine is always disabled first, so the enable starts from off even if it was
            // already on.
            NativeEngine.automixEnable(engineHandle, false)
            NativeEngine.automixEnable(engineHandle, true)
        }
        // Levels are reset to defaults before the loop, otherwise the check below would end the
        // run on its first pass.
        val initialMix = mixer.levels
        for (deck in DECKS) {
            val control = LevelMath.controlIndex(Deck.MIXER, LevelMath.levelControl(deck))
            if (initialMix[control] != LevelMath.defaultLevel(deck)) {
                mixer.setLevel(control, LevelMath.defaultLevel(deck), true, null)
            }
        }
        while (coroutineContext.isActive) {
            val mix = mixer.levels
            // Stop once a deck level differs from its default.
            if (DECKS.any { mix[LevelMath.controlIndex(Deck.MIXER, LevelMath.levelControl(it))] != LevelMath.defaultLevel(it) }) {
                return
            }
            // runLock keeps start and stop out of the middle of a step. The 20 ms delay below is
            // taken outside every lock.
            val running = synchronized(runLock) {
                stepAutomix(
                    job = job,
                    mix = mix,
                    status = status,
                    peaks = peaks,
                    selected = selected,
                )
            }
            if (!running) return
            synchronized(stateLock) {
                val current = automixJob
                if (current == null || current !== job) return
                // Status fields used: 0 state, 2 playing deck, 3 beats, 5 option revision.
                val state = selected[0].toInt()
                val playing = deckForIndex(selected[2].toInt())?.let {
                    deckController.stateEvents.value[it]?.track?.key?.takeIf { k ->
                        k.isNotEmpty()
                    }
                }
                session.value = (
                    AutomixUpdate(
                        set = automixKey,
                        ended = state == 4,
                        playing = playing,
                        quarters = if (state == 3) {
                            val beats = selected[3]
                            // 10 beats give 3 quarters; non-positive gives 0.
                            if (beats > 0.0) ceil(beats / 4.0).toInt() else 0
                        } else {
                            null
                        },
                        wanted = if (state == 3 || state == 4) {
                            NativeText.decode(decisionBuffer)
                        } else {
                            null
                        },
                        entries = buildEntries(selected[5].toLong()),
                    )
                )
            }
            delay(20L)
        }
    }

    /**
     * One engine step: fills the deck status block, updates the effect slots and
     * the pending pick, steps the engine and handles its events. Returns false when
     * this run is no longer current.
     */
    private fun stepAutomix(
        job: Job,
        mix: HashMap<Int, Float>,
        status: DoubleArray,
        peaks: DoubleArray,
        selected: DoubleArray,
    ): Boolean {
        // stateLock nested in runLock, held by the caller, matches the order in start and stop.
        val n = synchronized(stateLock) {
            if (stopped) return false
            val current = automixJob
            if (current == null || current !== job) return false
            val ids = DECKS.mapIndexed { i, deck ->
                val base = i * 30
                val key = deckController.fillDeckStatus(deck, status, base)
                // Each deck reads five consecutive mixer controls: 16–20 for deck A, 32–36 for
                // deck B.
                val masterFx = if (deck == Deck.DECK_A) 16 else 32
                status[base + 5] = mix.floatOrZero(LevelMath.controlIndex(deck, 64))
                status[base + 6] = mix.floatOrZero(LevelMath.controlIndex(deck, 65))
                status[base + 7] = mix.floatOrZero(LevelMath.controlIndex(deck, 67))
                status[base + 8] = mix.floatOrZero(LevelMath.controlIndex(deck, 5))
                status[base + 9] = mix.floatOrZero(LevelMath.controlIndex(Deck.MIXER, masterFx))
                status[base + 10] = mix.floatOrZero(LevelMath.controlIndex(Deck.MIXER, masterFx + 1))
                status[base + 11] = mix.floatOrZero(LevelMath.controlIndex(Deck.MIXER, masterFx + 2))
                status[base + 12] = mix.floatOrZero(LevelMath.controlIndex(Deck.MIXER, masterFx + 3))
                status[base + 13] = mix.floatOrZero(LevelMath.controlIndex(Deck.MIXER, masterFx + 4))
                status[base + 16] = mix.floatOrZero(LevelMath.controlIndex(deck, 9))
                status[base + 17] = LevelMath.deckGain(deck, mix).toDouble()
                for (k in 0 until 8) {
                    status[base + 18 + k] =
                        (mix[LevelMath.controlIndex(Deck.MIXER, LevelMath.bandControl(deck, k))] ?: 1f).toDouble()
                }
                status[base + 26] = mix.floatOrZero(LevelMath.effectKey(deck, 0))
                status[base + 27] = (mix[LevelMath.effectKey(deck, 1)] ?: 4f).toDouble()
                status[base + 28] = (mix[LevelMath.effectKey(deck, 2)] ?: 0.5f).toDouble()
                val stems = if (key != null) (library.memoryCache[key] as SavedTrackMap?)?.map else null
                val memoryId = status[base].toInt()
                // A slot gets data only when the stems are cached and the deck reports a nonzero
                // memory id.
                val slotData = if (stems != null && memoryId != 0) stems else null
                val slots = effectSlots
                // Slots are reloaded or cleared only on a change; the data is compared by
                // identity.
                if (slots.memoryIds[i] != memoryId || slots.slotData[i] !== slotData) {
                    slots.memoryIds[i] = memoryId
                    slots.slotData[i] = slotData
                    if (slotData != null) {
                        slots.loader.invoke(i, memoryId, slotData)
                    } else {
                        slots.bypass.invoke(i)
                    }
                }
                // Uncached stems are requested; a later step picks them up once cached.
                if (key != null && stems == null) {
                    library.refreshIfNeeded(key)
                }
                key
            }
            usedTracks.addAll(ids.filterNotNull())
            pendingPair?.let { (deck, target) ->
                val attempt = deckController.loadEvents.value[deck]
                when {
                    // A load seen on the deck resets the failure count. A failed load counts one
                    // skip and tries the next candidate, so three failures in a row stop
                    // selection.
                    ids[DECKS.indexOf(deck)] == target -> {
                        pendingPair = null
                        skipCount = 0
                    }

                    attempt != null && attempt.trackId == target && attempt.failed -> {
                        pendingPair = null
                        skipCount++
                        nextCandidate()?.let { candidate ->
                            selectTrack(deck, candidate)
                        }
                    }
                }
            }
            // -1 when the control is absent.
            status[60] = (mix[LevelMath.controlIndex(Deck.MIXER, 1)] ?: -1f).toDouble()
            // Tells the engine whether another candidate remains.
            status[61] = if (nextCandidate() != null) 1.0 else 0.0
            // Capped at 32, the number of events peaks can hold.
            val count = minOf(
                NativeEngine.automixStep(engineHandle, status, peaks),
                32,
            )
            // Read after the step, so the loop publishes the post-step state.
            NativeEngine.automixStatus(engineHandle, selected, decisionBuffer)
            repeat(count) { i ->
                when (peaks[i * 5].toInt()) {
                    // The engine asks for a track on the given deck.
                    2 -> deckForIndex(peaks[i * 5 + 1].toInt())?.let { deck ->
                        nextCandidate()?.let { candidate ->
                            selectTrack(deck, candidate)
                        }
                    }

                    // The engine has finished automixing.
                    3 -> {
                        // Clearing the job makes the loop's identity check end the run after this
                        // step. [ended] stays unset, so [snapshot] reports no run.
                        automixJob = null
                        session.value = null
                    }
                }
            }
            count
        }
        // Mixer events are applied outside stateLock but still under the caller's runLock.
        applyMixerEvents(peaks, n)
        return true
    }

    /** The next candidate for this session, or null once out or the 3-skip budget is spent. */
    private fun nextCandidate(): PageRequest? {
        // Candidates are taken in list order, skipping used ones.
        if (skipCount >= 3) return null
        return candidates.firstOrNull { it.id !in usedTracks }
    }

    private fun selectTrack(
        deck: Deck,
        candidate: PageRequest,
    ) {
        // Marked used before loading, so a track that fails is not picked again.
        usedTracks.add(candidate.id)
        pendingPair = deck to candidate.id
        deckController.load(deck, candidate)
    }

    companion object {
        @JvmField val DECKS: List<Deck> = listOf(Deck.DECK_A, Deck.DECK_B)

        /** The deck the engine numbers [index], or `null` for any other number. */
        private fun deckForIndex(index: Int): Deck? = when (index) {
            0 -> Deck.DECK_A
            1 -> Deck.DECK_B
            else -> null
        }

        /**
         * An absent control reads as 0.
         */
        private fun HashMap<Int, Float>.floatOrZero(key: Int): Double = (this[key] ?: 0f).toDouble()
    }
}

/** Sets a state flow's value; the compiled form of `state.value = v`. */
internal fun <T> MutableStateFlow<T>.publish(value: T) {
    this.value = value
}

/**
 * What a run publishes after each step: its set key (null for the whole library), whether the
 * engine is in state 4, the playing deck's track key, whole bars of the beats left in state 3, the
 * engine's text in states 3 and 4, and the options offered.
 */
internal data class AutomixUpdate(
    @JvmField val set: String?,
    @JvmField val ended: Boolean,
    @JvmField val playing: String?,
    @JvmField val quarters: Int?,
    @JvmField val wanted: String?,
    @JvmField val entries: List<AutomixEntry>?,
)

/** One option the engine offers: bars from its beats, a tempo, title, hex hash, a flag and its mix point. */
internal data class AutomixEntry(
    @JvmField val quarters: Int,
    @JvmField val bpm: Float,
    @JvmField val title: String,
    @JvmField val hash: String,
    @JvmField val sameArtist: Boolean,
    @JvmField val mixPoint: Int,
)
