/*
 * Coroutine body whose behaviour is picked by mode. Mode 0 logs that a camera open was cancelled,
 * clears the ConfigHolder's session and returns a CameraResult built from error code 13. Any other
 * mode awaits the ContinuationOwner's ready and returns Unit. invoke makes a fresh instance bound
 * to the given continuation and runs invokeSuspend on it directly. Any Throwable from the body is
 * rethrown unchanged.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import android.util.Log;

public final class CameraOpenCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final Object target;
    public final byte mode;

    public CameraOpenCoroutine(Object target, Continuation continuation, byte mode) {
        super(1, continuation);
        this.mode = mode;
        this.target = target;
    }

    public final Object invoke(Object obj) {
        byte mode2 =this.mode;
        Unit unit = UnitResult.INSTANCE;
        Object t;
        Continuation continuation;

        t = this.target;
        continuation = (Continuation)obj;
        // target is cast by mode, so it must be a ConfigHolder for mode 0 and a ContinuationOwner
        // otherwise, or a ClassCastException follows.
        switch (mode2) {
            case 0:
                return new CameraOpenCoroutine(((ConfigHolder)t), continuation, (byte)0).invokeSuspend(unit);
            default:
                // For the non-zero mode the body's result is dropped and Unit is returned instead.
                new CameraOpenCoroutine(((ContinuationOwner)t), continuation, (byte)1).invokeSuspend(unit);
                return unit;
        }
    }

    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspendSignal = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (this.mode) {
                case 0:
                    // A failure result passed in is thrown here, before the log line and before
                    // session is cleared.
                    ResultChecks.throwOnFailure(obj);
                    Log.d("CXCP", "tryOpenCamera: Camera open cancelled");
                    ((ConfigHolder)this.target).session = null;
                    return new CameraResult(null, ErrorCodes.fromCode(13), 1);
                default:
                    ResultChecks.throwOnFailure(obj);
                    ((ContinuationOwner)this.target).ready.await();
                    return UnitResult.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
