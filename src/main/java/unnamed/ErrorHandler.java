package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Takes an exception a coroutine failed with (ExceptionHandler, or one found in a context). */
public interface ErrorHandler {
    void handleException(CoroutineContext context, Throwable e) throws Throwable;
}
