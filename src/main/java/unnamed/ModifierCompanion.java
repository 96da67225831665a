package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The empty modifier under the Beat FX controls' name: chaining onto it gives the other modifier.
 */
public final class ModifierCompanion implements Chainable {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    @Override
    public final Chainable then(Chainable other) {
        return other;
    }

    @Override
    public final Object apply(Function2 function2, Object obj) {
        return obj;
    }

    @Override
    public final boolean accepts(Function1 callback) {
        return true;
    }
}
