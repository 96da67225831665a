package unnamed;

import java.util.Arrays;

/**
 * Open-addressing map from Object keys to int values. Each slot has one control byte, packed eight
 * per long: 0x80 empty, 0xFE deleted, 0xFF the sentinel at index mask, and 0..127 a full slot
 * holding the low seven hash bits. A null key hashes as 0.
 */
public final class SwissObjectIntMap {
    public long[] control;
    public Object[] keys;
    public int[] values;
    public int size;
    public int mask;
    /**
     * Empty slots that may still be claimed before the table must be rehashed or grown. Reusing a
     * deleted slot does not use this up.
     */
    public int growthLeft;

    public SwissObjectIntMap(int capacity) {
        control = TableSizes.EMPTY_CONTROL;
        keys = Decoder.EMPTY_ARRAY;
        values = Flags2.EMPTY_INTS;

        if (capacity < 0) {
            Logger2.error("Capacity must be a positive value.");
            // throw null raises a NullPointerException, so a negative capacity ends in an NPE
            // after the log message.
            throw null;
        }

        allocate(TableSizes.capacityFor(capacity));
    }

    public SwissObjectIntMap() {
        this(6);
    }

    /**
     * Returns the slot holding key if present. Otherwise claims a slot and returns its bitwise
     * complement, which is always negative. On a claim, size is already counted but keys and
     * values are not written, so the caller must store them, as putEntry does.
     */
    public final int findOrInsert(Object key) {
        // The hash code is scrambled by a multiply and then the low half is folded into the high
        // half. h1 (bit 7 up) picks the start slot and h2 (low 7 bits) goes into the control byte.
        // find and both rehash loops repeat this exact mix, so all of them must change together.
        int hashCode = (key != null ? key.hashCode() : 0) * -862048943;

        int hash = hashCode;
        hash ^= hash << 16;

        int h1 = hash >>> 7;
        int h2 = hash & 0x7f;
        int mask = this.mask;
        int pos = h1 & mask;
        int stride = 0;

        while (true) {
            // Read the 8 control bytes starting at pos
            long[] ctrl = control;
            int ctrlIndex = pos >> 3;
            int shift = (pos & 7) << 3;
            long bLow = ctrl[ctrlIndex] >>> shift;
            // Java uses only the low six bits of a long shift count, so << 64 would act as << 0.
            // The last term is all ones when shift > 0 and zero when shift is 0, which drops the
            // next word on an aligned pos. E.g. pos 13: word 1 >>> 40 gives bytes 13..15, and word
            // 2 supplies bytes 16..20.
            long bHigh = ctrl[ctrlIndex + 1] << (64 - shift) & (-(long) shift >> 63);
            long group = bLow | bHigh;
            long eq = group ^ (((long) h2) * 0x0101010101010101L);
            // Sets the high bit of each byte equal to h2. The borrow can also flag a byte next to
            // a real match. Such hits are harmless because each one is checked with
            // Objects2.equal.
            long match = (eq - 0x0101010101010101L) & ~eq & 0x8080808080808080L;

            while (match != 0L) {
                // Byte index within the group: trailing zero count divided by 8.
                int bitIndex = Long.numberOfTrailingZeros(match) >> 3;
                int expectedIndex = (pos + bitIndex) & this.mask;
                Object k = keys[expectedIndex];
                if (Objects2.equal(k, key)) {
                    return expectedIndex;
                }
                match &= (match - 1L);
            }

            // Flags bytes with bit 7 set and bit 1 clear, which among control values is only empty
            // (0x80). Deleted and sentinel bytes have bit 1 set. A group with an empty slot ends
            // the probe, since the key cannot lie further on.
            long emptyMask = ~group << 6 & group & 0x8080808080808080L;
            if (emptyMask != 0) {
                // The insertion point may be a deleted slot earlier on the probe path than the
                // empty one just seen. findEmpty returns the first empty or deleted slot from the
                // home position.
                int targetEmpty = findEmpty(h1);
                int ctrlByteAtEmpty = (int) ((control[targetEmpty >> 3] >> ((targetEmpty & 7) << 3)) & 0xFF);

                // Reusing a deleted slot needs no room. Only claiming an empty slot with
                // growthLeft at 0 forces a rehash or resize.
                if (growthLeft == 0 && ctrlByteAtEmpty != 254) {
                    // If size is at most 25/32 of mask, the lack of room comes from deleted slots,
                    // so they are cleared by rehashing in place. A table with mask up to 8 always
                    // grows. E.g. mask 127 rehashes in place while size <= 99.
                    if (mask > 8 && Long.compareUnsigned(size * 32L, mask * 25L) <= 0) {
                        long[] tamw = this.control;
                        int trueCapacity = this.mask;
                        Object[] tpmw = this.keys;
                        int[] tvmw = this.values;
                        int n = (trueCapacity + 7) >> 3;
                        // Per word, full bytes become 0xFE and every other byte becomes 0x80. E.g.
                        // 0x05 -> 0xFE and 0xFE -> 0x80. During this pass 0xFE means a live entry
                        // not yet placed.
                        for (int i = 0; i < n; i++) {
                            long msb = tamw[i] & 0x8080808080808080L;
                            tamw[i] = 0xFEFEFEFEFEFEFEFEL & (~msb + (msb >>> 7));
                        }
                        int total = ControlSlots.controlSlots(tamw);
                        // The pass turned every 0xFF into 0x80. This writes 0xFF back into the top
                        // byte of word total - 1.
                        tamw[total - 1] = (tamw[total - 1] & 0x00FFFFFFFFFFFFFFL) | 0xFF00000000000000L;
                        tamw[total] = tamw[0];
                        int m = 0;
                        while (m != trueCapacity) {
                            int cField = m >> 3;
                            long cGroup = tamw[cField];
                            int cStride = (m & 7) << 3;
                            byte cByte = (byte) ((cGroup >> cStride) & 0xFF);

                            // Empty slot: nothing to place.
                            if (cByte == (byte) 0x80) {
                                ++m;
                            } else if (cByte == (byte) 0xFE) {
                                Object k = tpmw[m];
                                int hCmp = (k != null ? k.hashCode() : 0) * -862048943;
                                int fHash = hCmp;
                                fHash ^= (fHash << 16);
                                int h1c = fHash >>> 7;
                                int tPos = findEmpty(h1c);
                                int oPos = h1c & trueCapacity;

                                // If the new slot falls in the same 8-slot probe group as m,
                                // counted from the home slot oPos, the entry stays put and only
                                // gets its h2 byte back. E.g. trueCapacity 15, oPos 3, m 9, tPos
                                // 5: 6/8 == 2/8 == 0.
                                if ((((tPos - oPos) & trueCapacity) / 8) == (((m - oPos) & trueCapacity) / 8)) {
                                    tamw[m >> 3] = (tamw[m >> 3] & ~(255L << ((m & 7) << 3))) | ((long) (fHash & 127) << ((m & 7) << 3));
                                    tamw[tamw.length - 1] = (tamw[0] & 0x00FFFFFFFFFFFFFFL) | 0x8000000000000000L;
                                    ++m;
                                } else {
                                    long invStride = (long) (255L << ((tPos & 7) << 3));
                                    // Target is empty, so move the entry there and mark m empty.
                                    if ((((tamw[tPos >> 3] >> ((tPos & 7) << 3)) & 0xFF)) == 0x80L) {
                                        tamw[tPos >> 3] = ((long) (fHash & 127) << ((tPos & 7) << 3)) | (~invStride & tamw[tPos >> 3]);
                                        tamw[m >> 3] = ((tamw[m >> 3] & ~(255L << ((m & 7) << 3))) | (0x80L << ((m & 7) << 3)));
                                        tpmw[tPos] = tpmw[m];
                                        tpmw[m] = null;
                                        tvmw[tPos] = tvmw[m];
                                        tvmw[m] = 0;
                                    } else {
                                        // Target holds another unplaced entry (0xFE). Swap them so
                                        // the entry that came in is placed next.
                                        tamw[tPos >> 3] = ((long) (fHash & 127) << ((tPos & 7) << 3)) | (~invStride & tamw[tPos >> 3]);
                                        Object t = tpmw[tPos];
                                        tpmw[tPos] = tpmw[m];
                                        tpmw[m] = t;
                                        int it = tvmw[tPos];
                                        tvmw[tPos] = tvmw[m];
                                        tvmw[m] = it;
                                        // Cancels the ++m below, so slot m is examined again.
                                        --m;
                                    }
                                    tamw[tamw.length - 1] = (tamw[0] & 0x00FFFFFFFFFFFFFFL) | 0x8000000000000000L;
                                    ++m;
                                }
                            } else {
                                ++m;
                            }
                        }
                        // Deleted slots are gone, so the budget is recomputed from the live count.
                        this.growthLeft = TableSizes.growthLeftFor(this.mask) - size;
                    } else {
                        // allocate keeps the unchanged size, so growthLeft already accounts for
                        // the entries copied below. Those copies go into fresh slots without
                        // touching growthLeft.
                        int nextCapacity = TableSizes.nextCapacityFor(this.mask);
                        long[] osc = control;
                        Object[] osp = keys;
                        int[] osv = values;
                        int oldCapacity = this.mask;

                        allocate(nextCapacity);

                        long[] ctrlX = control;
                        Object[] psX = keys;
                        int[] vsX = values;
                        int maskX = this.mask;

                        for (int i = 0; i < oldCapacity; ++i) {
                            long byteI = (osc[i >> 3] >> ((i & 7) << 3)) & 0xFF;
                            // Bytes 0x80 and above are empty, deleted or sentinel. Only 0..127
                            // carry an entry.
                            if (byteI >= 0x80L) {
                                continue;
                            }

                            Object x = osp[i];
                            int hInner = (x != null ? x.hashCode() : 0) * -862048943;
                            int fHashX = hInner;
                            fHashX ^= (fHashX << 16);
                            int hIdx = fHashX >>> 7;
                            int targetX = findEmpty(hIdx);

                            long groupData = (long) (fHashX & 127) << ((targetX & 7) << 3);
                            long mappingMask = (long) (255L << ((targetX & 7) << 3));

                            ctrlX[targetX >> 3] = (ctrlX[targetX >> 3] & ~mappingMask) | groupData;
                            // Index of the cloned copy of this control byte. Slots below 7 land
                            // past the sentinel, e.g. mask 15, slot 2: ((2 - 7) & 15) + 7 = 18.
                            // From slot 7 on, the result is the slot itself.
                            long mirrorMask = ((targetX - 7L) & maskX) + (maskX & 7L);
                            ctrlX[(int) (mirrorMask >> 3)] = (ctrlX[targetX >> 3] & ~mappingMask) | groupData;

                            psX[targetX] = x;
                            vsX[targetX] = osv[i];
                        }
                    }
                    // The arrays changed, so the claim position is looked up again.
                    targetEmpty = findEmpty(h1);
                }

                ++size;
                int gl = growthLeft;
                long[] gc2 = control;
                long[] gc2X = gc2;
                int shiftX = (targetEmpty & 7) << 3;
                long tmpX = gc2X[targetEmpty >> 3];
                long byteMaskX = 255L << shiftX;
                // Only a slot that was empty (0x80) uses up growth room.
                growthLeft = gl - ((int) ((tmpX >> shiftX) & 255) == 128 ? 1 : 0);
                int tMask = this.mask;
                gc2X[targetEmpty >> 3] = (tmpX & ~byteMaskX) | ((long) h2 << shiftX);
                // Also update the cloned control byte past the end of the table
                long mirror = ((targetEmpty - 7L) & tMask) + (tMask & 7L);
                gc2X[(int) (mirror >> 3)] = gc2X[targetEmpty >> 3];
                return ~targetEmpty;
            }
            stride += 8;
            pos = (pos + stride) & mask;
        }
    }

