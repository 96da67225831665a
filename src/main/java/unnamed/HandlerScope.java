package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The scope an ExceptionHandler reports for: its context holds the handler to pass errors on to. */
public class HandlerScope {
    public CoroutineContext context;
}
