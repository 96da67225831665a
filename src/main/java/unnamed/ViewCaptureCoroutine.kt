/*
 * Runs one of eleven suspend blocks, chosen by variant 0 to 9 with every other value falling to
 * the last block, in a create-then-invokeSuspend pattern. invoke casts the first argument and asks
 * create for a fresh copy bound to the new continuation; variants 3, 4, 5, 6, 8 and 9 store that
 * argument as the copy's input. invokeSuspend uses resumed to tell the first pass from the
 * re-entry after suspension. Several variants park locals in input and target before suspending so
 * the resumed pass can find them. The blocks cover animating to a target value, capturing a scroll
 * area, loading through a session manager, forwarding drag events, passing on a drag-stop
 * velocity, handling sharing commands, running automix with native cleanup, collecting
 * notifications, gesture loops, and a render session that removes a lifecycle observer when it
 * ends.
 */
package unnamed

import android.app.NotificationManager
import android.graphics.Rect
import android.view.ScrollCaptureSession
import com.brariria.app.LinkService
import com.brariria.app.audio.NativeEngine
import java.util.function.Consumer
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.ui.input.pointer.PointerInputScope as GestureInput
import androidx.compose.ui.unit.IntRect as IntBounds
import kotlinx.coroutines.sync.Mutex as VelocityTrack
import unnamed.FlowCollectorNode as DragNode
import unnamed.GestureNode as DragEventSource
import unnamed.PressGestureHandler as GestureHandler
import unnamed.PressGestureState as GestureState
import unnamed.LifecycleDispatcher as SessionToken
import unnamed.LifecycleOwner as SessionOwner
import unnamed.TimedFlag as DragStoppedEvent
import unnamed.iq1 as DragOrientation
import unnamed.oc0 as DragEvent

