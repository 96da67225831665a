/*
 * Contract for elements that link into a chain. then wraps this element as outer and the argument
 * as inner in a CombinedChainable, unless the argument is the empty chain.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public interface Chainable {
    default Chainable then(Chainable other) {
        // Chaining the empty instance returns this unchanged, so no wrapper is built.
        if (other == EmptyChainable.INSTANCE) {
            return this;
        }
        CombinedChainable combined = new CombinedChainable();
        combined.outer = this;
        combined.inner = other;
        // Publishes outer and inner before the combined object escapes.
        VarHandle.storeStoreFence();
        return combined;
    }

    Object apply(Function2 function2, Object obj);

    boolean accepts(Function1 callback);
}
