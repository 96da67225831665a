package unnamed;

import android.os.Handler;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import kotlin.Pair;

/**
 * What DelayedAction reads while calling a session off: the handler it posts its follow-up to,
 * the pair (session, reason) being called, the sessions still open, and a log line.
 */
public final class CallCoordinator {
    public Handler dispatcher;
    public Pair activePair;
    public final Set sessions = new HashSet();

    public final void log(String message) {
        Log.d("CallCoordinator", message);
    }
}
