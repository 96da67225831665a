/*
 * Backs NodeList with a grow-only array: add and addAll grow it, and removeAt shifts the tail left
 * and nulls the freed slot so no stale reference stays.
 */
package unnamed;

import java.util.Arrays;

/** A growable array of objects: content holds size items from index 0. */
public class ObjectVector {
    public Object[] content;
    public int size;

    public ObjectVector(Object[] content) {
        this.content = content;
    }

    private void ensureCapacity(int capacity) {
        if (capacity > content.length) {
            // The max covers an empty array, whose doubled length is still zero.
            content = Arrays.copyOf(content, Math.max(capacity, content.length * 2));
        }
    }

    public final void add(Object item) {
        ensureCapacity(size + 1);
        content[size++] = item;
    }

    public final void addAll(int index, ObjectVector other) {
        if (other.size == 0) {
            return;
        }
        ensureCapacity(size + other.size);
        // Example: [a,b,c] with two items inserted at index 1 moves b and c to slots 3 and 4, then
        // copies the new items into 1 and 2.
        System.arraycopy(content, index, content, index + other.size, size - index);
        System.arraycopy(other.content, 0, content, index, other.size);
        size += other.size;
    }

    public final Object removeAt(int index) {
        Object item = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return item;
    }

    public final void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }

    public final Object get(int index) {
        return content[index];
    }
}
