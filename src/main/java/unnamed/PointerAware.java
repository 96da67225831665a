package unnamed;

import kotlin.coroutines.Continuation;

/** A node that handles, suspending, a request about a child's area (provider gives the area). */
public interface PointerAware {
    Object updateAsync(NodeCoordinates layoutCoordinates, CommandTask provider, Continuation completion);
}