    public final void allocate(int capacity) {
        // Any positive request gets at least 7 slots. A request of 0 keeps
        // TableSizes.EMPTY_CONTROL.
        int newSize = capacity > 0 ? Math.max(7, TableSizes.roundUpPow2(capacity)) : 0;
        mask = newSize;
        // Room for the slots, the sentinel and the cloned bytes in whole words. E.g. newSize 7
        // gives (22 & ~7) >> 3 = 2 words, 16 bytes.
        control = newSize == 0 ? TableSizes.EMPTY_CONTROL : new long[(int) ((newSize + 15 & ~7) >> 3)];
        if (newSize != 0) {
            // -9187201950435737472L is 0x8080808080808080, so every byte starts empty.
            Arrays.fill(control, 0, newSize + 15 >> 3, -9187201950435737472L);
        }

        int lastBlock = newSize >> 3;
        // Byte newSize becomes the 0xFF sentinel. findEmpty never returns it, because it accepts
        // only bytes with bit 0 clear.
        control[lastBlock] = (control[lastBlock] & ~(255L << ((newSize & 7) << 3))) | (255L << ((newSize & 7) << 3));

        growthLeft = TableSizes.growthLeftFor(mask) - size;
        keys = new Object[newSize];
        values = new int[newSize];
    }

