/*
 * Suspends a coroutine until the next Choreographer frame. withFrameNanos posts a frame callback
 * that runs onFrame with the frame time and resumes the coroutine with its result. choreographer
 * must be set before the first call. The CoroutineContext methods use MonotonicFrameClock's
 * defaults, so the clock can sit in a coroutine context under its own key.
 */
package unnamed;

import android.view.Choreographer;

import androidx.compose.runtime.MonotonicFrameClock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Kind 0 is the frame clock of a ChoreographerDispatcher: each withFrameNanos waits for the next
 * Choreographer frame and runs onFrame with its time.
 */
public final class FrameCallback implements MonotonicFrameClock {
    public final byte kind;
    public Choreographer choreographer;
    public ChoreographerDispatcher owner;

    public FrameCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object withFrameNanos(Function1 onFrame, Continuation continuation) {
        // Mode 1 makes a cancellable continuation; initCancellability ties it to the caller's job,
        // so a cancelled job reaches invokeOnCancellation below.
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cont.initCancellability();
        Choreographer.FrameCallback callback = frameTimeNanos -> {
            Object result;
            try {
                result = onFrame.invoke(frameTimeNanos);
            } catch (Throwable e) {
                // The exception is wrapped as a Result failure, so resumeWith rethrows it in the
                // waiting coroutine rather than on the choreographer's thread.
                result = ResultKt.createFailure(e);
            }
            cont.resumeWith(result);
        };
        choreographer.postFrameCallback(callback);
        // A coroutine cancelled before the frame takes its callback off the choreographer, so
        // onFrame never runs.
        cont.invokeOnCancellation(cause -> {
            choreographer.removeFrameCallback(callback);
            return Unit.INSTANCE;
        });
        // Returns the suspend marker while the frame is still pending, or the result if the
        // continuation has already resumed.
        return cont.getResult();
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return MonotonicFrameClock.DefaultImpls.get(this, key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return MonotonicFrameClock.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return MonotonicFrameClock.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return MonotonicFrameClock.DefaultImpls.plus(this, context);
    }
}
