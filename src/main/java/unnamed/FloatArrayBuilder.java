package unnamed;

import java.util.Arrays;

/** Builds a float[] element by element; position is how many are in. */
public final class FloatArrayBuilder extends PrimitiveArrayBuilder {
    public float[] buffer;
    public int position;

    @Override
    public final Object build() {
        // A copy trimmed to position, so later appends leave the result unchanged.
        return Arrays.copyOf(this.buffer, this.position);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        float[] current = this.buffer;
        if (current.length < requiredCapacity) {
            // Grows to at least double the length.
            this.buffer = Arrays.copyOf(current, Math.max(requiredCapacity, current.length * 2));
        }
    }

    @Override
    public final int getPosition() {
        return this.position;
    }
}
