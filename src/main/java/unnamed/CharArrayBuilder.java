/*
 * Grows a public char array on demand and tracks the filled length in count; build returns a copy
 * trimmed to count.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends PrimitiveArrayBuilder {
    public char[] chars;
    public int count;

    @Override
    public final Object build() {
        return Arrays.copyOf(this.chars, this.count);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        char[] current = this.chars;
        if (current.length < requiredCapacity) {
            int doubled = current.length * 2;
            // Grows to the larger of double the old length and the required size: length 8 with
            // required 10 gives 16, while required 20 gives 20.
            this.chars = Arrays.copyOf(current, requiredCapacity < doubled ? doubled : requiredCapacity);
        }
    }

    @Override
    public final int getPosition() {
        return this.count;
    }
}
