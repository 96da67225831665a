package unnamed;

import kotlin.Pair;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Hands hosting over between sessions; its results are handled one at a time on executor. */
public final class AudioSink {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Pair pending;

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
