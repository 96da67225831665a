package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Loads the pages of every set in [input] on the IO dispatcher and publishes them keyed by set id.
 * A set whose pages fail to load is mapped to null.
 */
private suspend fun ThrottledSync2.loadAll(input: List<SetSummary>?) {
    if (input == null) {
        return
    }

    val loaded = hashMapOf<String, List<String>?>()

    val map = hashMapOf<String, PageRequest>()

    for(p in input) {
        val id = p.id

        var list: List<String>? = null
        try {
            list = withContext(Dispatchers.IO) { SetCacheLoader.loadPages(repository, id) }.map {
                // A page id seen twice keeps the later request.
                map[it.id] = it
                it.id
            }
        } catch (x: CancellationException) {
            // Rethrown so cancellation is not recorded as a failed set.
            throw x
        } catch (x: Exception) {
            list = null
        }

        loaded[id] = list
    }

    // Holds requests only from sets that loaded.
    pendingRequests = map
    queue.offer(loaded)
}
