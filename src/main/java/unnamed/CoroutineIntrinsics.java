package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin's coroutine intrinsics under the names CoroutineJob2 calls: a block's coroutine made
 * without interception, its continuation intercepted, and a block started on this thread.
 */
public abstract class CoroutineIntrinsics {
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static Continuation createUnintercepted(Object receiver, Continuation completion, Object block) {
        return IntrinsicsKt.createCoroutineUnintercepted((Function2) block, receiver, completion);
    }

    /** The block is a suspend lambda, which Kotlin starts by calling it with the completion. */
    public static Object invokeWrapped(Object block, Object receiver, Continuation completion) {
        return ((Function2) block).invoke(receiver, completion);
    }
}
