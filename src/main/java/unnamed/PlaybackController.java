package unnamed;

import kotlin.jvm.functions.Function0;

/** Scrolling of a container; one mutation runs at a time. */
public final class PlaybackController {
    public final Object dispatch(InputPriority priority, Function0 block) {
        synchronized (this) {
            return block.invoke();
        }
    }
}
