/*
 * A coroutine body that waits five seconds, then commits the snapshot to its owner if the snapshot
 * is still marked pending. The label field carries it across the suspension: the first call sets
 * label to 1 and suspends in delay, and the resume re-enters invokeSuspend, skips the delay and
 * reaches the check.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/** Waits for the host to start the pass a sync asked for (code 7); when none comes, the sync ends as measured. */
public final class RetrySyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncState snapshot;
    public final PlaybackEngine owner;
    public final byte kind;
    public int label;

    public RetrySyncJob(SyncState snapshot, PlaybackEngine owner, Continuation completion, byte kind) {
        super(2, completion);
        this.snapshot = snapshot;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each launch goes through create, so it runs on its own copy with label at 0.
        return ((RetrySyncJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RetrySyncJob(snapshot, owner, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before the pending check.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            // When delay returns without suspending, execution falls straight through to the check
            // in the same call.
            if (DelayKt.delay(5000L, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        // pending is read only after the wait, so its value at that moment decides whether commit
        // runs.
        if (snapshot.pending) owner.commit(snapshot);
        return Unit.INSTANCE;
    }
}
