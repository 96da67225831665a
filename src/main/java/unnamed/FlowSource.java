package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A source whose suspending collect can be resumed by FlowCollectContinuation.
 */
public interface FlowSource {
    Object collect(Object first, Object second, Object third, Continuation continuation);
}
