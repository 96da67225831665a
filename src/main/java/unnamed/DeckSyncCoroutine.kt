package unnamed

import com.brariria.app.audio.NativeEngine
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls the native status of each loaded deck every 33 ms, keeps a position
 * history per load for estimating the current playhead, pushes changed
 * values to the mixer and publishes the deck views.
 */
internal suspend fun CoroutineScope.syncDecks(host: DeckController) {
    val mixer = host.mixer
    // The native status call fills this 19-slot buffer for one deck at a time, and it is reused
    // for every deck on every tick, so each slot is read before the next deck's call overwrites
    // it.
    val s = DoubleArray(19)
    // Each deck's history is paired with the load token it was built for, so samples from an
    // earlier load never feed the estimate for a newly loaded track.
    val histories = HashMap<Deck, Pair<Int, HistoryBuffer>>()
    val lastSent = HashMap<Deck, DeckPlayhead>()
    val tapMappings = ArrayList<Pair<Int, Float>>()
    val lastRanges = HashMap<Deck, Pair<Float, Float>>()
    // For each deck this holds the raw range pair and the time it was first seen, so a range is
    // only enforced once it has stayed unchanged for a while.
    val rangeAppliedAt = HashMap<Deck, Pair<Pair<Float, Float>, Long>>()
    val flagsA = HashMap<Deck, Float>()
    val lastA = HashMap<Deck, Float>()
    val flagsB = HashMap<Deck, Float>()
    val lastB = HashMap<Deck, Float>()
    var lastSend = 0L
    while (isActive) {
        if (!host.initialized) {
            // Not ready yet; wait for the next tick.
            delay(33); continue
        }
        val now = System.nanoTime() / 1000 // monotonic clock, μs
        val updates = HashMap<Deck, DeckView>()
        val zerosToPush = ArrayList<Deck>()
        val frameRanges = HashMap<Deck, Pair<Float, Float>>()
        val speedUpdates = ArrayList<Pair<Deck, Double>>()
        tapMappings.clear()
        // host.generation is used as a span in microseconds below, because it is subtracted from
        // now, so this gives the same span in milliseconds for the fallback extrapolation.
        val tickMs = host.generation / 1000.0
        synchronized(host.lock) {
            // Returning here ends the whole sync loop, not just this tick, once the host is
            // released.
            if (host.released) return
            for (d in DeckController.decks) {
                val t = host.trackInfos[d] ?: continue
                NativeEngine.deckStatus(host.engineHandle, d.index, s)
                val load = host.loadTokens[d] ?: t.serial
                val buf = histories[d]?.takeIf { it.first == load }?.second
                    ?: HistoryBuffer().also { histories[d] = load to it }
                if (s[14] != 0.0) {
                    buf.add(
                        now,
                        HistoryBuffer.Sample(
                            s[0], s[1], s[2] != 0.0, abs(s[5]),
                        ),
                    )
                }
                // The playhead is estimated one generation in the past; with no usable history,
                // s[0] is pulled back by rate times tickMs when s[2] is set, e.g. 10000 - 1.0 × 20
                // = 9980.
                val est = buf.estimateAt(now - host.generation)
                    ?: HistoryBuffer.Sample(
                        s[0] - if (s[2] == 0.0) 0.0 else s[1] * tickMs,
                        s[1], s[2] != 0.0, abs(s[5]),
                    )
                var pos = est.position
                if (pos < 0) pos = 0.0
                val range = FlowOps.rangeFor(s[15], s[16], t.bpm, t.durationMs)
                if (range == null) {
                    rangeAppliedAt.remove(d)
                } else {
                    val key = s[15].toFloat() to s[16].toFloat()
                    // A changed pair restarts the timer, while an identical pair keeps its
                    // original start time.
                    val since = rangeAppliedAt[d]?.takeIf { it.first == key }?.second
                        ?: now.also { rangeAppliedAt[d] = key to now }
                    // Clamping waits until the same range has held for longer than one generation.
                    if (now - since > host.generation) {
                        pos = FlowOps.clampToRange(pos, range.first, range.second)
                    }
                }
                // Rates above 4.0 are capped, and there is no lower bound.
                val rate = if (est.rate > 4.0) 4.0 else est.rate
                val playhead = DeckPlayhead(t.serial, pos.toInt(), rate.toFloat(), est.playing, now)
                updates[d] = DeckView(t, playhead)
                if (s[3] != 0.0) zerosToPush += d
                // A negative s[4] means no speed update for this deck.
                if (s[4] >= 0.0) speedUpdates += d to s[4]
                flagsA[d] = if (s[17] == 0.0) 0.0f else 1.0f
                flagsB[d] = if (s[18] == 0.0) 0.0f else 1.0f
                val noTrack = s[14] == 0.0
                for (i in 0 until 8) {
                    val key = LevelMath.key(d, 80 + i)
                    // -1 marks an unmapped slot; otherwise the value is rounded, so 2.6 becomes 3.
                    val want = if (noTrack || s[i + 6] < 0) -1f else Math.round(s[i + 6]).toFloat()
                    // Only keys whose wanted value differs from pendingLoads are queued, and they
                    // are written back there after they are sent.
                    if (host.pendingLoads[key] != want) tapMappings += key to want
                }
                frameRanges[d] = s[15].toFloat() to s[16].toFloat()
            }
        }
        // All mixer calls run after the lock is released, using only values collected under it.
        for (d in zerosToPush) mixer.setLevelValue(0f, LevelMath.key(d, 64))
        for ((d, ratio) in speedUpdates) {
            @Suppress("UNCHECKED_CAST")
            val levels = mixer.levels as Map<Int, Float>
            val byD = LevelMath.key(d, 10)
            val enabledKey = LevelMath.key(d, 5)
            val diff = (ratio - 1.0).toFloat()
            // Once key 10 reads 1.0 the mode stays enabled, even for small ratios, which gives
            // hysteresis around ±0.08.
            val enable = abs(diff) > 0.080001f || levels[byD] == 1.0f
            // When disabled, the value is scaled over ±0.08, e.g. a ratio of 1.04 gives 0.04 /
            // 0.08 = 0.5; when enabled, a ratio of 1.2 gives 0.2 unscaled.
            val normalized = (diff / if (enable) 1.0f else 0.08f).coerceIn(-1.0f, 1.0f)
            // The send is skipped when the value is within 0.0001 of the current level and the
            // enabled state is unchanged.
            if (abs(normalized - (levels[enabledKey] ?: 0.0f)) <= 0.0001f &&
                enable == (levels[byD] == 1.0f)
            ) continue
            mixer.setLevels(
                listOf(
                    byD to if (enable) 1f else 0f,
                    enabledKey to normalized,
                ),
            )
        }
        speedUpdates.clear()
        for (d in DeckController.decks) {
            // Decks with no track this tick fall back to 0, and lastA starts empty, so the first
            // tick always sends.
            val nextA = flagsA[d] ?: 0f
            if (lastA[d] != nextA) {
                mixer.setLevelValue(nextA, LevelMath.key(d, 67))
                lastA[d] = nextA
            }
            val nextB = flagsB[d] ?: 0f
            if (lastB[d] != nextB) {
                mixer.setLevelValue(nextB, LevelMath.key(d, 68))
                lastB[d] = nextB
            }
        }
        flagsA.clear()
        flagsB.clear()
        if (tapMappings.isNotEmpty()) {
            mixer.setLevels(tapMappings)
            for ((key, value) in tapMappings) host.pendingLoads[key] = value
        }
        // When a deck's range changes, push it to the mixer; a changed
        // second value on a still active range resets the first key first.
        for (d in DeckController.decks) {
            // A range whose first value is 0 or below is treated as cleared.
            val r = frameRanges[d]?.takeIf { it.first > 0f } ?: Pair(0f, 0f)
            if (lastRanges[d] != r) {
                val prev = lastRanges[d]
                if (r.first != 0f && prev != null && prev.first != 0f && prev.second != r.second) {
                    mixer.setLevelValue(0f, LevelMath.key(d, 88))
                }
                if (r.first != 0f) {
                    mixer.setLevelValue(r.second, LevelMath.key(d, 89))
                }
                // Key 88 is written last, after any reset and after key 89.
                mixer.setLevelValue(r.first, LevelMath.key(d, 88))
                lastRanges[d] = r
            }
        }
        val force = now - lastSend >= 100_000 // resend at least every 100 ms
        if (force) lastSend = now
        for ((d, view) in updates) {
            val r = view.playhead ?: continue
            val last = lastSent[d]
            // While playing, position drift alone never triggers a send between forced resends;
            // while paused, a move of 5 or more does.
            if (!force && last != null &&
                last.playing == r.playing && abs(last.rate - r.rate) < 0.05f &&
                (r.playing || abs(last.positionMs - r.positionMs) < 5)
            ) continue
            lastSent[d] = r
            mixer.publish(
                d, r.positionMs, r.rate, r.playing,
            )
        }
        // Views for every deck with a track are published, even when the mixer send was skipped.
        host.stateFlow.value = updates
        delay(33)
    }
}

private fun LinkManager.publish(
    d: Deck, position: Int, rate: Float, playing: Boolean,
) {
    val signal = queue
    synchronized(lock) {
        val track = configs[d] as DeckTrack?
        if (track != null) {
            // Only the low 16 bits of the serial are sent.
            val state = NoteEvent(d, track.serial and 0xffff, position, rate, playing)
            val now = clock()
            // On the first publish for a deck, since equals now, so the fade covers no time.
            val since = lastPlayheadAt[d] ?: now
            val prev = playheads.put(d, state)
            lastPlayheadAt[d] = now
            // Resend when the new position is far from where the previous state would be by now.
            val drifted = prev != null &&
                abs(position.toLong() - LinkManager.applyFade(prev, since, now).position) > 40L
            // A first state, a play or pause change, a rate change above 0.001 or drift beyond 40
            // triggers a broadcast; otherwise only the stored state is updated.
            if (prev == null || prev.running != playing || abs(prev.speed - rate) > 0.001f || drifted) {
                broadcastNote(state, now)
            }
        }
    }
    // The queue is drained after the lock is released.
    signal.drain()
}
