package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** Kotlin's EmptyCoroutineContext under its renamed name. */
public final class lf0 {
    public static final CoroutineContext S = EmptyCoroutineContext.INSTANCE;
}
