/*
 * Open-addressing map from int keys to objects, kept as parallel keys and values arrays plus
 * control bytes packed eight per long in groups. A slot is full when its control byte has the top
 * bit clear, and that byte then holds the low seven bits of the key's hash, so a lookup tests
 * eight slots at once with bit arithmetic before comparing real keys. containsKey and get share
 * one probe loop; equals, hashCode and toString walk the full slots word by word. Nothing in this
 * class writes the fields; it only reads them.
 */
package unnamed;

public abstract class IntHashMap {
    /**
     * Slot i holds keys[i] and values[i]; both mean something only where control byte i marks the
     * slot full.
     */
    public int[] keys;
    public Object[] values;
    /**
     * Control bytes, eight per long, lowest byte for the lowest slot; a lookup also reads the
     * following long because a group can straddle two words.
     */
    public long[] groups;
    /**
     * Every slot index is ANDed with this to wrap a probe back into range.
     */
    public int mask;
    /**
     * Entry count; equals compares it first and toString uses it to decide where separators go.
     */
    public int size;

    public final boolean containsKey(int key) {
        // Multiplies the key, then XORs the low half into the high half; the low seven bits become
        // the tag stored in the control byte and the bits above them pick the starting slot.
        int hashValue = Integer.hashCode(key) * -862048943;
        int hash = hashValue ^ hashValue << 16;
        int hashLow = hash & 0x7f;
        int mask = this.mask;
        int nextGroupIdx = hash >>> 7 & mask;
        int probeDistance = 0;
        // Probe the 8-slot control groups until the key or an empty slot is found
        while (true) {
            long[] groups = this.groups;
            int wordIndex = nextGroupIdx >> 3;
            int shift = (nextGroupIdx & 7) << 3;
            long lowPart = groups[wordIndex] >>> shift;
            // Gathers eight control bytes starting at slot nextGroupIdx even when it is not a
            // multiple of 8, e.g. slot 10 takes bytes 2 to 7 of groups[1] and bytes 0 to 1 of
            // groups[2]. The mask -(long)shift >> 63 is all ones for a nonzero shift and zero for
            // shift 0, because a Java shift by 64 acts as a shift by 0 and would otherwise OR in
            // the whole next word.
            long group = groups[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | lowPart;
            // Multiplying by the constant equal to 0x0101010101010101 copies the tag into all
            // eight bytes, so the XOR is zero exactly in the bytes whose control byte equals the
            // tag.
            long matched = hashLow * 72340172838076673L ^ group;
            // Sets the top bit of each zero byte; an extra hit from borrow carry does no harm
            // because every candidate's key is still compared.
            long match = ~matched & matched - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int chainIndex;
                if (match != 0L) {
                    // Trailing zeros divided by 8 give the byte position of the lowest candidate,
                    // which is added to the group start and wrapped by mask.
                    chainIndex = (Long.numberOfTrailingZeros(match) >> 3) + nextGroupIdx & mask;
                    if (keys[chainIndex] != key) {
                        // Wrong key: clear the lowest candidate bit and try the next one.
                        match &= match - 1L;
                        continue;
                    }
                } else {
                    // No candidates left: a control byte in this group with the top bit set and
                    // bit 1 clear ends the probe, and the key is reported absent.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeDistance += 8;
                        // Each round steps further by 8 more than the last, e.g. from slot 3 with
                        // mask 63 the probe visits 11, then 27, then 51.
                        nextGroupIdx = nextGroupIdx + probeDistance & mask;
                        break;
                    }
                    chainIndex = -1;
                }
                // A real slot index means found; -1 marks a miss.
                return chainIndex >= 0;
            }
        }
    }

    /**
     * Runs the same probe as containsKey; a stored value may itself be null, so a null result does
     * not prove the key is absent.
     */
    public final Object get(int key) {
        int hashValue = Integer.hashCode(key) * -862048943;
        int hash = hashValue ^ hashValue << 16;
        int hashLow = hash & 0x7f;
        int mask = this.mask;
        int nextGroupIdx = hash >>> 7 & mask;
        int probeDistance = 0;
        // Probe the 8-slot control groups until the key or an empty slot is found
        while (true) {
            long[] groups = this.groups;
            int wordIndex = nextGroupIdx >> 3;
            int shift = (nextGroupIdx & 7) << 3;
            long lowPart = groups[wordIndex] >>> shift;
            long group = groups[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | lowPart;
            long matched = hashLow * 72340172838076673L ^ group;
            long match = ~matched & matched - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int chainIndex;
                if (match != 0L) {
                    chainIndex = (Long.numberOfTrailingZeros(match) >> 3) + nextGroupIdx & mask;
                    if (keys[chainIndex] != key) {
                        match &= match - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeDistance += 8;
                        nextGroupIdx = nextGroupIdx + probeDistance & mask;
                        break;
                    }
                    chainIndex = -1;
                }
                if (chainIndex >= 0) {
                    return values[chainIndex];
                }
                return null;
            }
        }
    }

    /**
     * Sizes must match and every full slot here must find an equal value under the same key in the
     * other map; with equal sizes, this one-way check is enough for equality in both directions.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntHashMap)) {
            return false;
        }
        IntHashMap otherMap = (IntHashMap) other;
        if (otherMap.size != size) {
            return false;
        }
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] groups = this.groups;
        // Scans longs 0 through groups.length - 2; with fewer than two longs nothing is scanned
        // and the maps count as equal.
        int lastGroup = groups.length - 2;
        if (lastGroup >= 0) {
            int j = 0;
            while (true) {
                long group = groups[j];
                // Skip groups without any occupied slot
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // Eight slots per word except the last scanned word, which gets seven: ~(j -
                    // lastGroup) >>> 31 is 0 while j < lastGroup and 1 when j equals lastGroup, so
                    // lastGroup 2 gives 8, 8 and 7.
                    int slotCount = 8 - (~(j - lastGroup) >>> 31);
                    for (int i1 = 0; i1 < slotCount; i1++) {
                        // A clear top bit in the lowest remaining byte marks a full slot; the
                        // group shifts right by 8 after every slot.
                        if ((0xffL & group) < 128L) {
                            int index = (j << 3) + i1;
                            int k = keys[index];
                            Object v = values[index];
                            if (v == null) {
                                // A null value matches only when the other map holds the key with
                                // a null value; get alone cannot tell that from a missing key, so
                                // containsKey is also called.
                                if (otherMap.get(k) != null || !otherMap.containsKey(k)) {
                                    return false;
                                }
                            } else if (!v.equals(otherMap.get(k))) {
                                return false;
                            }
                        }
                        group >>= 8;
                    }
                    // Only the last scanned word has fewer than eight slots, so finishing it ends
                    // the scan.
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
        return true;
    }

    /**
     * Adds value hash XOR key hash over the full slots; because addition ignores order, equal maps
     * with different slot layouts hash the same, e.g. {1=a} gives a.hashCode() ^ 1, and a null
     * value contributes only its key.
     */
    @Override
    public final int hashCode() {
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] groups = this.groups;
        int lastGroup = groups.length - 2;
        if (lastGroup >= 0) {
            int i = 0;
            int sum = 0;
            while (true) {
                long group = groups[i];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(i - lastGroup) >>> 31);
                    for (int idx = 0; idx < slotCount; idx++) {
                        if ((0xffL & group) < 128L) {
                            int index = (i << 3) + idx;
                            int k = keys[index];
                            Object v = values[index];
                            int keyHash = Integer.hashCode(k);
                            sum += (v != null ? v.hashCode() : 0) ^ keyHash;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        return sum;
                    }
                }
                if (i == lastGroup) {
                    return sum;
                }
                i++;
            }
        }
        return 0;
    }

    /**
     * Writes entries in slot order as {1=x, 2=y}; a value that is this map prints as (this) so the
     * call cannot recurse forever, and counting against size decides whether a comma follows.
     */
    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] groups = this.groups;
        int lastGroup = groups.length - 2;
        if (lastGroup >= 0) {
            int j = 0;
            int count = 0;
            while (true) {
                long group = groups[j];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(j - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & group) < 128L) {
                            int index = (j << 3) + slot;
                            int k = keys[index];
                            Object v = values[index];
                            sb.append(k);
                            sb.append("=");
                            if (v == this) {
                                v = "(this)";
                            }
                            sb.append(v);
                            count++;
                            if (count < size) {
                                sb.append(", ");
                            }
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (j == lastGroup) {
                    break;
                }
                j++;
            }
        }
        return sb.append('}').toString();
    }
}
