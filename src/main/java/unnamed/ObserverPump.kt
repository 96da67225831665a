/*
 * Serves as a sequence builder body. It calls source again and again, yields each non-null value
 * through the SequenceScope handed to create, and ends the sequence at the first null. Between
 * yields, observer keeps the scope and pending keeps the last value, so a resume can continue the
 * loop.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

/** Yields the values of [source] until it returns null. */
class ObserverPump(@JvmField val source: Function0<Any?>, completion: Continuation<*>?) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var pending: Any? = null
    @JvmField var resumed = false
    @JvmField var observer: Any? = null

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<*>, scope) as ObserverPump).invokeSuspend(kotlin.Result.success(Unit))
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val pump = ObserverPump(source, completion)
        // The value create receives is the SequenceScope; invokeSuspend casts it back on every
        // entry.
        pump.observer = value
        return pump
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val wasResumed = resumed
        val scope: ob2
        if (wasResumed) {
            if (!wasResumed) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val last = pending
            scope = observer as ob2
            result.getOrThrow()
            if (last == null) {
                return Unit
            }
        } else {
            result.getOrThrow()
            scope = observer as ob2
        }
        while (true) {
            val next = source.invoke()
            if (next != null) {
                observer = scope
                pending = next
                resumed = true
                // The sequence's yield suspends until the next element is requested, so the marker
                // is returned without checking the call's result; the next request resumes here
                // and the loop calls source again.
                scope.b(this, next)
                return suspended
            }
            break
        }
        return Unit
    }
}

// The name the pump uses for kotlin's SequenceScope (the value create is given) and its yield with
// the pump's continuation.
private typealias ob2 = SequenceScope<Any?>
@Suppress("UNCHECKED_CAST")
private fun ob2.b(continuation: Continuation<*>, value: Any?): Any? =
    (SequenceScope<Any?>::yield as (SequenceScope<Any?>, Any?, Continuation<*>) -> Any?)(this, value, continuation)
