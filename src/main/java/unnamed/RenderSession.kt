package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A window's recomposer as ViewCaptureCoroutine kind 10 runs it from the lifecycle's ON_CREATE:
 * [handle] goes to the holder's slot first, then [recompose] runs in [workContext].
 */
interface RenderSession {
    val handle: Any?
    val workContext: CoroutineContext

    /** Recomposes and applies changes until cancelled, frames paced by [parentFrameClock]. */
    suspend fun recompose(parentFrameClock: MonotonicFrameClock)
}

/** Where a run's [RenderSession.handle] is kept. */
interface SessionSlot {
    var value: Any?
}

/** The body of a run: recomposes [session] on the caller's frame clock. */
class SessionBody(private val session: RenderSession, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
    suspend fun invoke(parentFrameClock: MonotonicFrameClock) = session.recompose(parentFrameClock)
}

/** Runs [body] on [parentFrameClock] as the block given to withContext. */
class ScopedRunner(
    @JvmField val session: RenderSession,
    private val body: SessionBody,
    private val parentFrameClock: MonotonicFrameClock,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { body.invoke(parentFrameClock) }.startCoroutineUninterceptedOrReturn(completion)
}
