/*
 * Runs one of two suspend blocks, chosen by variant, in a create-then-invokeSuspend pattern.
 * invoke builds a fresh copy bound to the given continuation and starts it with the unit value.
 * Variant 0 loads from a repository into a request state, then passes two request objects to the
 * request state's run. Variant 1 builds progress, cancel and result handlers for a sync target and
 * passes a SyncTask, with this coroutine, to dw2.G. The resumed flag separates each block's first
 * pass from its re-entry after a suspension, so the captured fields must not change between the
 * two.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

import java.util.concurrent.ConcurrentHashMap

/** Suspend block whose captured values depend on [variant]. */
class ScopedResumeCoroutine private constructor(
    @JvmField val variant: Byte,
    @JvmField var input: Any?,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val timeout: Long,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    completion: SuspendContinuation?
) : SuspendLambdaBase(2, completion), SuspendFunction2 {
    /**
     * False on the first invokeSuspend call. It is set to true just before the suspending call, so
     * a later resume only checks the delivered result and does not repeat the setup.
     */
    @JvmField
    var resumed = false

    /**
     * Variant 1 layout: input holds the session, firstCapture the target, secondCapture the
     * channel, thirdCapture the results map and fourthCapture the callback. create calls this
     * constructor by position, so its parameter order must stay in step with that call.
     */
    constructor(
        timeout: Long,
        channel: EventChannel,
        completion: SuspendContinuation?,
        callback: Callback1,
        session: SyncSession,
        target: SyncTarget,
        results: ConcurrentHashMap<*, *>
    ) : this(1.toByte(), session, target, channel, timeout, results, callback, completion)

    /**
     * Variant 0 layout: input starts null and create fills it with the EmitScope. firstCapture
     * holds the request state, secondCapture the repository, thirdCapture the cache key and
     * fourthCapture the job.
     */
    constructor(
        requestState: RequestState,
        repository: Repository,
        cacheKey: CacheKey2,
        timeout: Long,
        callback: CoroutineJob,
        completion: SuspendContinuation?
    ) : this(0.toByte(), null, requestState, repository, timeout, cacheKey, callback, completion)

    /**
     * The cast fixes the expected argument type per variant before the argument goes to create. In
     * variant 1, create ignores that value, so the cast only checks the type. The return value is
     * either the unit value or the suspension marker from the fresh copy.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (variant.toInt()) {
            0 -> {
                val scope = first as EmitScope
                (create(second as SuspendContinuation, scope) as ScopedResumeCoroutine).invokeSuspend(unit)
            }
            else -> {
                val scope = first as TaskScope
                (create(second as SuspendContinuation, scope) as ScopedResumeCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * Each call returns a new instance with resumed false, so one template can be started many
     * times. Variant 0 stores the passed value as the copy's input. Variant 1 reuses this
     * instance's session and drops the value.
     */
    override fun create(completion: SuspendContinuation?, value: Any?): SuspendContinuation {
        return when (variant.toInt()) {
            0 -> {
                val copy = ScopedResumeCoroutine(
                    firstCapture as RequestState,
                    secondCapture as Repository,
                    thirdCapture as CacheKey2,
                    timeout,
                    fourthCapture as CoroutineJob,
                    completion
                )
                copy.input = value
                copy
            }
            else -> {
                val session = input as SyncSession
                val target = firstCapture as SyncTarget
                val channel = secondCapture as EventChannel
                val results = thirdCapture as ConcurrentHashMap<*, *>
                val callback = fourthCapture as Callback1
                ScopedResumeCoroutine(timeout, channel, completion, callback, session, target, results)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (variant.toInt()) {
            0 -> {
                val cacheKey = thirdCapture as CacheKey2
                val repository = secondCapture as Repository
                val requestState = firstCapture as RequestState
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                // On re-entry, the load and run have already happened, so only the delivered
                // result is checked here, and any failure is rethrown.
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = input as EmitScope
                    // This runs before resumed is set. If loadWith throws, resumed stays false and
                    // run is never started.
                    requestState.value = repository.loadWith(cacheKey, timeout)
                    val callback = fourthCapture as CoroutineJob
                    val stateRequest = StateRequest(3.toByte())
                    stateRequest.first = repository
                    stateRequest.second = callback
                    stateRequest.third = scope
                    val scopeRequest = ScopeRequest(3.toByte())
                    scopeRequest.first = repository
                    scopeRequest.second = requestState
                    scopeRequest.third = cacheKey
                    // Set before run so that, if run suspends, the later resume takes the re-entry
                    // branch instead of loading again.
                    resumed = true
                    if (requestState.run(stateRequest, scopeRequest, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val channel = secondCapture as EventChannel
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                // A failure delivered on resume releases the channel before it propagates, the
                // same as a failure inside the first pass.
                if (resumed) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        ChannelOps.release(channel)
                        throw e
                    }
                } else {
                    // This check sits outside the try. A failure passed in on the very first call
                    // therefore propagates without releasing the channel.
                    ResultChecks.throwOnFailure(result)
                    try {
                        val session = input as SyncSession
                        val client = session.client as SyncClient
                        val target = firstCapture as SyncTarget
                        val name = target.name
                        // The progress handler gets the target, timeout and session, the cancel
                        // handler gets the channel, and the result handler gets the session,
                        // results map, callback and target.
                        val progress = SyncProgressHandler(0.toByte())
                        progress.second = target
                        progress.first = timeout
                        progress.third = session
                        val cancel = SyncCancelHandler(0.toByte())
                        cancel.first = channel
                        val results = thirdCapture as ConcurrentHashMap<*, *>
                        val callback = fourthCapture as Callback1
                        val completionHandler = SyncResultHandler(0.toByte())
                        completionHandler.first = session
                        completionHandler.second = results
                        completionHandler.third = callback
                        completionHandler.fourth = target
                        resumed = true
                        // SyncTask runs on Dispatchers.IO. This coroutine resumes here
                        // when it finishes.
                        val outcome = dw2.G(
                            Dispatchers.IO,
                            SyncTask(client, name, progress, true, cancel, completionHandler, null),
                            this
                        )
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        ChannelOps.release(channel)
                        throw e
                    }
                }
                // Reached after an immediate result or after a resume without failure. Together
                // with the two catch blocks, this releases the channel on each exit that does not
                // suspend.
                ChannelOps.release(channel)
                return unit
            }
        }
    }
}
