package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Kind 3: a guest's answer to the USB host (AppState.inviteForCable, ASK_HOST): the join link the
 * set's host sent this guest (message 5, SessionHost.inviteState) goes to the callback, or false
 * with no text while the host has sent none.
 */
public final class SessionBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final SessionHost session;
    public final Function2 callback;

    public SessionBlock(SessionHost session, Function2 callback, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SessionBlock(session, callback, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String link = (String) session.inviteState.getValue();
        callback.invoke(link != null, link != null ? link : "");
        return Unit.INSTANCE;
    }
}
