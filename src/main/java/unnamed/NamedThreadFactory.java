/*
 * Thread factory that names threads by kind; only kind 0 makes daemon threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    // 0 creates daemon "tessera-nsd" threads, anything else "tessera-outputs" threads.
    public final byte kind;

    public NamedThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        if (kind == 0) {
            Thread t = new Thread(runnable, "tessera-nsd");
            // Daemon threads do not keep the JVM alive.
            t.setDaemon(true);
            return t;
        }
        return new Thread(runnable, "tessera-outputs");
    }
}