/** Suspend block whose captured values depend on [variant]. */
class ViewCaptureCoroutine(
    @JvmField var input: Any?,
    @JvmField var target: Any?,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    completion: Continuation<*>?,
    @JvmField val variant: Byte
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set just before each suspending call so a resume takes the re-entry branch. Variant 3 sets
     * it again on every loop turn that receives from the channel.
     */
    @JvmField
    var resumed = false

    /**
     * Variant 2 layout: the manager goes in input, and the config, options and listener go in
     * target, firstCapture and secondCapture.
     */
    constructor(
        manager: SessionManager,
        completion: Continuation<*>?,
        config: Map<*, *>,
        options: LoadOptions,
        listener: LoadListener
    ) : this(manager, config, options, listener, completion, 2.toByte())

    /**
     * Variant 3 keeps the holder in firstCapture and the event source in secondCapture. input and
     * target start null and are filled with the callback and holder only just before a receive.
     */
    constructor(
        holder: Ref.ObjectRef<Any?>,
        source: DragEventSource,
        completion: Continuation<*>?
    ) : this(null, null, holder, source, completion, 3.toByte())

    /**
     * Leaves input null. create assigns input afterwards for the variants that keep the invoke
     * argument.
     */
    constructor(
        target: Any?,
        firstCapture: Any?,
        secondCapture: Any?,
        completion: Continuation<*>?,
        variant: Byte
    ) : this(null, target, firstCapture, secondCapture, completion, variant)

    /**
     * Variants 3, 4 and 6 cast the first argument to their own type. Every other variant expects a
     * CoroutineScope.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = Unit
        return when (variant.toInt()) {
            3 -> {
                val callback = first as Function1<Any?, Any?>
                (create(second as Continuation<*>, callback) as ViewCaptureCoroutine).invokeSuspend(kotlin.Result.success(unit))
            }
            4 -> {
                val scope = first as DragScope
                (create(second as Continuation<*>, scope) as ViewCaptureCoroutine).invokeSuspend(kotlin.Result.success(unit))
            }
            6 -> {
                val command = first as SharingCommand
                (create(second as Continuation<*>, command) as ViewCaptureCoroutine).invokeSuspend(kotlin.Result.success(unit))
            }
            else -> {
                // For variants 0, 1, 2, 7 and 10, create ignores this scope, so the cast only
                // checks its type. Variants 5, 8 and 9 keep it as input.
                val scope = first as CoroutineScope
                (create(second as Continuation<*>, scope) as ViewCaptureCoroutine).invokeSuspend(kotlin.Result.success(unit))
            }
        }
    }

    /**
     * Variants 0, 1, 2 and 10 carry this instance's own input into the copy, and 7 leaves it null.
     * All other variants store value as the copy's input, so the fresh copy starts with resumed
     * false and the new argument.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return when (variant.toInt()) {
            0 -> ViewCaptureCoroutine(
                input,
                target as Animatable<Any?, *>,
                firstCapture as MutableState<*>,
                secondCapture as MutableState<*>,
                completion,
                0.toByte()
            )
            1 -> ViewCaptureCoroutine(
                input as ScrollCaptureHandler,
                target as ScrollCaptureSession,
                firstCapture as Rect,
                secondCapture as Consumer<*>,
                completion,
                1.toByte()
            )
            2 -> ViewCaptureCoroutine(
                input as SessionManager,
                completion,
                target as Map<*, *>,
                firstCapture as LoadOptions,
                secondCapture as LoadListener
            )
            3 -> {
                // Only the holder and source are copied. The callback and holder parked in target
                // by a running instance are not carried over, so the copy starts its loop from the
                // top.
                val copy = ViewCaptureCoroutine(firstCapture as Ref.ObjectRef<Any?>, secondCapture as DragEventSource, completion)
                copy.input = value
                copy
            }
            4 -> {
                // target is another ViewCaptureCoroutine. invokeSuspend later invokes it with a
                // StateRequest and this continuation.
                val copy = ViewCaptureCoroutine(
                    target as ViewCaptureCoroutine,
                    firstCapture as DragNode,
                    secondCapture as DragOrientation,
                    completion,
                    4.toByte()
                )
                copy.input = value
                copy
            }
            5 -> {
                val copy = ViewCaptureCoroutine(
                    target as DragNode,
                    firstCapture as DragStoppedEvent,
                    secondCapture as DragOrientation,
                    completion,
                    5.toByte()
                )
                copy.input = value
                copy
            }
            6 -> {
                val copy = ViewCaptureCoroutine(
                    target as Flow<*>,
                    firstCapture as MutableSharedFlow<Any?>,
                    secondCapture,
                    completion,
                    6.toByte()
                )
                copy.input = value
                copy
            }
            7 -> ViewCaptureCoroutine(
                target as AutomixManager,
                firstCapture as String?,
                secondCapture as Collection<*>,
                completion,
                7.toByte()
            )
            8 -> {
                val copy = ViewCaptureCoroutine(
                    target as Pair<*, *>,
                    firstCapture as NotificationManager,
                    secondCapture as LinkService,
                    completion,
                    8.toByte()
                )
                copy.input = value
                copy
            }
            9 -> {
                val copy = ViewCaptureCoroutine(
                    target as GestureInput,
                    firstCapture as Function3<Any?, Any?, Any?, Any?>,
                    secondCapture as Function1<Any?, Any?>,
                    completion,
                    9.toByte()
                )
                copy.input = value
                copy
            }
            else -> ViewCaptureCoroutine(
                input as Ref.ObjectRef<Any?>,
                target as RenderSession,
                firstCapture as SessionOwner,
                secondCapture as SessionToken,
                completion,
                10.toByte()
            )
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        when (variant.toInt()) {
            0 -> {
                // input is the value to animate towards. When it already equals the animator's
                // target, nothing is animated and the listener is not called.
                val targetValue = input
                val animator = target as Animatable<Any?, *>
                val suspended = COROUTINE_SUSPENDED
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    if (targetValue == animator.targetValue) {
                        return Unit
                    }
                    val specState: State<Any?> = firstCapture as MutableState<Any?>
                    val spec = specState.value as AnimationSpec<Any?>
                    resumed = true
                    if (Animator.animateTo(animator, targetValue, spec, this, 12) === suspended) {
                        return suspended
                    }
                }
                // Reached after the animation ends, either at once or on resume. The listener is
                // read from its state only now, so the listener current at the end receives the
                // animator's final value.
                val listenerState: State<Any?> = secondCapture as MutableState<Any?>
                val listener = listenerState.value as Function1<Any?, Any?>?
                if (listener != null) {
                    listener.invoke(animator.value)
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any?
                if (resumed) {
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val handler = input as ScrollCaptureHandler
                    val session = target as ScrollCaptureSession
                    val area = firstCapture as Rect
                    val left = area.left
                    val top = area.top
                    val right = area.right
                    val bottom = area.bottom
                    // Copies the Rect edges one to one, so Rect(0, 10, 100, 200) becomes
                    // IntBounds(0, 10, 100, 200), because captureArea takes IntBounds.
                    val bounds = IntBounds(left, top, right, bottom)
                    resumed = true
                    outcome = handler.captureArea(session, bounds, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Holds the captured bounds, either returned directly or delivered on resume. They
                // are converted back to a Rect for the consumer.
                val captured = outcome as IntBounds
                @Suppress("UNCHECKED_CAST")
                (secondCapture as Consumer<Any?>).accept(GeometryConversions.toRect(captured))
                return Unit
            }
            2 -> {
                // Unlike the other variants, variant 2 returns the awaited value itself rather
                // than Unit, both on resume and when await completes without suspending.
                if (resumed) {
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val pending = (input as SessionManager).loader()
                    .prepare(target as Map<*, *>, firstCapture as LoadOptions, secondCapture as LoadListener)
                resumed = true
                // Whatever await returns, including the suspension marker, is returned unchanged.
                return pending.await(this)
            }
            3 -> {
                val holder = firstCapture as Ref.ObjectRef<Any?>
                val suspended = COROUTINE_SUSPENDED
                val callback: Function1<Any?, Any?>
                if (resumed) {
                    // On resume, the event received while suspended is written into the holder
                    // saved in target. The loop then handles it from the top.
                    val resumedHolder = target as Ref.ObjectRef<Any?>
                    callback = input as Function1<Any?, Any?>
                    result.getOrThrow()
                    resumedHolder.element = result.getOrThrow() as DragEvent?
                } else {
                    result.getOrThrow()
                    callback = input as Function1<Any?, Any?>
                }
                // Forward drag deltas until the drag stops or is cancelled.
                while (true) {
                    // Trace: a delta event calls the callback once and then the next event is
                    // received. A stop or cancel event ends the block with Unit without calling
                    // the callback.
                    val event = holder.element
                    if (event is DragStoppedEvent || event is DragCancelledEvent) {
                        return Unit
                    }
                    val delta = if (event is DragDeltaEvent) event else null
                    if (delta != null) {
                        callback.invoke(delta)
                    }
                    val channel = (secondCapture as DragEventSource).eventChannel
                    val next: DragEvent?
                    if (channel != null) {
                        // The callback and holder are parked in input and target so the resume
                        // branch can restore them after the receive.
                        input = callback
                        target = holder
                        resumed = true
                        val received = StreamOps.receive(channel, this)
                        if (received === suspended) {
                            return suspended
                        }
                        next = received as DragEvent?
                    } else {
                        next = null
                    }
                    // The next event, or null when the source has no channel, replaces the
                    // holder's content before the next turn checks it.
                    holder.element = next
                }
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = input as DragScope
                    val block = target as ViewCaptureCoroutine
                    val node = firstCapture as DragNode
                    val orientation = secondCapture as DragOrientation
                    // A kind-6 StateRequest bundles the scope, node and orientation as the
                    // argument for the nested block.
                    val request = StateRequest(6.toByte())
                    request.first = scope
                    request.second = node
                    request.third = orientation
                    resumed = true
                    if (block.invoke(request, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = input as CoroutineScope
                    val node = target as DragNode
                    val onStopped = node.contextElement
                    // The stop event's expiresAt is used as the velocity. When the node reports
                    // isStarted, the velocity is scaled by -1, so a y of 300 becomes -300.
                    val velocity = (firstCapture as DragStoppedEvent).expiresAt
                    val scaled = VelocityMath.scaledBy(if (node.isStarted) -1.0f else 1.0f, velocity)
                    val orientation = secondCapture as DragOrientation
                    // Only the component along the drag orientation is passed on: y for vertical,
                    // x for any other orientation.
                    val amount = if (orientation == DragOrientation.Vertical) {
                        VelocityMath.yOf(scaled)
                    } else {
                        VelocityMath.xOf(scaled)
                    }
                    resumed = true
                    if (onStopped.invoke(scope, amount, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                val state = firstCapture as MutableSharedFlow<Any?>
                val suspended = COROUTINE_SUSPENDED
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val command = input as SharingCommand
                    // Follows the order of the SharingCommand entries. Ordinal 0 (START) collects
                    // upstream into the shared flow, and ordinal 1 (STOP) does nothing. Ordinal 2
                    // resets the replay cache when the captured value is the NO_VALUE sentinel and
                    // otherwise emits that value. Any other ordinal throws.
                    val ordinal = command.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            val initial = secondCapture
                            if (initial === Sentinels.NO_VALUE) {
                                state.resetReplayCache()
                            } else {
                                state.tryEmit(initial)
                            }
                        }
                    } else {
                        val upstream = target as Flow<*>
                        // input is cleared before suspending, so the command is not held for the
                        // whole collection.
                        input = null
                        resumed = true
                        if (StreamOps.collect(upstream, state, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                val job: Job?
                var failure: Throwable? = null
                // A failure from startAutomix, whether thrown on the first pass or delivered on
                // resume, is kept in failure. The release below then runs before the failure is
                // rethrown.
                if (resumed) {
                    job = input as Job?
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    result.getOrThrow()
                    // The job from this coroutine's context is stored in input so the resume
                    // branch compares against the same job.
                    job = context.get(Job) as Job?
                    try {
                        val manager = target as AutomixManager
                        val name = firstCapture as String?
                        val items = secondCapture as Collection<*>
                        input = job
                        resumed = true
                        if (manager.startAutomix(name, job, items, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Release the automix run if it still belongs to this job.
                val manager = target as AutomixManager
                var count = 0
                var results: DoubleArray? = null
                // The outer lock is taken before the inner one. The run is released only if
                // manager.job is still this job, so a newer run started in the meantime is left
                // alone.
                synchronized(manager.outerLock) {
                    synchronized(manager.innerLock) {
                        if (manager.job === job) {
                            manager.job = null
                            manager.activeRequest = null
                            manager.statusState.publish(null)
                            if (!manager.closed) {
                                // A cancelled job turns automix off and fills a 160-slot buffer.
                                // The returned count is capped at 32, so 40 becomes 32. Any other
                                // ending only disables automix. Nothing native is called once the
                                // manager is closed.
                                if (job != null && job.isCancelled) {
                                    val buffer = DoubleArray(160)
                                    results = buffer
                                    count = Math.min(NativeEngine.automixOff(manager.engineHandle, buffer), 32)
                                } else {
                                    NativeEngine.automixEnable(manager.engineHandle, false)
                                }
                            }
                        }
                    }
                    // Results are delivered after the inner lock is released but while the outer
                    // lock is still held. They are delivered only when the cancelled-job path
                    // filled the buffer.
                    val collected = results
                    if (collected != null) {
                        manager.deliverAutomixResults(collected, count)
                    }
                }
                // Rethrown only after cleanup, so the manager's job fields are cleared even when
                // startAutomix fails.
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Only the pair's second element is collected, with consecutive equal values
                    // dropped.
                    val stream = ((target as Pair<*, *>).second as Flow<*>).distinctUntilChanged()
                    val manager = firstCapture as NotificationManager
                    val service = secondCapture as LinkService
                    // A kind-6 ServiceEventHandler holding the notification manager and link
                    // service receives each distinct value.
                    val collector = ServiceEventHandler(6.toByte())
                    collector.first = manager
                    collector.second = service
                    input = null
                    resumed = true
                    if (StreamOps.collect(stream, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            9 -> {
                val gestureInput = target as GestureInput
                val suspended = COROUTINE_SUSPENDED
                if (resumed) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = input as CoroutineScope
                    // A new GestureState with its own tracker is built each time this block
                    // starts, and it is shared with the handler for the whole forEachGesture call.
                    val state = GestureState()
                    state.source = gestureInput
                    state.tracker = VelocityTrack()
                    val onEvent = firstCapture as Function3<Any?, Any?, Any?, Any?>
                    val callback = secondCapture as Function1<Any?, Any?>
                    val handler = GestureHandler(scope, state, onEvent, callback, null)
                    resumed = true
                    // The block completes with Unit only after forEachGesture returns, either
                    // directly or on resume.
                    if (GestureLoops.forEachGesture(gestureInput, handler, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val token = secondCapture as SessionToken
                val owner = firstCapture as SessionOwner
                val unit = Unit
                val session = target as RenderSession
                val suspended = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                if (resumed) {
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    result.getOrThrow()
                    // When the holder contains a slot, it receives the session handle before any
                    // work starts.
                    val slot = (input as Ref.ObjectRef<Any?>).element as SessionSlot?
                    if (slot != null) {
                        slot.value = session.handle
                    }
                    try {
                        resumed = true
                        val body = SessionBody(session, null)
                        val context = context
                        // The frame clock of this coroutine's own context is handed to the runner,
                        // which dw2.G receives together with the session's work context.
                        @OptIn(ExperimentalComposeApi::class) val contextHandle = context.monotonicFrameClock
                        val outcome = dw2.G(
                            session.workContext,
                            ScopedRunner(session, body, contextHandle, null, 1.toByte()),
                            this
                        )
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Runs after the work completes or after a failure inside the guarded part, on
                // resume or not, so the observer is removed before that failure is rethrown.
                owner.lifecycle.removeObserver(token)
                if (failure != null) {
                    throw failure
                }
                return unit
            }
        }
    }
}
