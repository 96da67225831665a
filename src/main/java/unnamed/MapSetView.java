/*
 * Presents a map as a set, either of its entries (kind 0) or of its keys (any other kind). Size
 * and membership go through the Map interface. Iteration reads the trie of a PersistentHashMap
 * directly, so source must be one for iterator to work. The view holds source by reference and
 * copies nothing.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeEntriesIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeKeysIterator;
import java.util.Iterator;
import java.util.Map;

/**
 * A MutableSetView that wraps a PersistentHashMap.
 * Can switch between EntrySet and KeySet views.
 */
public final class MapSetView extends AbstractSetBase implements MutableSetView {
    public final byte kind;
    /**
     * Must be set before any method is called, because every method dereferences it.
     */
    public Map source;

    public MapSetView(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return source.size(); // EntrySet
            default:
                return source.size(); // KeySet
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0: { // EntrySet
                // An entry matches only when its key maps to an equal value. A null map value
                // counts only if the entry's value is also null and the key is present, which
                // tells a null value apart from an absent key. Example: for {a=null}, the entry
                // (a, null) is contained but (b, null) is not.
                if (!(element instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) element;
                Map map = source;
                Object key = entry.getKey();
                Object mapValue = map.get(key);
                if (mapValue != null) {
                    return mapValue.equals(entry.getValue());
                }
                if (entry.getValue() == null && map.containsKey(entry.getKey())) {
                    return true;
                }
                return false;
            }
            default: // KeySet
                // Any non-zero kind answers key membership.
                return source.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: { // EntrySet
                // Iteration starts at the root trie node of the persistent map.
                TrieNode trie = ((PersistentHashMap) source).getNode$runtime_release();
                // The iterator gets eight preallocated cursors; an entries cursor serves entries, a keys
                // cursor serves keys.
                TrieNodeBaseIterator[] stack = new TrieNodeBaseIterator[8];
                for (int i = 0; i < 8; i++) {
                    // Entries cursors make the iterator yield map entries.
                    stack[i] = new TrieNodeEntriesIterator();
                }
                return new PersistentHashMapBaseIterator(trie, stack) {};
            }
            default: { // KeySet
                TrieNode trie = ((PersistentHashMap) source).getNode$runtime_release();
                TrieNodeBaseIterator[] stack = new TrieNodeBaseIterator[8];
                for (int i = 0; i < 8; i++) {
                    // Keys cursors make the iterator yield keys.
                    stack[i] = new TrieNodeKeysIterator();
                }
                return new PersistentHashMapBaseIterator(trie, stack) {};
            }
        }
    }
}
