package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * What a guest runs while it takes hosting over (SessionHost.startSession): its scope, library,
 * stem settings, progress and result handlers, and the one hosting job it runs at a time. Closed,
 * it starts no more jobs.
 */
public final class ServiceHolder {
    public final Object lock = new Object();
    public final CoroutineScope scope;
    public final LibraryCache store;
    public final StemConfig loader;
    public final ProgressUpdateAction progress;
    public final HostHandler primaryHandler;
    public final HostHandler secondaryHandler;
    public boolean closed;
    public Job job;

    public ServiceHolder(CoroutineScope scope, LibraryCache store, StemConfig loader, ProgressUpdateAction progress, HostHandler primaryHandler, HostHandler secondaryHandler) {
        this.scope = scope;
        this.store = store;
        this.loader = loader;
        this.progress = progress;
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
    }

    public final void close() {
        synchronized (lock) {
            closed = true;
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}
