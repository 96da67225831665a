package unnamed;
import kotlin.coroutines.CoroutineContext;

/**
 * Reports an exception, then passes it to the handler found in the scope's context,
 * or rethrows it when there is none.
 */
public final class ExceptionHandler extends ContextElementBase implements ErrorHandler {
    public final ErrorReporter reporter;
    public final HandlerScope scope;

    public ExceptionHandler(ErrorReporter reporter, HandlerScope scope) {
        super();
        this.reporter = reporter;
        this.scope = scope;
    }

    @Override
    public void handleException(CoroutineContext x, Throwable e) throws Throwable {
        // Reporting happens first, so every exception is reported even when it is then rethrown.
        reporter.report(e, scope);
        ContextKey key = ContextKey.EXCEPTION_HANDLER;
        ErrorHandler handler = (ErrorHandler) scope.context.get(key);
        if (handler == null) {
            // With no handler in the context, the original exception is rethrown unwrapped.
            throw e;
        }
        handler.handleException(x, e);
    }
}
