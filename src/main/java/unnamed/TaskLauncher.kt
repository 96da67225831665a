package unnamed

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class TaskLauncher(
    private val controller: DeckController,
    private val tag: String,
    private val callback: TaskHandle,
    private val config: ProgressState,
    private val timeoutMillis: Long,
    private val pendingKeys: ConcurrentHashMap.KeySetView<Any, Boolean>,
    private val dispatcher: TaskDispatcher,
    private val retryCount: Int
) {
    suspend fun run() {
        try {
            val state = controller.repository
            val onStart = { controller.startTimeout(config, timeoutMillis) }
            val onCancel = { callback.cancel() }
            val onFinish = { controller.completeTask(pendingKeys, dispatcher, retryCount) }
            // Fetch runs on Dispatchers.IO; the three callbacks are only handed to fetch, and
            // nothing here calls them directly.
            withContext(Dispatchers.IO) {
                state.fetch(tag, onStart, true, onCancel, onFinish)
            }
        } finally {
            // The handle is released whether loading succeeds or fails
            TaskHandles.release(callback)
        }
    }
}