    /**
     * Returns the slot holding key, or -1 once the probe reaches a group with an empty slot.
     * Deleted slots do not stop the probe.
     */
    public final int find(Object key) {
        int hashCode = (key != null ? key.hashCode() : 0);
        hashCode *= (-862048943);

        int fHashC = hashCode;
        fHashC ^= (fHashC << 16);

        int h2 = fHashC & 127;
        int maskC = mask;
        int h1Val = fHashC >>> 7;

        int stride = 0;

        while (true) {
            int pos = h1Val & maskC;
            int ctrlIndex = pos >> 3;
            int shift = (pos & 7) << 3;
            long bLow = control[ctrlIndex] >>> shift;
            long bHigh = control[ctrlIndex + 1] << (64 - shift) & (-(long) shift >> 63);
            long group = bLow | bHigh;
            long eq = group ^ (((long) h2) * 0x0101010101010101L);
            long match = (eq - 0x0101010101010101L) & ~eq & 0x8080808080808080L;

            while (match != 0L) {
                int bitIndex = Long.numberOfTrailingZeros(match) >> 3;
                int actualPos = (pos + bitIndex) & maskC;
                if (Objects2.equal(keys[actualPos], key)) {
                    return actualPos;
                }
                match &= (match - 1L);
            }

            long emptyMask = ~group << 6 & group & 0x8080808080808080L;
            if (emptyMask != 0) {
                return -1;
            }

            stride += 8;
            h1Val = (pos + stride);
        }
    }

