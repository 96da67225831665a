package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx's FlowCollector for the Kotlin collectors written as state machines: emit forwards to
 * j. Its continuation is typed Object, since Kotlin reads a Java method that ends in a
 * Continuation as a suspend function.
 */
public interface nj0 extends FlowCollector {

    Object j(Object value, Object continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return j(value, continuation);
    }
}
