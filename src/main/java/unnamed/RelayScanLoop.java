package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;

/**
 * A guest's periodic loops, by kind. 0: every 100 ms the connection's status is posted to
 * snapshotFlow (stalled and the active offers depend on the time, so it is rebuilt even when
 * nothing arrived). 1: while connected, acks and requests for missing chunk pieces, every 10 ms
 * (the connection paces them itself). 2: while connected, the secure channel's upkeep every 10 ms
 * (pings, resends); a connection left with no peer, or with nothing heard for 30 s, has lost the host.
 */
public final class RelayScanLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final SessionHost host;
    public CoroutineScope scope;

    public RelayScanLoop(SessionHost host, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RelayScanLoop loop = new RelayScanLoop(host, continuation, kind);
        loop.scope = (CoroutineScope) value;
        return loop;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RelayScanLoop) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        StreamConnection session = host.session;
        // Each resume after the delay comes back here, so the loop's top is its only state.
        while (CoroutineScopeKt.isActive(scope)) {
            if (kind == 0) {
                host.snapshotFlow.setValue(session.buildStatus());
            } else {
                synchronized (session.lock) {
                    if (session.state == ConnectionState.CONNECTED) {
                        long now = ((Number) session.clock.invoke()).longValue();
                        if (kind == 1) {
                            session.sendAckBlocks(now);
                            session.requestMissingChunks(now);
                        } else {
                            session.transport.maintain(now);
                            // Nothing heard from the host for 30 s (the time the host drops a
                            // silent guest's links after) is a lost host too.
                            if (session.transport.peers.isEmpty() || now - session.transport.lastTimeMarker > 30000000L) {
                                session.setState(ConnectionState.LOST);
                            }
                        }
                    }
                }
                session.handler.drainTasks();
            }
            if (DelayKt.delay(kind == 0 ? 100L : 10L, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
