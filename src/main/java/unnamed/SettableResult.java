package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A result set once from another thread; StateTask kind 6 reads it. */
public final class SettableResult {
    public final AtomicReference result = new AtomicReference();
}
