package unnamed;

import java.util.ArrayList;

/** Holds back a section's updates while it rebuilds; flush runs those queued meanwhile (main thread only). */
public final class UpdateGuard {
    public boolean active;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public void flush() {
        ArrayList<Runnable> queued = new ArrayList<>(pending);
        pending.clear();
        for (Runnable r : queued) {
            r.run();
        }
    }
}
