/*
 * Static wrappers that pass straight through to Kotlin's collection functions; both return a new
 * list and leave the input as it is.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list operations under the surfaces code's name. */
public final class ListOps {
    public static List plus(Collection list, Object element) {
        return CollectionsKt.plus(list, element);
    }

    /**
     * Kotlin's sortedWith is stable, so elements that compare equal keep their input order.
     */
    public static List sortedWith(Iterable list, Comparator comparator) {
        return CollectionsKt.sortedWith(list, comparator);
    }
}
