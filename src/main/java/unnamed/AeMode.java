/*
 * Small value type wrapping an int. Equality and hash depend only on value, and ALL holds
 * instances for values 0 through 6 in order.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class AeMode {
    public static final List ALL = NodeChain.listOf(new AeMode[]{of(0), of(1), of(2), of(3), of(4), of(5), of(6)});
    public int value;

    public static final AeMode of(int value) {
        AeMode mode = new AeMode();
        mode.value = value;
        // The store-store fence keeps the write of value ordered before any later store that
        // publishes the new instance.
        VarHandle.storeStoreFence();
        return mode;
    }

    public final boolean equals(Object other) {
        return other instanceof AeMode && this.value == ((AeMode) other).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return "AeMode(value=" + this.value + ")";
    }
}
