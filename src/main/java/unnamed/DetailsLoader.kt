package unnamed

import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope

class DetailsLoader(
    private val library: LibraryCache,
    private val stem: String,
    private val orderer: ActionHandler,
    private val forceRefresh: Boolean,
    private val onFile: BiCallback,
    private val onDone: BiCallback,
) {
    suspend fun load(): Map<String, File> {
        // One lock per track, so loads of the same stems never overlap
        val gate = synchronized(library.coverCache) {
            // Created under the cache's monitor so concurrent callers for one stem always get the
            // same Gate.
            library.coverCache.getOrPut("stems:$stem") { Gate() } as Gate
        }
        gate.acquire()
        // Acquired before the try, so the finally releases only a gate this call holds, on return
        // or throw.
        try {
            val events = library.events
            val details = library.loadTrackData(stem)
            // Without a status the stem names come from the details file; a failed fetch means no stems
            val names: List<String> = if (details.stemsStatus.isEmpty()) {
                runCatching {
                    library.fetchTrack(stem, "details/${Stems.stemKey(stem)}.json").names
                }.getOrElse { emptyList<String>() } as List<String>
            } else {
                details.stemNames
            }
            // Only non-empty, all-lowercase a–z names count; anything else is ignored, not
            // downloaded.
            val valid = names.filter { it.isNotEmpty() && it.all { c -> c in 'a'..'z' } }
            val cached = library.listFlacFiles(stem)
            val missing = valid.filter { it !in cached }
            orderer(valid)
            valid.forEach { n -> cached[n]?.let { onFile(n, it) } }
            if (missing.isEmpty()) {
                when {
                    details.stemsStatus.isNotEmpty() && !details.isReady -> {
                        while (true) {
                            val current = events.value
                            // The entry is dropped only while it is Idle; the loop retries until
                            // the swap lands.
                            val next = if (current[stem] == DetailState.Idle) current - stem else current
                            if (events.compareAndSet(current, next)) break
                        }
                    }
                    details.isReady && library.getTrackFile(stem).exists() -> {
                        while (true) {
                            val current = events.value
                            // A running Progress is never overwritten by Idle.
                            val next = if (current[stem] !is Progress) current.with(stem, DetailState.Idle) else current
                            if (events.compareAndSet(current, next)) break
                        }
                    }
                    else -> Unit
                }
                return cached.filterKeys { it in valid }
            }
            while (true) {
                val current = events.value
                if (events.compareAndSet(current, current.with(stem, Progress(0f)))) break
            }
            // collected is not the result; it is listed again from disk once the download
            // succeeds.
            val collected = ConcurrentHashMap<String, File>()
            try {
                coroutineScope(MissingStemsDownload(missing, library, stem, onDone, onFile, collected))
                while (true) {
                    val current = events.value
                    if (events.compareAndSet(current, current.with(stem, DetailState.Idle))) break
                }
                return library.listFlacFiles(stem).filterKeys { it in valid }
            } catch (e: Exception) {
                // A cancellation or a forced refresh ends at Idle, not ErrorState. Either way the
                // exception is rethrown.
                if (e is CancellationException || forceRefresh) {
                    while (true) {
                        val current = events.value
                        if (events.compareAndSet(current, current.with(stem, DetailState.Idle))) break
                    }
                    if (forceRefresh && (e as? HttpStatusException)?.isUnauthorized() == true) {
                        library.handleError(e)
                    }
                } else {
                    while (true) {
                        val current = events.value
                        val message = e.message ?: "Download failed"
                        // handleError runs once, only after the error state is stored.
                        if (events.compareAndSet(current, current.with(stem, ErrorState(message)))) {
                            library.handleError(e)
                            break
                        }
                    }
                }
                throw e
            }
        } finally {
            gate.release(null)
        }
    }

}
