/*
 * Loads the stem files of one track, letting only one load per stem run at a time. It takes stem
 * names from saved details or, when those carry no status, from a fetched details file, and keeps
 * only names made of lowercase letters. Files already cached are reported through onFile. If none
 * are missing, it adjusts the shared album state and returns the cached files. Otherwise it marks
 * the track in progress, downloads the missing stems concurrently, marks it completed or failed,
 * and returns the files on disk; the gate is released on every path.
 */
package unnamed

import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DetailsLoader(
    private val library: LibraryCache,
    private val stem: String,
    private val orderer: (List<String>) -> Any?,
    private val forceRefresh: Boolean,
    private val onFile: (String, File) -> Any?,
    private val onDone: (String, Float) -> Any?,
) {
    suspend fun load(): Map<String, File> {
        // One lock per track, so loads of the same stems never overlap
        val gate = synchronized(library.coverCache) {
            // Creating the gate inside the synchronized block means two first callers for the same
            // stem cannot each store a gate of their own.
            library.coverCache.getOrPut("stems:$stem") { Gate() } as Gate
        }
        gate.acquire()
        try {
            val events = library.albumState as MutableStateFlow<DownloadStates>
            val details = library.loadTrackData(stem)
            // Without a status the stem names come from the details file; a failed fetch means no stems
            val names: List<String> = if (details.stemsStatus.isEmpty()) {
                runCatching {
                    library.fetchTrack(stem, "details/${FileNames.safeName(stem)}.json").stemNames
                }.getOrElse { emptyList<String>() } as List<String>
            } else {
                details.stemNames as List<String>
            }
            // Only non-empty names of letters a to z pass: "bass" is kept, while "Bass" or "bass2"
            // is dropped and is neither matched nor downloaded.
            val valid = names.filter { it.isNotEmpty() && it.all { c -> c in 'a'..'z' } }
            val cached = library.listFlacFiles(stem)
            val missing = valid.filter { it !in cached }
            orderer(valid)
            valid.forEach { n -> cached[n]?.let { onFile(n, it) } }
            if (missing.isEmpty()) {
                when {
                    // With a status present but details not ready, a completed state for this
                    // track is cleared; the compare-and-set loop retries whenever another writer
                    // changed the state in between.
                    details.stemsStatus.isNotEmpty() && !details.isReady -> {
                        while (true) {
                            val current = events.value
                            val next = if (current.stateOf(stem) == DownloadCompleted.INSTANCE) current.without(stem) else current
                            if (events.compareAndSet(current, next)) break
                        }
                    }
                    details.isReady && library.trackFile(stem).exists() -> {
                        while (true) {
                            val current = events.value
                            // A ready track whose file exists is marked completed, unless a
                            // download of it is still reporting progress.
                            val next = if (current.stateOf(stem) !is DownloadProgress) current.withState(stem, DownloadCompleted.INSTANCE) else current
                            if (events.compareAndSet(current, next)) break
                        }
                    }
                    else -> Unit
                }
                return cached.filterKeys { it in valid }
            }
            while (true) {
                val current = events.value
                // Progress 0 is published before any stem download starts.
                if (events.compareAndSet(current, current.withState(stem, DownloadProgress(0f)))) break
            }
            val collected = ConcurrentHashMap<String, File>()
            try {
                // coroutineScope returns only after every child download ends; a failing child
                // cancels the others, and its exception reaches the catch below.
                coroutineScope(MissingStemsDownload(missing, library, stem, onDone, onFile, collected))
                while (true) {
                    val current = events.value
                    if (events.compareAndSet(current, current.withState(stem, DownloadCompleted.INSTANCE))) break
                }
                // The result is relisted from disk rather than taken from the collected map.
                return library.listFlacFiles(stem).filterKeys { it in valid }
            } catch (e: Exception) {
                // Cancellation, or any error during a forced refresh, leaves the track marked
                // completed rather than failed; only an unauthorized HTTP error on a forced
                // refresh is passed to handleError.
                if (e is CancellationException || forceRefresh) {
                    while (true) {
                        val current = events.value
                        if (events.compareAndSet(current, current.withState(stem, DownloadCompleted.INSTANCE))) break
                    }
                    if (forceRefresh && (e as? HttpStatusException)?.isUnauthorized() == true) {
                        library.handleError(e)
                    }
                } else {
                    while (true) {
                        val current = events.value
                        val message = e.message ?: "Download failed"
                        // handleError runs once, and only after the failure state has been stored.
                        if (events.compareAndSet(current, current.withState(stem, DownloadFailure(message)))) {
                            library.handleError(e)
                            break
                        }
                    }
                }
                throw e
            }
        } finally {
            // The gate is released even when the load throws, so later loads of this stem are not
            // blocked.
            gate.release(null)
        }
    }

}

// The block that downloads the missing stems of track stem at once, one child per stem
// (StemDownloadLambda); states keeps each stem's share done.
@Suppress("UNCHECKED_CAST")
private fun MissingStemsDownload(
    missing: List<String>,
    library: LibraryCache,
    stem: String,
    onProgress: (String, Float) -> Any?,
    onFile: (String, File) -> Any?,
    states: ConcurrentHashMap<String, File>,
): suspend CoroutineScope.() -> Unit = {
    for (name in missing) {
        launch(block = StemDownloadLambda(library, stem, name, onProgress, onFile, states, ArrayList(missing), null)
            as suspend CoroutineScope.() -> Unit)
    }
}
