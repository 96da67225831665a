package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

/** Walks a LongRange upwards by 1 from current to last; hasNext is false for an empty range. */
public final class RangeIterator implements Iterator, KMappedMarker {
    public boolean inclusive;
    public long last;
    public boolean hasNext;
    public long current;

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Object next() {
        long value = current;
        if (value == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            current = value + 1;
        }
        return value;
    }
}
