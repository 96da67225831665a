package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection extensions under one name; they forward to kotlin.collections.
 */
public final class CollectionUtils {
    /** Collection.plus(Iterable): a new list of both, in order. */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    /** List.first(); throws on an empty list. */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    /** Iterable.toSet() */
    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
