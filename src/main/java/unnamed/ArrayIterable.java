/*
 * Serves several kinds of source through one class. The final kind byte, fixed at construction,
 * picks the branch that hasNext and next take, index is the shared cursor, and source is the
 * object read. The ReadOnlyList constructor sets kind 0. The byte constructor leaves source null
 * and index 0, so its caller must assign source before the first call. Primitive kinds wrap each
 * element in a new box object. Kinds 0 and 1 and the primitive kinds report exhaustion through an
 * error helper.
 */
package unnamed;
import kotlin.collections.CollectionsKt;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import kotlin.collections.IndexedValue;

/**
 * Read-only iterator whose source ({@code kind}) is a list, an object array, an iterator
 * yielding indexed items, a reversed buffer, or a byte, int, long or short array.
 */
public class ArrayIterable implements Iterator, MappedMarker {
    public int index;
    public final byte kind;
    public Object source;

    public ArrayIterable(ReadOnlyList array) {
        kind = 0;
        source = array;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0: return index < ((ReadOnlyList) source).size();
            case 1: return index < ((Object[]) source).length;
            case 2: return ((Iterator) source).hasNext();
            // Kind 3 counts down: index holds how many elements remain, so a caller must set it
            // before iterating.
            case 3: return index > 0;
            case 4: return index < ((byte[]) source).length;
            case 5: return index < ((int[]) source).length;
            case 6: return index < ((long[]) source).length;
            default: return index < ((short[]) source).length;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                if (hasNext()) {
                    return ((ReadOnlyList) source).get(index++);
                }
                IteratorErrors.noSuchElement();
                return null;
            }
            case 1: {
                try {
                    // Kind 1 relies on the array bounds check, and on failure index is stepped
                    // back so the cursor stays at the length. With a two-element array, a third
                    // call moves index to 3, catches the exception and restores 2.
                    return ((Object[]) source)[index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    index--;
                    IndexErrors.noSuchElement(e.getMessage());
                }
                return null;
            } case 2: {
                int index = this.index++;
                // index counts the items already returned and is paired with each element. After
                // Integer.MAX_VALUE items the increment wraps negative, and that is reported as an
                // index overflow instead of yielding a negative index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Object next = ((Iterator) source).next();
                return new IndexedValue(index, next);
            }
            case 3: {
                ReversedList reverseAwareCollection = (ReversedList) source;
                // Reads elements[size - index] before decrementing. With size 5 and index 3,
                // successive calls read elements 2, 3 and 4, and then hasNext is false.
                return reverseAwareCollection.elements[reverseAwareCollection.size - index--];
            }
            case 4: {
                int i = index;
                byte[] bytes = (byte[]) source;
                if (i < bytes.length) {
                    index = i + 1;
                    byte value = bytes[i];
                    ByteValue boxed = new ByteValue();
                    boxed.value = value;
                    // Orders the write of the boxed value before the box is returned, so a thread
                    // that gets the reference sees value set. The other primitive kinds do the
                    // same.
                    VarHandle.storeStoreFence();
                    return boxed;
                }
                IndexErrors.noSuchElement(String.valueOf(i));
                return null;
            }
            case 5: {
                int i = index;
                int[] ints = (int[]) source;
                if (i < ints.length) {
                    index = i + 1;
                    int value = ints[i];
                    UnsignedInt boxed = new UnsignedInt();
                    boxed.value = value;
                    VarHandle.storeStoreFence();
                    return boxed;
                }
                IndexErrors.noSuchElement(String.valueOf(i));
                return null;
            }
            case 6: {
                int i = index;
                long[] longs = (long[]) source;
                if (i < longs.length) {
                    index = i + 1;
                    long value = longs[i];
                    UnsignedLong boxed = new UnsignedLong();
                    boxed.value = value;
                    VarHandle.storeStoreFence();
                    return boxed;
                }
                IndexErrors.noSuchElement(String.valueOf(i));
                return null;
            }
            default: {
                int i = index;
                short[] shorts = (short[]) source;
                if (i < shorts.length) {
                    index = i + 1;
                    short value = shorts[i];
                    ShortValue boxed = new ShortValue();
                    boxed.value = value;
                    VarHandle.storeStoreFence();
                    return boxed;
                }
                IndexErrors.noSuchElement(String.valueOf(i));
                return null;
            }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                // Every kind lands on the same throw, so this iterator never removes.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ArrayIterable(byte kind) {
        this.kind = kind;
    }
}
