package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Waits for a camera to become available: T holds the waiters (CompletableDeferred) to complete. */
public final class sm {
    public final Set T = new LinkedHashSet();
}
