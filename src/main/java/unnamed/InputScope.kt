package unnamed

/** Where a pointer-input handler reads touches from: awaitFirstPress suspends until the next press. */
interface InputScope {
    suspend fun awaitFirstPress(): PageItem
}
