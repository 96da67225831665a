package unnamed;

import java.util.Iterator;

/**
 * Walks a ChainList from its first entry forward. last is the entry next() returns next, current
 * the entry the walk stops after; ChainList.iterator sets last to start and current to end.
 */
public final class ChainIterator extends NodeBase implements Iterator {
    public ChainNode current;
    public ChainNode last;

    @Override
    public final boolean hasNext() {
        return last != null;
    }

    @Override
    public final Object next() {
        ChainNode result = last;
        last = following();
        return result;
    }

    // The entry after last, or null once the stop entry has been returned.
    private ChainNode following() {
        if (last == current || current == null) {
            return null;
        }
        return last.next;
    }

    /**
     * A removed stop entry moves the stop back one entry; a removed next entry moves next on, so
     * the walk goes on over what is left.
     */
    @Override
    public final void onNodeRemoved(ChainNode node) {
        if (current == node && node == last) {
            last = null;
            current = null;
        }
        if (current == node) {
            current = current.previous;
        }
        if (last == node) {
            last = following();
        }
    }
}
