/*
 * Exposes Kotlin collection extensions to Java as static methods, most forwarding straight to
 * CollectionsKt. A few are built here: plus copies and appends, joinToString decodes a
 * default-argument mask, and the two index checks throw IndexOutOfBoundsException themselves.
 * Several methods are aliases with identical bodies, such as first and firstOf, last and lastOf,
 * and getOrNull, elementAt and findByKey. The class has no fields, so calls share no state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Kotlin's collection extensions under one name; they forward to kotlin.collections.
 */
public final class CollectionUtils {
    /** Collection.plus(Iterable): a new list of both, in order. */
    public static ArrayList plus(Collection first, Iterable second) {
        // A fresh ArrayList copies first, so neither argument is changed; for example, [1, 2] plus
        // [3] gives [1, 2, 3].
        ArrayList result = new ArrayList(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    /** The same as plus. */
    public static ArrayList concat(Collection first, Iterable second) {
        return plus(first, second);
    }

    /** List.first(); throws on an empty list. */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    /** Iterable.sortedWith(Comparator) */
    public static List sortedWith(Iterable items, java.util.Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** Iterable.toSet() */
    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** Iterable.first(); throws on an empty collection. */
    public static Object first(Iterable items) {
        return CollectionsKt.first(items);
    }

    /**
     * Same body as first(Iterable), so an empty input throws NoSuchElementException here too.
     */
    public static Object firstOf(Iterable items) {
        return CollectionsKt.first(items);
    }

    /**
     * Throws NoSuchElementException on an empty list; lastOrNull below gives null for that case
     * instead.
     */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static Object lastOf(List list) {
        return CollectionsKt.last(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** List.getOrNull(index): null outside 0 until size. */
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object elementAt(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * Looks up by position, not by key, exactly as getOrNull does: an index outside 0 until size
     * gives null.
     */
    public static Object findByKey(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static boolean contains(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    /** Iterable.toCollection(destination) */
    public static Collection addAllTo(Iterable items, Collection destination) {
        return CollectionsKt.toCollection(items, destination);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /**
     * The count comes first here and is swapped into CollectionsKt's order; at most n items are
     * kept from the front.
     */
    public static List take(int n, Iterable items) {
        return CollectionsKt.take(items, n);
    }

    /**
     * Every item but the first; an empty or one-item input gives an empty list.
     */
    public static List dropFirst(Iterable items) {
        return CollectionsKt.drop(items, 1);
    }

    public static ArrayList chunked(Iterable items, int size) {
        return (ArrayList) CollectionsKt.chunked(items, size);
    }

    /**
     * Natural-order maximum through Collections.max; an empty collection throws
     * NoSuchElementException.
     */
    public static Object max(Collection items) {
        return Collections.max(items);
    }

    public static int[] toIntArray(Collection items) {
        return CollectionsKt.toIntArray(items);
    }

    public static float[] toFloatArray(Collection items) {
        return CollectionsKt.toFloatArray(items);
    }

    public static Sequence toSequence(Iterable items) {
        return CollectionsKt.asSequence(items);
    }

    public static Iterable withIndex(Iterable items) {
        return CollectionsKt.withIndex(items);
    }

    /**
     * joinToString; defaults is the default-argument mask (2 prefix, 4 postfix, 32 transform),
     * limit and truncated always take their defaults.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        // Each set mask bit swaps the passed value for its default: 1 makes the separator ", ", 2
        // and 4 make the prefix and postfix empty, and 32 drops the transform; limit -1 means no
        // truncation. For example, defaults 6 with separator "|" on [a, b] gives "a|b".
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    /** AbstractList's element index check: 0 <= index < size. */
    public static int checkElementIndex(int index, List list) {
        // Element indices run 0 to size-1; for size 3, indices 0, 1 and 2 pass and 3 throws.
        if (index < 0 || index >= list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
        return index;
    }

    /** AbstractList's position index check: 0 <= index <= size. */
    public static int checkPositionIndex(int index, List list) {
        // A position may equal size, the slot after the last element, so for size 3 index 3 also
        // passes.
        if (index < 0 || index > list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
        return index;
    }
}
