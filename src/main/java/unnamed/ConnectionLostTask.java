/*
 * A coroutine body that, when run, stops every transport in the guest host's listeners and returns
 * Unit. invoke builds a fresh copy bound to the given continuation before running it, so one
 * instance can be launched more than once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Kind 2: run when a guest's connection ends (DENIED, ENDED or LOST): its transports stop, since
 * there is no host left to reach.
 */
public final class ConnectionLostTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final SessionHost host;

    public ConnectionLostTask(SessionHost host, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConnectionLostTask(host, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConnectionLostTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any transport is touched.
        ResultKt.throwOnFailure(result);
        // Each entry is cast to PendingItem, so listeners must hold only those.
        for (Object transport : host.listeners) {
            ((PendingItem) transport).stop();
        }
        return Unit.INSTANCE;
    }
}