    public final void putEntry(int value, Object key) {
        int pos = findOrInsert(key);
        if (pos < 0) {
            pos = ~pos;
        }

        keys[pos] = key;
        values[pos] = value;
    }

    /**
     * pos must be a full slot, e.g. a result of find. Marking it deleted rather than empty keeps
     * probes going for keys stored past it.
     */
    public final void erase(int pos) {
        --size;
        long[] ctrl = control;
        int tMask = mask;
        int ctrlIndex = pos >> 3;
        int j = (pos & 7) << 3;
        ctrl[((pos - 7) & tMask) + (tMask & 7) >> 3] = ctrl[ctrlIndex] = (ctrl[ctrlIndex] & ~(255L << j)) | (254L << j);
        keys[pos] = null;
    }

    public final int findEmpty(int h1) {
        int mask = this.mask;
        int pos = h1 & mask;
        int stride = 0;

        while (true) {
            long[] c = control;
            long[] cX = c;
            int ctrlIndex = pos >> 3;
            int sh = (pos & 7) << 3;
            long bLow = cX[ctrlIndex] >>> sh;
            long bHigh = cX[ctrlIndex + 1] << (64 - sh);
            long group = (bLow | (bHigh & (-(long) sh >> 63)));
            if ((group & ~group << 7 & 0x8080808080808080L) != 0L) {
                return (pos + (Long.numberOfTrailingZeros(group & ~group << 7 & 0x8080808080808080L) >> 3)) & mask;
            }
            stride += 8;
            pos = (pos + stride) & mask;
        }
    }

