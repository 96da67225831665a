/*
 * Packs fifteen unrelated two-argument suspend lambdas into one class, with caseId choosing the
 * body. invoke casts its first argument and calls create. create builds a fresh runner of the same
 * case that copies receiver and argument, or stores the new value as receiver in cases 0, 2, 4, 5
 * and 11. invoke then starts that runner through invokeSuspend with a Unit success result. Each
 * case in invokeSuspend is a small state machine: the first entry sets started and makes one
 * suspending call with this frame as its continuation, and a later resume only rethrows a stored
 * failure and then finishes. Cases 0, 7 and the default case also undo a side effect on every
 * exit, whether it is success, failure or a resume.
 */
package unnamed

import kotlinx.coroutines.Job

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import kotlinx.coroutines.Dispatchers

import android.util.Log
import android.view.View
import com.brariria.app.R

public class CoroutineTaskRunner : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Set just before the case's suspending call. While it is false the next invokeSuspend is
     * treated as the first entry; once it is true the call is a resume, and only the result handed
     * in is checked.
     */
    @JvmField
    public var started: Boolean = false

    /**
     * Selects the body that create and invokeSuspend run. Values 0 to 13 have their own branch,
     * and any other value falls to the view-composition case, which create rebuilds with caseId
     * 14.
     */
    @JvmField
    public val caseId: Byte

    /**
     * First operand of the case. In cases 0, 2, 4, 5 and 11 it is the value given to invoke. Case
     * 0 later overwrites it with the launched Job so a resumed frame can cancel that job, and case
     * 11 clears it before handing the value on.
     */
    @JvmField
    public var receiver: Any? = null

    /**
     * Second operand, fixed at construction: the queue, handler, block, view or other object the
     * case works on. create passes it into every new runner, so all frames of one template share
     * it.
     */
    @JvmField
    public val argument: Any?

    public constructor(controller: InputController, body: MutationBody, completion: Continuation<*>?) : super(2, completion) {
        caseId = 7
        receiver = controller
        argument = body
    }

    /**
     * Case 3 stores the queue in argument and the item in receiver, the reverse of the parameter
     * order. Its create branch calls this constructor again with the same two fields, which keeps
     * them in place.
     */
    public constructor(queue: PruningQueue, item: Any?, completion: Continuation<*>?) : super(2, completion) {
        caseId = 3
        argument = queue
        receiver = item
    }

    /**
     * Leaves receiver null. For the cases whose operand arrives through invoke, create fills
     * receiver right after calling this constructor.
     */
    public constructor(argument: Any?, completion: Continuation<*>?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.argument = argument
    }

    public constructor(receiver: Any?, argument: Any?, completion: Continuation<*>?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Builds a fresh frame through create and runs it to its first suspension or to the end. Case
     * 2 needs a ScreenAction and case 11 takes any value. Every other case casts value to a
     * non-null CoroutineScope, even the cases that never use it.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (caseId.toInt()) {
            2 -> {
                val action = value as ScreenAction
                (create(completion as Continuation<*>?, action) as CoroutineTaskRunner).invokeSuspend(kotlin.Result.success(unit))
            }
            11 -> (create(completion as Continuation<*>?, value) as CoroutineTaskRunner).invokeSuspend(kotlin.Result.success(unit))
            else -> {
                val scope = value as CoroutineScope
                (create(completion as Continuation<*>?, scope) as CoroutineTaskRunner).invokeSuspend(kotlin.Result.success(unit))
            }
        }
    }

    /**
     * Returns a new runner whose started is false, so each invoke gets its own frame and the
     * template runner is never resumed itself. Cases that captured both operands at construction
     * copy receiver and argument; the rest use the three-argument constructor and then take value
     * as receiver.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val target = argument
        when (caseId.toInt()) {
            0 -> {
                val runner = CoroutineTaskRunner(target as Awaitable, completion, 0.toByte())
                runner.receiver = value
                return runner
            }
            1 -> return CoroutineTaskRunner(receiver as ServiceHolder, target as NamedItem, completion, 1.toByte())
            2 -> {
                val runner = CoroutineTaskRunner(target as ActionHandler, completion, 2.toByte())
                runner.receiver = value
                return runner
            }
            // Goes through the dedicated case-3 constructor, which sets caseId to 3 itself and
            // keeps the queue and item in their usual fields.
            3 -> return CoroutineTaskRunner(target as PruningQueue, receiver, completion)
            4 -> {
                val runner = CoroutineTaskRunner(target as Function2<Any?, Any?, Any?>, completion, 4.toByte())
                runner.receiver = value
                return runner
            }
            5 -> {
                val runner = CoroutineTaskRunner(target as HostComponent, completion, 5.toByte())
                runner.receiver = value
                return runner
            }
            6 -> return CoroutineTaskRunner(receiver as SignedStep, target as StepTarget, completion, 6.toByte())
            // Goes through the dedicated case-7 constructor, which sets caseId to 7 itself.
            7 -> return CoroutineTaskRunner(receiver as InputController, target as MutationBody, completion)
            8 -> return CoroutineTaskRunner(receiver as Sink, target as Payload, completion, 8.toByte())
            9 -> return CoroutineTaskRunner(receiver as Deadline, target as Clock, completion, 9.toByte())
            10 -> return CoroutineTaskRunner(receiver as AnimHolder, target as MotionSpec, completion, 10.toByte())
            11 -> {
                val runner = CoroutineTaskRunner(target as ValueConsumer, completion, 11.toByte())
                runner.receiver = value
                return runner
            }
            12 -> return CoroutineTaskRunner(receiver as Function1<Any?, Any?>, target as CompletableTask, completion, 12.toByte())
            13 -> return CoroutineTaskRunner(receiver as Sink, target as Update, completion, 13.toByte())
            else -> return CoroutineTaskRunner(receiver as CompositionHost, target as View, completion, 14.toByte())
        }
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        // Holds the resumed value, or null if the result is a failure. Each branch still calls
        // getOrThrow, so a failure is rethrown rather than returned as null. Cases 0, 1 and 12
        // return or use this value; the other cases return unit unless they suspend.
        var outcome: Any? = result.getOrNull()
        var unit: Any? = Unit
        val target = argument
        when (caseId.toInt()) {
            // Launches a helper job in the receiver scope and then awaits the source. The job is
            // cancelled on every exit: when await returns directly, when it throws, and when a
            // resume brings either a value or a failure. The await result becomes this coroutine's
            // result.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val job: Job
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = receiver as Job
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    job = dw2.z(receiver as CoroutineScope, null, null, LambdaBlock(2, null), 3)
                    val value = try {
                        val source = target as Awaitable
                        // Stored before awaiting because, after a suspension, the resume path
                        // reads the job back from receiver in order to cancel it.
                        receiver = job
                        started = true
                        source.await(this)
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                    // On suspension the helper job keeps running. The later resume reaches the
                    // cancel call below.
                    if (value === suspended) {
                        return suspended
                    }
                    outcome = value
                }
                job.cancel(null)
                return outcome
            }

            1 -> {
                // On resume the work block's result is already in outcome from the top of
                // invokeSuspend. After getOrThrow confirms the result is not a failure, that value
                // is returned unchanged.
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val service = (receiver as ServiceHolder).service
                    val name = (target as NamedItem).name
                    started = true
                    // The work block runs on Dispatchers.Default. Its result, or the suspension
                    // marker, is returned unchanged.
                    outcome = dw2.G(Dispatchers.Default, WorkBlock(service, name, null, 21.toByte()), this)
                }
                return outcome
            }

            // Sends the action to the handler method for its subtype: SelectAction, LoadAction,
            // RefreshAction or MoveAction. The handler's return value is dropped, and Unit is
            // returned unless the handler suspends.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (!started) {
                    result.getOrThrow()
                    val action = receiver as ScreenAction
                    val handler = target as ActionHandler
                    started = true
                    val step: Any?
                    if (action is SelectAction) {
                        step = handler.handleSelect(action, this)
                    } else if (action is LoadAction) {
                        step = handler.handleLoad(action, this)
                    } else if (action is RefreshAction) {
                        step = handler.handleRefresh(action, this)
                    } else {
                        // An action of any other type is passed to noBranchMatched.
                        if (action !is MoveAction) {
                            WhenChecks.noBranchMatched()
                            return null
                        }
                        step = handler.handleMove(action, this)
                    }
                    if (step === suspended) {
                        unit = suspended
                    }
                    return unit
                }
                if (started) {
                    result.getOrThrow()
                    return unit
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            3 -> {
                val item = receiver
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    Log.d("CXCP", "PruningProcessingQueue: Processing " + item)
                    // The queue's processor is itself a CoroutineTaskRunner and is called through
                    // invoke, so it builds its own frame with the item as its first argument. Its
                    // invoke casts the item to CoroutineScope unless the processor's case is 2 or
                    // 11. The processor's result is dropped.
                    val processor = (target as PruningQueue).processor as CoroutineTaskRunner
                    started = true
                    if (processor.invoke(item, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            4 -> {
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val block = target as Function2<Any?, Any?, Any?>
                    started = true
                    // Calls the stored block with the scope as its first argument and this frame
                    // as its continuation, the same calling shape as this class's own invoke.
                    if (block.invoke(scope, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            5 -> {
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val host = target as HostComponent
                    // The callback is given the host and the scope before collection starts, so
                    // every item collected from the host's queue reaches it with both.
                    val queue = host.state.queue
                    val callback = QueueCallback(8.toByte())
                    callback.owner = host
                    callback.scope = scope
                    started = true
                    EventQueue.collect(queue, callback, this)
                    unit = suspended
                }
                return unit
            }

            6 -> {
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val step = receiver as SignedStep
                    // The sign is -1.0 for a negative step and 1.0 otherwise, and it is packed
                    // together with the step's value. For example, a negative step of 3.0 calls
                    // packFloats(-1.0, 3.0).
                    val sign = if (step.negative) -1.0f else 1.0f
                    val stepReceiver = (target as StepTarget).receiver
                    val packed = Packing.packFloats(sign, step.value)
                    started = true
                    if (stepReceiver.applyStep(packed, false, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            7 -> {
                val controller = receiver as InputController
                val busy = controller.busy
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        busy.setValue(false)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    // Set before the mutation starts. It stays true across any suspension until
                    // this frame finishes one way or the other.
                    busy.setValue(true)
                    val mutex = controller.mutex
                    val inputTarget = controller.inputTarget
                    val mode = InputMode.UserInput
                    val body = target as MutationBody
                    started = true
                    val value = try {
                        ScopeUtils.runScoped(MutateBlock(mode, mutex, body, inputTarget, null), this)
                    } catch (e: Throwable) {
                        busy.setValue(false)
                        throw e
                    }
                    // On suspension busy stays true, and the resume path clears it, whether it
                    // brings a value or a failure.
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Reached only when the mutation completes normally. A failure resets busy before
                // it is rethrown.
                busy.setValue(false)
                return unit
            }

            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val sink = receiver as Sink
                    val payload = target as Payload
                    // The payload is wrapped in a PendingValue before sending. Unit is returned
                    // unless send suspends.
                    val pending = PendingValue(1.toByte())
                    pending.value = payload
                    started = true
                    if (sink.send(pending, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            9 -> {
                // Waits until the clock reaches the deadline. After each wait, and on each resume,
                // the clock is refreshed from System.nanoTime.
                val clock = target as Clock
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                    // Dividing nanoTime by 1000 gives microseconds, the unit that the deadline
                    // uses. For example, 2,500,000,000 ns becomes 2,500,000 µs.
                    clock.update(System.nanoTime() / 1000L)
                } else {
                    // The first check uses the clock's current reading without refreshing it. If
                    // that reading already meets the deadline, the case returns Unit without
                    // suspending and without setting started.
                    result.getOrThrow()
                }
                // Polls every 50 ms until the clock reaches the deadline
                while (clock.currentMicros() < (receiver as FixedDeadline).micros) {
                    started = true
                    if (Delays.delay(50L, this) === suspended) {
                        unit = suspended
                        // Breaking out returns the suspension marker. The resume comes back
                        // through the started branch, refreshes the clock and re-enters the loop.
                        break
                    }
                    clock.update(System.nanoTime() / 1000L)
                }
                return unit
            }

            10 -> {
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val animator = (receiver as AnimHolder).animator as FloatAnimator
                    val spec = target as MotionSpec
                    started = true
                    // Animates the holder's animator toward 0.0 using the given spec. The
                    // animation's return value is dropped unless it is the suspension marker.
                    if (FloatAnimator.animateTo(animator, 0.0f, spec, this, 12) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            11 -> {
                val value = receiver
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val consumer = target as ValueConsumer
                    // The value is copied to a local first and receiver is then cleared, so this
                    // frame no longer holds a reference to it while the consumer runs.
                    receiver = null
                    started = true
                    if (consumer.accept(value, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            12 -> {
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val block = receiver as Function1<Any?, Any?>
                    started = true
                    // Runs the block with this frame as its continuation. Whether its result comes
                    // back directly or through a later resume, completeWith receives it as an
                    // Outcome together with the task.
                    outcome = block.invoke(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                Completions.completeWith(outcome as Outcome, target as CompletableTask)
                return unit
            }

            13 -> {
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    result.getOrThrow()
                    val sink = receiver as Sink
                    val update = target as Update
                    // The update is wrapped in a Wrapped value before sending, in the same way
                    // case 8 wraps its payload.
                    val wrapped = Wrapped(4.toByte())
                    wrapped.value = update
                    started = true
                    if (sink.send(wrapped, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            else -> {
                // Runs an idle block in the host's effect context. On every exit it clears the
                // view's composition-context tag, but only while that tag still points to this
                // host, so a context set by another host is left in place.
                val host = receiver as CompositionHost
                val view = target as View
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        if (ViewTags.compositionContextOf(view) === host) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        started = true
                        val value = ContextRunner.runWith(host.effectContext, IdleBlock(2, null, 3.toByte()), this)
                        // On suspension the tag is kept. The resume path clears it, including when
                        // the resume carries a failure.
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        if (ViewTags.compositionContextOf(view) === host) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                // Clears the view's composition context once this host is done with it
                if (ViewTags.compositionContextOf(view) === host) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return unit
            }
        }
    }
}
