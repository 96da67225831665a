/*
 * Computes its value from the initializer on the first getValue call, caches it, and returns the
 * cached value on every later call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;

public final class LazyValue implements ValueSupplier, Serializable {

    // PolicyKind.KIND_FIVE marks a value that has not been computed yet
    public Object cachedValue;
    public Function0 initializer;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
        this.cachedValue = PolicyKind.KIND_FIVE;
    }

    @Override
    public final Object getValue() {
        Object object = cachedValue;
        if (object == PolicyKind.KIND_FIVE) {
            Function0 initializer = this.initializer;
            object = initializer.invoke();
            cachedValue = object;
            // The initializer is dropped once it has run, which frees whatever it captured. It is
            // never needed again because cachedValue no longer holds the marker.
            this.initializer = null;
        }
        return object;
    }

    @Override
    public final String toString() {
        // Never triggers the computation: an unset value prints a fixed message instead.
        return (this.cachedValue != PolicyKind.KIND_FIVE ? 1 : 0) != 0 ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
