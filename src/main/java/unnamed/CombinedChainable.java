/*
 * Joins two chain links so that a fold runs through outer, then inner.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two modifiers in a chain; folding visits outer before inner.
 */
public final class CombinedChainable implements Chainable {
    public Chainable outer;
    public Chainable inner;

    @Override
    public final Object apply(Function2 function2, Object obj) {
        // outer's fold result seeds inner's fold, so swapping the two changes what function2 sees
        // first.
        return inner.apply(function2, outer.apply(function2, obj));
    }

    @Override
    public final boolean accepts(Function1 callback) {
        // && stops at outer's first false, so inner goes unchecked then.
        return outer.accepts(callback) && inner.accepts(callback);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CombinedChainable && outer.equals(((CombinedChainable) other).outer)
                && inner.equals(((CombinedChainable) other).inner);
    }

    @Override
    public final int hashCode() {
        return outer.hashCode() + 31 * inner.hashCode();
    }
}
