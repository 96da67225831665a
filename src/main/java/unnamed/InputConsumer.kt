package unnamed

/**
 * Takes the values a flow hands on, one at a time.
 */
interface InputConsumer {
    suspend fun consume(value: Any?)
}
