/*
 * Runs one of two suspendable jobs chosen by kind and resumed by the step number in label. Kind 0
 * joins the job held in session, then passes two values, one after the other, to the ik1 in sink:
 * first a ky1 built from timeNanos, then an ly1 wrapping it. Kind 1 polls until the receiver in
 * fader has queued audio far enough ahead or a deadline passes. It then sets the receiver's gain
 * to 1 and the controller's chip gain to 0, waits again, and submits a HandoverTask carrying the
 * sink and controller to the sink. Each invoke runs a fresh copy made by create, so one run's step
 * and fields are not carried into another run.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import com.brariria.app.audio.NativeEngine
import java.lang.invoke.VarHandle
import kotlinx.coroutines.Job

/**
 * [kind] 0 emits a press and its release once the job completes;
 * [kind] 1 waits for the receiver to buffer, swaps the gains and hands over.
 */
class AudioFadeJob : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 on first entry, then the step whose suspension is pending; kind 0 uses 0 to
     * 3 and kind 1 uses 0 to 2. timeNanos holds the kind 0 position or the kind 1 deadline, and
     * fader holds the kind 1 receiver or the kind 0 pending release, so what each field means
     * depends on kind.
     */
    @JvmField var label: Byte = 0
    @JvmField val kind: Byte
    @JvmField val session: Any?
    @JvmField var timeNanos: Long = 0
    @JvmField val sink: Any?
    @JvmField var fader: Any? = null

    /**
     * Kind 1 setup; timeNanos stays 0 until invokeSuspend computes the deadline.
     */
    constructor(receiver: AudioReceiver, controller: SetHandoverController, audioSink: AudioSink, completion: Continuation<*>?) : super(2, completion) {
        kind = 1
        fader = receiver
        session = controller
        sink = audioSink
    }

    /**
     * Kind 0 setup; fader starts null and is filled only while the release is pending.
     */
    constructor(job: Job, position: Long, interactionSource: ik1, completion: Continuation<*>?) : super(2, completion) {
        kind = 0
        session = job
        timeNanos = position
        sink = interactionSource
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        val continuation = completion as Continuation<*>
        return when (kind.toInt()) {
            0 -> (create(continuation, scope) as AudioFadeJob).invokeSuspend(kotlin.Result.success(unit))
            else -> (create(continuation, scope) as AudioFadeJob).invokeSuspend(kotlin.Result.success(unit))
        }
    }

    /**
     * Copies only the captured inputs, so the copy starts at label 0; for kind 0 any pending
     * release in fader is not carried over, and value is ignored.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val sinkRef = sink
        val sessionRef = session
        return when (kind.toInt()) {
            0 -> AudioFadeJob(sessionRef as Job, timeNanos, sinkRef as ik1, completion)
            else -> AudioFadeJob(fader as AudioReceiver, sessionRef as SetHandoverController, sinkRef as AudioSink, completion)
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                val interactionSource = sink as ik1
                val suspended = COROUTINE_SUSPENDED
                val step = label.toInt()
                val release: ly1 = run block@{
                    // Dispatch on the saved step: 1 resumes after the join, 2 after the press was
                    // passed on, 3 after the release; any other step means resume was called on a
                    // copy that was never started.
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) {
                                if (step == 3) {
                                    result.getOrThrow()
                                    return Unit
                                }
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // Locals do not survive a suspension, so the release built before step
                            // 2 is read back from fader.
                            val pendingRelease = fader as ly1
                            result.getOrThrow()
                            return@block pendingRelease
                        }
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        val job = session as Job
                        // The label is set before the call so that, if join suspends, the resume
                        // lands in step 1 and goes straight on to building the press.
                        label = 1
                        if (job.C(this) === suspended) {
                            return suspended
                        }
                    }
                    val press = ky1(timeNanos)
                    val pendingRelease = ly1(press)
                    // Kept in fader because the next call may suspend, and the release must still
                    // be at hand when execution resumes at step 2.
                    fader = pendingRelease
                    label = 2
                    if (interactionSource.a(press, this) === suspended) {
                        return suspended
                    }
                    pendingRelease
                }
                // Cleared before the last call so the finished job no longer holds the release.
                fader = null
                label = 3
                if (interactionSource.a(release, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val step = label.toInt()
                run block@{
                    val deadline: Long
                    if (step != 0) {
                        if (step != 1) {
                            if (step == 2) {
                                result.getOrThrow()
                                return@block
                            }
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // On a resume after a poll, the deadline is restored from timeNanos
                        // instead of being recomputed, so the limit counts from the first entry.
                        deadline = timeNanos
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        // 8_000_000_000 ns, that is 8 s after the first entry.
                        deadline = System.nanoTime() + 8000000000L
                    }
                    // Waits at most 8 s until the receiver is buffered 100 ms ahead
                    while (System.nanoTime() < deadline && (fader as AudioReceiver).queuedUntilMicros < System.nanoTime() / 1000L + 100000L) {
                        // The deadline is saved before each suspension. Example: with nanoTime at
                        // 5_000_000_000 ns the threshold is 5_000_000 + 100_000 = 5_100_000 µs. A
                        // receiver queued until 5_050_000 µs keeps the loop polling; one queued
                        // until 5_200_000 µs ends it.
                        timeNanos = deadline
                        label = 1
                        if (pf1.x(50L, this) === suspended) {
                            return suspended
                        }
                    }
                    val receiver = fader as AudioReceiver
                    // The closed check and the gain call run under the receiver's lock, so the
                    // gain is set only while closed reads false under that same lock.
                    synchronized(receiver.lock) {
                        if (!receiver.closed) {
                            NativeEngine.setGain(receiver.handle, 1.0f, 2.0)
                        }
                    }
                    // With no chip controller, only the receiver's gain changes.
                    val chip = (session as SetHandoverController).chipController
                    if (chip != null) {
                        synchronized(chip.lock) {
                            if (!chip.closed) {
                                NativeEngine.setGain(chip.handle, 0.0f, 2.0)
                            }
                        }
                    }
                    timeNanos = deadline
                    // The last wait runs as step 2; on resume the block ends and the handover task
                    // is posted.
                    label = 2
                    if (pf1.x(2500L, this) === suspended) {
                        return suspended
                    }
                }
                val audioSink = sink as AudioSink
                val queue = audioSink.taskQueue
                val controller = session as SetHandoverController
                val task = HandoverTask(0.toByte())
                task.first = audioSink
                task.second = controller
                // Orders the writes to the task's fields before the post that publishes the task
                // to the queue.
                VarHandle.storeStoreFence()
                queue.post(task)
                return Unit
            }
        }
    }
}

// The names the fade uses: a job's join with its continuation, the receiver's and the set output's
// handle and released flag, and the sink's executor as the queue the handover task goes to.
@Suppress("UNCHECKED_CAST")
private fun Job.C(continuation: Continuation<*>): Any? =
    (Job::join as (Job, Continuation<*>) -> Any?)(this, continuation)
private val AudioReceiver.closed get() = released
private val AudioReceiver.handle get() = receiver
private val DeckController.closed get() = released
private val DeckController.handle get() = sessionHandle
private val AudioSink.taskQueue get() = this
private fun AudioSink.post(task: HandoverTask) = submit(task)
