package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Keys of the program's own coroutine context elements. */
public final class ContextKey implements CoroutineContext.Key {
    /** The key ExceptionHandler (and every ContextElementBase) is found under. */
    public static final ContextKey EXCEPTION_HANDLER = new ContextKey();

    private ContextKey() {
    }
}
