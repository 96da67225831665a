package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Work that a coroutine step (SuspendingInputHandler 0) waits for, resumed when it is done. */
public interface Joinable {
    Object join(SuspendLambda continuation);
}
