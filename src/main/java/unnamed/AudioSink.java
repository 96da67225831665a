package unnamed;

import android.content.Context;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;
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
    // {controller, takeover} while the set handed to this phone is taken over (HandoverTask 28).
    public volatile Pair activeEntry;

    public AudioSink(Context context, LibraryCache library, CoroutineScope scope) {
        this.context = context;
        this.library = library;
        this.scope = scope;
    }

    /**
     * A guest session this phone opened; it stays tracked until it is let go (DispatchTask 15). A set
     * the host hands it is hosted here (DispatchTask 14), and the invite of the set's new host is
     * followed (DispatchTask 13).
     */
    public final void attach(SessionHost session) {
        tracked.add(session);
        session.localEndpoint = request -> submit(task((byte) 14, session, request));
        session.remoteEndpoint = request -> submit(task((byte) 13, session, request));
    }

    private DispatchTask task(byte kind, SessionHost session, Object request) {
        DispatchTask task = new DispatchTask(kind);
        task.first = this;
        task.second = session;
        task.third = request;
        VarHandle.storeStoreFence();
        return task;
    }

    /** Runs task on the executor, after the ones before it. */
    public final void submit(Function0 task) {
        executor.execute(task::invoke);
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

    /**
     * Taking the set over failed: the controller made for it ends, the old host hears why (message
     * 25) and this phone follows it again as its guest.
     */
    public final void fail(String message) {
        Pair entry = activeEntry;
        if (entry == null) {
            return;
        }
        activeEntry = null;
        hosting = null;
        SetHandoverController controller = (SetHandoverController) entry.getFirst();
        SessionHost takeover = (SessionHost) entry.getSecond();
        if (AppState.handover() == controller) {
            AppState.hosting.setValue(null);
            AppState.activeHost.setValue(takeover);
            MidiControllers.handler.post(new DispatchTask3((byte) 2));
            // LinkService described the set taken over; started again, it describes the guest session.
            AppSignals.notifyHostingStarted();
        }
        AppState.error.setValue(message);
        takeover.session.sendError(25, 0, message);
        controller.shutdown();
    }
}
