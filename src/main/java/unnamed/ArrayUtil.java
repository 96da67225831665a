/*
 * Static wrappers over kotlin.collections ArraysKt and SetsKt, with the byte range copies taking
 * their array last so indices come first. Several methods are one call under two or three names:
 * copyOfRange, sliceRange and copyRange all copy the same range, and plus and concat both append
 * second after first.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's array extensions under one name; they forward to kotlin.collections. */
public final class ArrayUtil {

    /** copyOfRange(from, to) */
    public static byte[] copyOfRange(int from, int to, byte[] array) {
        // from is inclusive and to exclusive: from 1, to 3 on a five-byte array yields bytes 1 and
        // 2; an index outside the array throws.
        return ArraysKt.copyOfRange(array, from, to);
    }

    /** sliceArray(from until to) */
    public static byte[] sliceRange(int from, int to, byte[] array) {
        return ArraysKt.copyOfRange(array, from, to);
    }

    /** copyInto(destination, destinationOffset, startIndex, endIndex) */
    public static int[] copyInto(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** copyInto(destination, destinationOffset) of the whole source. */
    public static byte[] copyInto(int destinationOffset, byte[] source, byte[] destination) {
        // Copies all of source starting at destinationOffset and returns destination, which must
        // have room for source.length bytes past the offset.
        return ArraysKt.copyInto(source, destination, destinationOffset, 0, source.length);
    }

    public static boolean contains(int element, int[] array) {
        return ArraysKt.contains(array, element);
    }

    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    public static byte[] copyRange(int from, int to, byte[] array) {
        return ArraysKt.copyOfRange(array, from, to);
    }

    public static byte[] plus(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static float last(float[] array) {
        // Kotlin's last throws NoSuchElementException on an empty array.
        return ArraysKt.last(array);
    }

    /** joinToString("") with each byte formatted by transform. */
    public static String join(byte[] array, Function1 transform) {
        // A limit of -1 means no truncation, so the "..." marker never appears; the empty
        // separator, prefix and postfix join the formatted bytes back to back.
        return ArraysKt.joinToString(array, "", "", "", -1, "...", transform);
    }
}
