/*
 * A suspend lambda with one scope argument. invoke makes a fresh copy through create, carrying
 * host and kind, and then runs its body. The body stops each of host's listeners in their list
 * order and finishes with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Kind 3: a session's last step (SessionHost.runOnce, once its end has been sent): every transport
 * it started, USB included, stops.
 */
public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final SessionHost host;

    public StartupTask(SessionHost host, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartupTask(host, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartupTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before any transport is stopped.
        ResultKt.throwOnFailure(result);
        // kind is only carried over to copies, and the body stops every listener whatever its
        // value.
        for (PendingItem transport : host.listeners) {
            transport.stop();
        }
        return Unit.INSTANCE;
    }
}
