/*
 * Mutable serializable float box; the empty constructor leaves 0.0, and toString prints the bare
 * number, so 1.5 prints as 1.5.
 */
package unnamed;

import java.io.Serializable;

public final class FloatHolder implements Serializable {
    public float value;

    public FloatHolder() {
    }

    public FloatHolder(float value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
