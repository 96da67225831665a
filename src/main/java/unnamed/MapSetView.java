package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * A MutableSetView that wraps a MapStore.
 * Can switch between EntrySet and KeySet views.
 */
public final class MapSetView extends AbstractSetBase implements MutableSetView {
    /**
     * kind 0 views entries; any other value views keys.
     */
    public final byte kind;
    public MapStore source;

    public MapSetView(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return source.size; // EntrySet
            default:
                return source.size; // KeySet
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0: { // EntrySet
                if (!(element instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) element;
                MapStore map = source;
                Object key = entry.getKey();
                Object mapValue = map.get(key);
                // A non-null stored value is matched with equals. A null entry value matches only
                // if containsKey finds the key, since a null from get alone cannot show a null
                // value from a missing key.
                if (mapValue != null) {
                    return mapValue.equals(entry.getValue());
                }
                if (entry.getValue() == null && map.containsKey(entry.getKey())) {
                    return true;
                }
                return false;
            }
            default: // KeySet
                return source.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: { // EntrySet
                HashNodes trie = source.nodes;
                // The iterator gets eight preallocated cursors; cursor kind 0 serves entries, 1
                // serves keys.
                Cursor[] stack = new Cursor[8];
                for (int i = 0; i < 8; i++) {
                    stack[i] = new NodeCursor((byte) 0);
                }
                return new MapIterator(trie, stack);
            }
            default: { // KeySet
                HashNodes trie = source.nodes;
                Cursor[] stack = new Cursor[8];
                for (int i = 0; i < 8; i++) {
                    stack[i] = new NodeCursor((byte) 1);
                }
                return new MapIterator(trie, stack);
            }
        }
    }
}
