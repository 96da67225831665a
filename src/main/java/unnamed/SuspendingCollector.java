package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SuspendingCollector {
    public CoroutineChannel flow;

    public final void emitNow(ChangeEvent delta) {
        // Uses the non-suspending send and ignores its result.
        this.flow.trySend(delta);
    }

    /**
     * Emits a delta. Returns COROUTINE_SUSPENDED if the emission suspended,
     * or Unit if it completed immediately.
     */
    public final Object emitSuspending(ChangeEvent delta, Continuation completion) {
        Object result = this.flow.send(delta, completion);
        // Determine if we actually suspended
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // Any send result other than a suspension is reported as Unit.
        return Unit.INSTANCE;
    }
}