    @Override
    public final int hashCode() {
        int sum = 0;
        Object[] arr = keys;
        int[] vals = values;
        long[] ctrl = control;
        int last = ctrl.length - 2;
        if (last >= 0) {
            for (int i = 0; ; i++) {
                long group = ctrl[i];
                // limit is 8 for every word before last and 7 for last, whose top byte is skipped.
                // E.g. i == last gives ~0 >>> 31 = 1.
                int limit = 8 - (~(i - last) >>> 31);
                // Skips a word whose eight bytes are all empty or deleted.
                if ((group & ~group << 7 & 0x8080808080808080L) != -9187201950435737472L) {
                    for (int j = 0; j < limit; j++) {
                        int br = (int) (0xFFL & group);
                        int slot = (i << 3) + j;
                        if (br < 128) {
                            Object k = arr[slot];
                            int v = vals[slot];
                            int h1 = (k != null ? k.hashCode() : 0);
                            int h2 = Integer.hashCode(v);
                            // Summing per-entry hashes makes the result independent of slot order,
                            // so equal maps hash alike at any capacity.
                            sum += h1 ^ h2;
                        }
                        group >>= 8;
                    }
                    if (limit != 8)
                        break;
                } else {
                    if (i == last)
                        break;
                }
            }
        }
        return sum;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SwissObjectIntMap))
            return false;

        SwissObjectIntMap other = (SwissObjectIntMap) o;
        // The loop only checks that every entry here is in other. With equal sizes, that implies
        // the reverse.
        if (other.size != size)
            return false;

        Object[] arr = keys;
        int[] vals = values;
        long[] ctrl = control;
        int last = ctrl.length - 2;
        if (last >= 0) {
            for (int i = 0; ; i++) {
                long group = ctrl[i];
                int limit = 8 - (~(i - last) >>> 31);
                if ((group & ~group << 7 & 0x8080808080808080L) != -9187201950435737472L) {
                    for (int j = 0; j < limit; j++) {
                        int br = (int) (0xFFL & group);
                        int slot = (i << 3) + j;
                        if (br < 128) {
                            Object k = arr[slot];
                            int v = vals[slot];
                            int otherSlot = other.find(k);
                            if (otherSlot < 0 || v != other.values[otherSlot])
                                return false;
                        }
                        group >>= 8;
                    }
                    if (limit != 8)
                        return true;
                } else {
                    if (i == last)
                        return true;
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        if (size == 0)
            return "{}";
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        Object[] arr = keys;
        int[] vals = values;
        long[] ctrl = control;
        int actualSize = 0;
        int last = ctrl.length - 2;
        if (last >= 0) {
            int i = 0;
            for (; ; i++) {
                long group = ctrl[i];
                int limit = 8 - (~(i - last) >>> 31);
                if ((group & ~group << 7 & 0x8080808080808080L) != -9187201950435737472L) {
                    for (int j = 0; j < limit; j++) {
                        int br = (int) (0xFFL & group);
                        int slot = (i << 3) + j;
                        if (br < 128) {
                            Object k = arr[slot];
                            int v = vals[slot];
                            // A map holding itself as a key prints (this) instead of recursing
                            // into its own toString.
                            if (k == this)
                                k = "(this)";
                            sb.append(k).append("=").append(v);
                            ++actualSize;
                            if (actualSize < size)
                                sb.append(", ");
                        }
                        group >>= 8;
                    }
                    if (limit != 8)
                        break;
                } else {
                    if (i == last)
                        break;
                }
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
