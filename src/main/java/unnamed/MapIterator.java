/*
 * Walks a TrackedMap through an underlying entry iterator while keeping one entry of lookahead.
 * advance shifts next into current and fetches a fresh next, and hasNext only checks that
 * lookahead. next returns an EntryView, a key or a value depending on mode. remove first compares
 * the map's modCount with expectedModCount, then deletes current's key through the map and
 * re-reads the count, so only changes made outside this iterator raise
 * ConcurrentModificationException.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterator over a tracked map's entries (mode 0), keys (mode 1) or values
 * (other modes). Fails fast when the map is changed outside it.
 */
public final class MapIterator implements Iterator, KotlinMarker {

    public Map.Entry current;
    public Map.Entry next;
    public final byte mode;
    public final TrackedMap map;
    public final Iterator entries;
    public int expectedModCount;

    public MapIterator(TrackedMap map, Iterator entries, byte mode) {
        this.mode = mode;
        this.map = map;
        this.entries = entries;
        expectedModCount = map.header().modCount;
        // Fetches the first entry ahead of time, so hasNext is correct before any call to next.
        advance();
    }

    public final void advance() {
        current = next;
        Iterator it = entries;
        next = it.hasNext() ? (Map.Entry) it.next() : null;
    }

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                {
                    // Entry mode advances first and then reads current, while key and value modes
                    // read next and then advance; either way, the returned entry ends up in
                    // current.
                    advance();
                    Map.Entry entry = current;
                    if (entry == null) {
                        throw new IllegalStateException();
                    }
                    EntryView view = new EntryView();
                    // The view keeps a link back to this iterator.
                    view.parent = this;
                    view.key = entry.getKey();
                    Map.Entry entry2 = current;
                    view.value = entry2.getValue();
                    VarHandle.storeStoreFence();
                    return view;
                }
            case 1:
                {
                    Map.Entry entry = next;
                    if (entry == null) {
                        throw new IllegalStateException();
                    }
                    advance();
                    return entry.getKey();
                }
            default:
                {
                    Map.Entry entry = next;
                    if (entry == null) {
                        throw new IllegalStateException();
                    }
                    advance();
                    return entry.getValue();
                }
        }
    }

    @Override
    public final void remove() {
        TrackedMap map = this.map;
        if (map.header().modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Map.Entry entry = current;
        if (entry == null) {
            throw new IllegalStateException();
        }
        map.remove(entry.getKey());
        // Clearing current makes a second remove without a call to next in between throw
        // IllegalStateException.
        current = null;
        // Re-reads the count so that this iterator's own removal is not treated as an outside
        // change.
        expectedModCount = map.header().modCount;
    }
}
