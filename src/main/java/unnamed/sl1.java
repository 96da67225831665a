package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * A mutex for mutations (PageLoadContinuation kind 2): a is the mutation now running, b the lock a
 * mutation holds while its block runs.
 */
public final class sl1 {
    public final AtomicReference<pl1> a = new AtomicReference<>(null);
    public final Mutex b = MutexKt.Mutex(false);
}
