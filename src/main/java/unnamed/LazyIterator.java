/*
 * Read-only iterator whose subclasses produce elements in fillNext. fillNext is expected to set
 * value and state 1, or state 2 when exhausted. hasNext caches a fetched element, so repeated
 * calls do not advance the iterator. If fillNext leaves state at 3, hasNext returns false and its
 * next call fails.
 */
package unnamed;

import java.util.Iterator;

public abstract class LazyIterator implements Iterator, Fillable {
    // 0 = not computed, 1 = value ready, 2 = done, 3 = computing / failed
    public byte state;
    public Object value;

    public final boolean hasNext() {
        switch (this.state) {
            case 0:
                // State 3 stays in place if fillNext sets neither a value nor the end.
                this.state = 3;
                fillNext();
                return this.state == 1;
            case 1:
                return true;
            case 2:
                return false;
            default:
                Preconditions.fail("hasNext called when the iterator is in the FAILED state.");
                return false;
        }
    }

    public final Object next() {
        switch (this.state) {
            case 1:
                // Resetting to 0 makes the following hasNext or next fetch a new element.
                this.state = 0;
                return this.value;
            case 2:
                break;
            default:
                this.state = 3;
                fillNext();
                if (this.state == 1) {
                    this.state = 0;
                    return this.value;
                }
                break;
        }
        // Reached when the iterator is exhausted or fillNext produced no element.
        Preconditions.noSuchElement();
        return null;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract void fillNext();
}
