package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * kotlinx's ScopeCoroutine as the program's coroutines extend it: the caller's continuation
 * first, and tryResume for the resume hook (ScopeCoroutine.afterResume).
 */
public class ScopedCoroutine extends ScopeCoroutine {
    public final Continuation continuation;

    public ScopedCoroutine(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
        this.continuation = continuation;
    }

    @Override
    protected void afterResume(Object state) {
        tryResume(state);
    }

    /** Resumes the caller's continuation with the final state. */
    public void tryResume(Object state) {
        super.afterResume(state);
    }
}
