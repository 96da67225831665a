/*
 * Lays slices end to end and keeps each slice key's index, start offset and size in a hash map.
 * One slice can then be resized and the offsets of the slices after it moved. A lazy value built
 * from this plan is also prepared.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class SlicePlan {

    public final ArrayList slices;
    public final int startIndex;
    public final MutableIntHashMap offsetMap;
    public final ArrayList sources;
    public final LazyValue lazyIndex;
    public int position;

    public SlicePlan(ArrayList s, int startIndex) {
        super();
        this.sources = s;
        this.startIndex = startIndex;
        // A negative start index is reported, but construction goes on.
        if (startIndex < 0) {
            Errors.reportError("Invalid start index");
        }
        this.slices = new ArrayList();
        MutableIntHashMap table = new MutableIntHashMap();
        int size = s.size();
        int offset = 0;
        for (int i = 0; i < size; i++) {
            Slice slice = (Slice) this.sources.get(i);
            int hash = slice.key;
            int sliceSize = slice.size;
            // Offsets are running sums: sizes 3, 5 and 2 give offsets 0, 3 and 8. A repeated key
            // keeps only its last entry, while the offset still advances.
            table.put(hash, new SliceEntry(i, offset, sliceSize));
            offset += sliceSize;
        }
        this.offsetMap = table;
        DeferredTask lambda = new DeferredTask((byte) 4);
        lambda.owner = this;
        VarHandle.storeStoreFence();
        this.lazyIndex = new LazyValue(lambda);
    }

    public final boolean updateOffset(int hash, int newSize) {
        IntHashMap offsets = this.offsetMap;
        SliceEntry pos = (SliceEntry) offsets.get(hash);
        // An unknown key returns false. Otherwise the entry is resized and true is returned, even
        // when no other entry moves.
        if (pos == null) {
            return false;
        }
        // oldSize is the resized slice's start offset, used as the threshold for moving other
        // entries.
        int oldSize = pos.offset;
        int newStride = newSize - pos.size;
        pos.size = newSize;
        if (newStride == 0) {
            return true;
        }
        Object[] table = offsets.values;
        long[] hashes = offsets.groups;
        int lastGroup = hashes.length - 2;
        if (lastGroup < 0) {
            return true;
        }
        int j = 0;
        // Walks the 8-slot metadata groups and shifts every entry placed after the updated one.
        while (true) {
            long hash2 = hashes[j];
            // Groups whose eight control bytes are all empty or deleted are skipped; a slot is
            // full when its byte's high bit is clear.
            if ((~hash2 << 7 & hash2 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                // Every group except the last, at index length − 2, scans 8 slots; the last scans
                // 7 and ends the walk.
                int slotCount = 8 - ((~(j - lastGroup)) >>> 31);
                long mask = hash2;
                for (int slot = 0; slot < slotCount; slot++) {
                    if ((mask & 255L) < 128L) {
                        SliceEntry next = (SliceEntry) table[(j << 3) + slot];
                        int offset = next.offset;
                        if (offset >= oldSize && next != pos) {
                            int targetStride = offset + newStride;
                            // Example: resizing the middle slice above from 5 to 7 moves the entry
                            // at 8 to 10. A shift that would go below 0 is skipped.
                            if (targetStride >= 0) {
                                next.offset = targetStride;
                            }
                        }
                    }
                    mask >>= 8;
                }
                if (slotCount != 8) {
                    return true;
                }
            }
            if (j == lastGroup) {
                return true;
            }
            j++;
        }
    }

}
