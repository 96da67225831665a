package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Where a SuspendingCollector and a CameraSession send: trySend hands a value over without
 * waiting, send suspends until it is taken.
 */
public interface CoroutineChannel {
    Object trySend(Object value);

    Object send(Object value, Continuation continuation);
}
