/*
 * Builds a trie over a SpanSource's keys, one level per key, with children held in a SparseArray
 * by key. Insertion creates missing nodes with capacity 1 and stores the span on the node reached
 * by the last key.
 */
package unnamed;

import android.util.SparseArray;

public final class TrieNode {
    public final SparseArray children;
    public SpanSource value;

    public TrieNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    public final void insert(SpanSource span, int index, int end) {
        int key = span.keyAt(index);
        SparseArray table = this.children;
        TrieNode child = (TrieNode)table.get(key);
        if (child == null) {
            child = new TrieNode(1);
            table.put(span.keyAt(index), child);
        }

        // Recursion continues until index reaches end. For example, index 0 and end 2 walk keys 0,
        // 1 and 2 and store the span on the third-level node.
        if (end > index) {
            child.insert(span, index + 1, end);
        } else {
            child.value = span;
        }
    }
}
