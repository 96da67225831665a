package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Kind 6, launched by DispatchTask3 on the controllers scope once the controllers are handed to a
 * new target: publishes that target in ConnectionFlows, the hosted set as deviceInfo, a joined
 * session as hostInfo.
 */
public final class ConnectTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final ControllerState sink;

    public ConnectTask(ControllerState sink, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ConnectTask(sink, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConnectTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (sink instanceof SessionHost) {
            ConnectionFlows.hostInfo.setValue(sink);
        } else {
            ConnectionFlows.deviceInfo.setValue(sink);
        }
        return Unit.INSTANCE;
    }
}
