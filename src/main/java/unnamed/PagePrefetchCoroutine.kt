/*
 * Polls the track library for a file's analysis and applies it to one deck of a DeckController
 * once ready. Each pass calls pf1.x(15000L), then stops if the controller is released, the deck's
 * load version no longer equals version, or the deadline has passed; otherwise it fetches a
 * TrackDetail. With a ready detail it confirms under the lock that the deck still holds the same
 * track and native handle, may start a retain job and push a new beat grid, then updates the
 * player outside the lock.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

import com.brariria.app.audio.NativeEngine
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class PagePrefetchCoroutine : suspend (CoroutineScope) -> Any {
    val cache: DeckController
    val fileName: String
    val key: Deck
    val request: TrackDetail
    val version: Int
    val handle: Long

    constructor(cw: DeckController, s: String, p: Deck, su: TrackDetail, i: Int, l: Long) {
        this.cache = cw
        this.fileName = s
        this.key = p
        this.request = su
        this.version = i
        this.handle = l
    }

    override suspend fun invoke(cp: CoroutineScope): Any {
        return run()
    }

    suspend fun run(): Any {
        // give up polling after two hours
        val deadline = System.nanoTime() / 1000000L + 7200000L
        // Null on the first pass, so the loop validates before its first fetch; a failed fetch
        // also leaves it null and just retries.
        var detail: TrackDetail? = null
        while (true) {
            val su = detail
            if (su != null && su.isReady()) {
                cache.library.markLoaded(fileName)
                var m = su.manualGrid
                if (m == null) {
                    m = su.analyzedGrid
                }
                val e0 = request
                val m1 = e0.manualGrid
                // A grid already present in the original request wins, so m is cleared and no grid
                // is written below.
                if ((m1 ?: e0.analyzedGrid) != null) {
                    m = null
                }
                val b0 = cache
                val r = b0.lock
                val d0 = key
                val f0 = version
                val g0 = handle
                val c0 = fileName
                var t: DeckTrack? = null
                // Any failed check reaches the plain return Unit, which leaves run entirely, so a
                // stale deck gets no retain, grid or player update.
                synchronized(r) {
                    val t1 = b0.tracks[d0]
                    if (!b0.isReleased && t1 != null) {
                        val integer = b0.loadVersions[d0]
                        if (integer != null && integer == f0) {
                            val bs = b0.nativeHandles[d0]
                            if (bs != null && (bs.T as Number).toLong() == g0) {
                                val integer1 = b0.pendingLoads[d0]
                                // Retains only when no load is pending for the deck (absent counts
                                // as 0) and no retain job exists or its c() is false.
                                if ((integer1 ?: 0) == 0) {
                                    val a = b0.retainJobs[d0]
                                    if (a == null || !a.c()) {
                                        NativeEngine.retain(g0)
                                        val map = b0.retainJobs
                                        val c = b0.scope
                                        map[d0] = c.launch(
                                            Dispatchers.IO,
                                            CoroutineStart.ATOMIC,
                                            RetainTrackCoroutine(b0, d0, f0, g0, c0, null)
                                        )
                                    }
                                }
                                if (m != null) {
                                    NativeEngine.setGrid(g0, m.offset, m.interval)
                                    // The field itself keeps counting; only the copy is masked,
                                    // e.g. a counter reaching 65536 yields revision 0.
                                    val i2 = ++b0.trackRevision and 0xffff
                                    val f = m.offset.toFloat()
                                    val f1 = m.interval.toFloat()
                                    val bs2 = su.waveform()
                                    // Waveform and label from the detail take priority, falling
                                    // back to the track's current ones when null.
                                    val bs3 = bs2 ?: t1.waveform
                                    val e1 = su.label
                                    val s = e1 ?: t1.label
                                    val updated = DeckTrack.copyOf(t1, i2, f, bs3, f1, s, 14)
                                    t = updated
                                    b0.tracks[d0] = updated
                                    val n = b0.trackStates
                                    // Rebuilds a copy of the current map and retries until n.i(o4,
                                    // map) returns true; a deck missing from the map leaves it
                                    // unchanged.
                                    while (true) {
                                        val o4 = n.value
                                        var map: Map<Deck, AudioTrackPair> = o4 as Map<Deck, AudioTrackPair>
                                        val e2 = map[d0]
                                        if (e2 != null) {
                                            val e3 = AudioTrackPair(updated.id, e2.position, e2.duration, e2.playing)
                                            if (map.isEmpty()) {
                                                map = Collections.singletonMap(d0, e3)
                                            } else {
                                                val map1 = LinkedHashMap(map)
                                                map1[d0] = e3
                                                map = map1
                                            }
                                        }
                                        if (n.i(o4, map)) break
                                    }
                                }
                                return@synchronized
                            }
                        }
                    }
                    return Unit
                }
                // t is set only when a grid was applied, and the player is called after the lock
                // is released.
                if (t != null) {
                    cache.player.updateTrack(key, t!!)
                }
                // Markers use the detail's bpm only when the request had none; non-master decks
                // get hy.x0(1, list) instead.
                if (request.bpm == null) {
                    val q3 = su.bpm
                    if (q3 != null) {
                        val list = DeckUtils.beatMarkers(key, q3, cache.player.sampleRate())
                        val b01 = cache
                        val a1 = b01.player
                        val r1 = b01.lock
                        val d01 = key
                        val a2: Boolean
                        synchronized(r1) {
                            a2 = DeckUtils.isMaster(d01, b01.masterDeck)
                        }
                        a1.setBeatMarkers(if (!a2) hy.x0(1, list) else list)
                    }
                }
                return Unit
            }
            pf1.x(15000L)
            val b01 = cache
            val r = b01.lock
            val d0 = key
            val f0 = version
            val i2: Int
            synchronized(r) {
                val integer = b01.loadVersions[d0]
                // 1 means released or the load version moved on, which ends the job.
                i2 = if (!b01.isReleased && integer != null && integer == f0) 0 else 1
            }
            if (i2 != 0) {
                return Unit
            }
            if (System.nanoTime() / 1000000L > deadline) {
                return Unit
            }
            // Any exception from fetchDetail becomes null, so the next pass tries again.
            detail = runCatching { b01.library.fetchDetail(fileName) }.getOrNull()
        }
    }
}
