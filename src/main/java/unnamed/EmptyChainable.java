/*
 * Acts as the identity of modifier chaining: then hands back the other chain, apply folds nothing,
 * and accepts holds for any callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The empty modifier: chaining onto it gives the other modifier itself.
 */
public final class EmptyChainable implements Chainable {
    public static final EmptyChainable INSTANCE = new EmptyChainable();

    @Override
    public final Chainable then(Chainable other) {
        return other;
    }

    @Override
    public final Object apply(Function2 function2, Object obj) {
        // Folding over no elements gives the initial value back unchanged.
        return obj;
    }

    @Override
    public final boolean accepts(Function1 callback) {
        return true;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
