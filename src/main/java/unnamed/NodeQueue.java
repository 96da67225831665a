package unnamed;

import java.util.Arrays;

/**
 * Work queued for the next frame, each item once. items holds them in order, size counts them;
 * get reads the slot without a size check, so an empty slot reads as null.
 */
public final class NodeQueue {
    public Object[] items = new Object[16];
    public int size;

    public final boolean add(Object item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = item;
        return true;
    }

    public final boolean contains(Object item) {
        for (int i = 0; i < size; i++) {
            if (items[i] == null ? item == null : items[i].equals(item)) {
                return true;
            }
        }
        return false;
    }

    public final Object get(int index) {
        return items[index];
    }

    public final void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
