/*
 * Turns the config's int-keyed map of entries into an f13 spec. Each occupied map slot adds its
 * key to an int list and, under that key in segments, a segment holding the entry's value run
 * through converter.T and the entry's easing. Keys 0 and config.a are then added to the list when
 * the map lacks them, and the list is sorted. The spec receives the list, the segments, config.a
 * as duration, the pe0.b default and shared b13 arrays, and is published behind a store-store
 * fence.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import java.util.Arrays;

public final class SparseSetBuilder implements ce0 {
    public k61 builder;

    @Override
    public final f13 a(bq converter) {
        k61 config = this.builder;
        n11 map = config.b;
        // Two more than the map's count, matching the two keys that may be added after the scan.
        int size = map.e + 2;
        fk1 list = new fk1(size);
        int size2 = map.e;
        gk1 segments = new gk1(size2);
        int[] keys = map.b;
        Object[] values = map.c;
        long[] metadata = map.a;
        // Only metadata words 0 through length - 2 are visited; with fewer than two words, no slot
        // is read.
        int lastGroup = metadata.length - 2;
        // Walk the occupied slots of the map, eight metadata bytes per group.
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Groups before lastGroup scan 8 slots and lastGroup scans 7. With lastGroup
                    // 1, group 0 gives ~(0 - 1) = 0, so 8, while group 1 gives ~0 = -1, which
                    // shifts to 1, so 7.
                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // A slot counts as occupied when its low metadata byte is below 128; the
                        // word then shifts right eight bits to expose the next slot.
                        if ((255 & word) < 128) {
                            // The slot index is group * 8 + slot, so group 1, slot 2 reads
                            // keys[10] and values[10].
                            int index = (group << 3) + slot;
                            int time = keys[index];
                            j61 entry = (j61) values[index];
                            list.a(time);
                            ha value = (ha) ((Function1) converter.T).f(entry.a);
                            oe0 easing = entry.b;
                            e13 segment = new e13();
                            segment.a = value;
                            segment.b = easing;
                            VarHandle.storeStoreFence();
                            segments.g(time, segment);
                        }
                        word >>= 8;
                    }
                    // A scan shorter than eight happens only at lastGroup, so this ends the walk.
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // Make sure the start and end times are always present.
        if (!map.a(0)) {
            int currentSize = list.b;
            if (0 < 0 || 0 > currentSize) {
                lb.m("Index must be between 0 and size");
                return null;
            }
            // When key 0 is absent, 0 is written at index 0 ahead of the collected keys and the
            // count grows by one.
            list.b(currentSize + 1);
            int[] elements = list.a;
            if (currentSize != 0) {
                dc.o0(elements, elements, 1, 0, currentSize);
            }
            elements[0] = 0;
            list.b++;
        }
        // A missing config.a is appended at the end, and the sort below moves it into place.
        if (!map.a(config.a)) {
            list.a(config.a);
        }
        // Example: if the scan yields 300 then 100 and config.a is 500, the list goes [300, 100],
        // then [0, 300, 100], then [0, 300, 100, 500], and sorts to [0, 100, 300, 500]. segments
        // still holds only 100 and 300.
        int sortedSize = list.b;
        int[] sorted = list.a;
        if (sortedSize != 0) {
            sorted.getClass();
            Arrays.sort(sorted, 0, sortedSize);
        }
        short duration = config.a;
        lb defaultEasing = pe0.b;
        f13 spec = new f13();
        spec.S = list;
        spec.T = segments;
        spec.U = duration;
        spec.V = defaultEasing;
        spec.W = b13.a;
        float[] emptyValues = b13.b;
        spec.X = emptyValues;
        spec.c0 = emptyValues;
        spec.d0 = emptyValues;
        spec.e0 = b13.c;
        VarHandle.storeStoreFence();
        return spec;
    }
}
