package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.NonCancellable;

/** kotlinx.coroutines' NonCancellable under its short name: a session's last step runs to its end. */
public final class en1 {
    public static final CoroutineContext T = NonCancellable.INSTANCE;
}
