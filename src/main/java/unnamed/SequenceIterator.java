/*
 * Iterator with four behaviours chosen by kind. Kinds 1 and 2 delegate hasNext and next to a
 * NestedIterator held in current, and remove by the index in state through a builder in source.
 * Kind 0 produces elements lazily from a FileSequence: the first comes from a Function0 and each
 * later one from a Function1 applied to the previous element, and a null result ends the sequence.
 * Any other kind walks keys chained through a Map, where each value's second names the next key
 * and state counts keys returned. Only kind is set by the constructor, so source, current and
 * state must be set before use.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class SequenceIterator implements Iterator, SequenceBase {

    public int state;
    public Object current;
    public Object source;
    public final byte kind;

    public SequenceIterator(byte kind) {
        this.kind = kind;
    }

    // state -2 means the first element has not been produced yet
    public void advance() {
        Object next;
        if (state == -2) {
            next = ((Function0) ((FileSequence) source).file).invoke();
        } else {
            Function1 callback = ((Function1) ((FileSequence) source).deque);
            Object o = current;
            o.getClass();
            next = callback.invoke(o);
        }

        this.current = next;
        // A null result ends the sequence (state 0); otherwise state 1 holds an element ready to
        // return.
        this.state = next == null ? 0 : 1;
    }

    public final boolean hasNext() {
        switch (this.kind) {
            case 2:
                return ((NestedIterator) current).hasNext();
            case 1:
                return ((NestedIterator) current).hasNext();
            case 0:
                // A negative state means no element is pending. Advancing only then means repeated
                // hasNext calls do not skip elements.
                if (state < 0) {
                    advance();
                }
                return state == 1;
            default:
                // state counts the keys already returned, so a map of size 3 reports true for
                // states 0, 1 and 2.
                return this.state < ((Map) this.source).size();
        }
    }

    public final Object next() {
        switch (this.kind) {
            case 2:
                return ((NestedIterator) current).next();
            case 1:
                return ((NestedIterator) current).next();
            case 0:
                if (state < 0) {
                    advance();
                }
                if (state == 0) {
                    Logger2.fail();
                    return null;
                }
                Object next = current;
                next.getClass();
                // Marking the element consumed makes the next hasNext or next compute the
                // following element from it.
                this.state = -1;
                return next;
            default:
                if (hasNext()) {
                    Object k = current;
                    this.state = this.state + 1;
                    // each entry links to the following element
                    Object value = ((Map) source).get(k);
                    // A missing entry for the current key means its hash no longer finds it, and
                    // this is reported as a concurrent modification.
                    if (value == null) {
                        throw new ConcurrentModificationException("Hash code of an element (" + k + ") has changed after it was added to the persistent set.");
                    }
                    this.current = ((ObjectPair) value).second;
                    return k;
                }
                Logger2.fail();
                return null;
        }
    }

    public final void remove() {
        switch (this.kind) {
            case 2:
                // state is the index to remove, and -1 means none. After a removal it is reset to
                // -1, so a repeated remove does nothing.
                if (this.state != -1) {
                    ((MapHolder) this.source).builder.removeElementAt(this.state);
                    this.state = -1;
                    return;
                }
                return;
            case 1:
                if (this.state != -1) {
                    ((SetHolder) source).builder.removeAt(this.state);
                    this.state = -1;
                    return;
                }
                return;
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

}
