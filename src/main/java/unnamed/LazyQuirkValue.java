/*
 * Computes its value on the first getValue and returns that same value afterwards. A volatile read
 * against the UNSET sentinel skips the lock once the value is set. The second check inside the
 * lock keeps threads that race on the first read from running the initializer twice.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made by its factory on first read, once, under a lock (kotlin's synchronized lazy).
 */
public final class LazyQuirkValue implements Lazy {
    private static final Object UNSET = new Object();
    private Function0 initializer;
    private volatile Object value = UNSET;

    public LazyQuirkValue(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object v = value;
        if (v != UNSET) {
            return v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                // Clearing the initializer after its one run lets whatever it captured be
                // collected.
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        // Checking isInitialized first means toString never runs the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
