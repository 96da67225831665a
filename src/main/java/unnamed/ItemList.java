package unnamed;

import java.util.ArrayList;

/**
 * Holds a raw ArrayList, so element types are not checked here.
 */
public final class ItemList {
    public ArrayList items;

    /** The item at index. */
    public Object itemAt(int index) {
        return this.items.get(index);
    }
}
