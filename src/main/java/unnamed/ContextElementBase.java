package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

/** A coroutine context element of the program's own, kept under ContextKey.EXCEPTION_HANDLER. */
public abstract class ContextElementBase extends AbstractCoroutineContextElement {
    public ContextElementBase() {
        super(ContextKey.EXCEPTION_HANDLER);
    }
}
