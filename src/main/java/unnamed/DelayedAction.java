package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

/**
 * Deferred steps for a session: mode 0 posts mode 1 to the dispatcher,
 * mode 1 calls off the session if it is still the active one, other modes
 * cancel the session if it is still known.
 */
public final class DelayedAction implements Function0, Runnable {

    public final byte mode;

    public CallCoordinator coordinator;
    public SessionHost session;

    public DelayedAction(byte mode) {
        this.mode = mode;
    }

    /** Posted to a handler, it runs as invoke. */
    @Override
    public final void run() {
        invoke();
    }

    @Override
    public final Object invoke() {
        byte b = mode;
        Unit unit = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                {
                    CallCoordinator callCoordinator = this.coordinator;
                    SessionHost sessionHost = this.session;
                    // Mode 0 acts on nothing itself. It posts a mode 1 copy with the same
                    // coordinator and session to the dispatcher.
                    DelayedAction followUp = new DelayedAction((byte) 1);
                    followUp.coordinator = callCoordinator;
                    followUp.session = sessionHost;
                    VarHandle.storeStoreFence();
                    callCoordinator.dispatcher.post(followUp);
                    return unit;
                }
            case 1:
                {
                    CallCoordinator callCoordinator = this.coordinator;
                    SessionHost sessionHost = this.session;
                    Pair pair = callCoordinator.activePair;
                    // The session is compared by identity. With no active pair, the left side is
                    // null, so a null session also counts as a match.
                    if ((pair != null ? (SessionHost) pair.getFirst() : null) == sessionHost) {
                        callCoordinator.log("Called off");
                    }
                    return unit;
                }
            default:
                {
                    CallCoordinator callCoordinator = this.coordinator;
                    SessionHost sessionHost = this.session;
                    // A session no longer in the coordinator's collection is left alone, so a late
                    // run does nothing.
                    if (callCoordinator.sessions.contains(sessionHost)) {
                        sessionHost.cancel(true);
                    }
                    return unit;
                }
        }
    }
}
