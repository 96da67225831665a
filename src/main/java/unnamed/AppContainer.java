/*
 * Holds the single process-wide AppContainer, whose state starts in INITIAL mode with a new lock
 * and empty entries and members.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.HashSet;

public final class AppContainer {
    public static final AppContainer INSTANCE;

    public ProviderState state;

    static {
        ProviderState initial = new ProviderState();
        initial.lock = new Object();
        initial.mode = StateMode.INITIAL;
        initial.entries = new HashMap<>();
        initial.members = new HashSet<>();
        // The fences order the writes, so the state's fields become visible before the container
        // does, and the container before INSTANCE.
        VarHandle.storeStoreFence();
        AppContainer container = new AppContainer();
        container.state = initial;
        VarHandle.storeStoreFence();
        INSTANCE = container;
    }
}
