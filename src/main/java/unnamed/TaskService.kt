package unnamed

/**
 * What a SuspendTask runs: one of four suspending steps, picked by its case id.
 */
interface TaskService {
    suspend fun load()
    suspend fun refresh()
    suspend fun save()
    suspend fun reset()
}
