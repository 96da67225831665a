/*
 * Ignores both arguments and hands source's current value, cast to Tagged, to sink through a fresh
 * copy.
 */
package unnamed

class SessionSyncCoroutine(
    private val source: ValueHolder,
    private val sink: ViewCaptureCoroutine,
) : suspend (v3, jf1) -> Any {

    override suspend fun invoke(v: v3, jf: jf1): Any {
        return SessionSyncCoroutine(source, sink).run()
    }

    suspend fun run(): Any {
        val x = source.value as Tagged
        sink(x)
        return Unit
    }
}
