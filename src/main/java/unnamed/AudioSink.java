package unnamed;

import android.content.Context;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Coordinates the sets this phone takes part in: the sessions and controllers it tracks, a
 * handover under way (hosting, handover, pending), and the executor its results are handled on one
 * at a time. AppState.sink() holds the one instance; context, library and scope are AppState's.
 */
public final class AudioSink {
    public final Context context;
    public final LibraryCache library;
    public final CoroutineScope scope;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    // The guest sessions and controllers still running (DispatchTask kinds 12 and 15).
    public final Set tracked = ConcurrentHashMap.newKeySet();
    // {takeover, controller} while a set handed to this phone starts (DispatchTask 14).
    public Pair hosting;
    // {takeover, replacement} while this guest follows the set to its new host (DispatchTask 13).
    public Pair handover;
    public Pair pending;

    public AudioSink(Context context, LibraryCache library, CoroutineScope scope) {
        this.context = context;
        this.library = library;
        this.scope = scope;
    }

    /** A guest session this phone opened; it stays tracked until it is let go (DispatchTask 15). */
    public final void attach(SessionHost session) {
        tracked.add(session);
    }

    public final void onConnectionResult(SessionHost host, boolean connected, SessionHost previous) {
        Flag flag = new Flag();
        flag.enabled = connected;
        TaskDispatcher3 task = new TaskDispatcher3((byte) 8);
        task.first = this;
        task.second = host;
        task.third = flag;
        task.fourth = previous;
        task.invoke();
    }
}
