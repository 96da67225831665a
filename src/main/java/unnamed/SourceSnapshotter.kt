package unnamed

/**
 * Waits on [source] and wraps it in a [SnapshotResult].
 */
class SourceSnapshotter {

    /**
     * Must be assigned before snapshot is called.
     */
    lateinit var source: Gate

    suspend fun snapshot(): SnapshotResult {
        // Read once, so the awaited gate is the one wrapped.
        val g = source
        g.await()
        return SnapshotResult(g)
    }
}
