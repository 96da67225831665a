/*
 * Identifies a group by its source instance, count and key, and iterates it by building a new
 * SpanIterator from those three fields on each call.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterable group identified by its source, index and key.
 */
public final class SpanKey implements Keyed, Iterable, KotlinMarker {

    public SpanSource source;
    public int count;
    public KeyType key;

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SpanKey) {
            SpanKey other = (SpanKey) o;
            // source is compared by identity while key uses equals, so keys over equal but
            // distinct sources are not equal.
            if (other.count == count && other.source == source && other.key.equals(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = count * 31;
        int i1 = (source.hashCode() + i) * 31;
        return key.hashCode() + i1;
    }

    @Override
    public final Iterator iterator() {
        return new SpanIterator(this.source, this.count, null, this.key);
    }
}
