package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * SessionHost's message loops: kind 0 handles the host's messages from eventChannel, kind 1 starts
 * and stops Wi-Fi Aware and Bluetooth as the host asks on commands2. Their bodies are
 * MessageDispatchCoroutine.kt's dispatchMessages and reconcileTransports, which are not in the
 * build yet (their message classes are missing), so until then each loop ends at once.
 */
public final class MessageDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final SessionHost host;

    public MessageDispatchCoroutine(SessionHost host, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MessageDispatchCoroutine(host, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MessageDispatchCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
