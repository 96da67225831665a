package unnamed;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

public final class AppUtils {

    /**
     * Starts block on a new thread with the given name. defaults is the default-argument mask of
     * kotlin.concurrent.thread: a clear bit 1 means the caller asked for a daemon thread.
     */
    public static Thread registerTask(String name, Function0 block, int defaults) {
        return ThreadsKt.thread(true, (defaults & 2) == 0, null, name, -1, block);
    }

    /**
     * The saved-state registry owner set on the view or its nearest parent that has one, or null.
     */
    public static RegistryOwner findSavedStateOwner(android.view.View view) {
        return (RegistryOwner) ThreadGuard.findOwner(view, com.brariria.app.R.id.view_tree_saved_state_registry_owner);
    }
}
