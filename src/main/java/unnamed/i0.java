/*
 * Abstract list base that declares element, predicate and index operations each returning an i0,
 * and derives membership, iteration, sublists and bulk adding from indexOf, listIterator and the
 * builder given by e().
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class i0 extends d0 {
    public abstract i0 c(Object elem);

    public abstract i0 f(h0 predicate);

    public abstract pu1 e();

    public abstract i0 h(int index, Object element);

    public abstract i0 g(int index);

    public abstract i0 b(int index, Object element);

    @Override
    public final boolean contains(Object element) {
        // Membership is a linear indexOf search, so containsAll makes one such search per element.
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        final Iterable $this$all$iv = elements;
        // An empty argument is contained in any list, even an empty one.
        if (($this$all$iv instanceof Collection) && ((Collection) $this$all$iv).isEmpty()) {
            return true;
        }
        for (Object element$iv : $this$all$iv) {
            if (!contains(element$iv)) {
                return false;
            }
        }
        return true;
    }

    public i0 d(Collection elements) {
        // Bulk adding goes through the builder from e(); the result is whatever the builder's c()
        // returns.
        final pu1 builder = this.e();
        builder.addAll(elements);
        return builder.c();
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator();
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new ay0(this, fromIndex, toIndex);
    }

    public i0() {
        super(0);
    }
}
