/*
 * Holds string-keyed values from two sources: constantsMap holds lists of stored values, and
 * dynamicMap holds getter functions added through register. snapshot merges both into a new
 * HashMap, invoking each getter and checking non-null results with the validator. poll takes
 * stored values one at a time, and only from constantsMap. Both tables are read by walking their
 * key, value and metadata arrays directly.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ValueRegistry implements KeyedRegistry {
    /**
     * Decides whether a produced value is accepted; snapshot throws IllegalStateException for any
     * non-null getter result it rejects.
     */
    public Function1 validator;
    /**
     * Lists of stored values per key; poll consumes them and snapshot copies them. May be null.
     */
    public ValueTable constantsMap;
    /**
     * Created on the first register call. It maps each key to the list of getters registered under
     * it.
     */
    public ValueTable dynamicMap;

    @Override
    public final RegistrationHandle register(String key, Function0 valueGetter) {
        // The loop only looks for one non-whitespace character. The key is stored as given,
        // without trimming, and a key with no such character fails.
        int length = key.length();
        for (int i = 0; i < length; i++) {
            if (!CharUtil.isWhitespace(key.charAt(i))) {
                ValueTable valueTable = dynamicMap;
                if (valueTable == null) {
                    long[] emptyMetadata = ScatterDefaults.emptyGroup;
                    valueTable = new ValueTable();
                    dynamicMap = valueTable;
                }
                // Registering the same key again appends another getter rather than replacing the
                // first, which changes the shape snapshot reports for that key.
                Object list = valueTable.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    valueTable.set(key, list);
                }
                ((List) list).add(valueGetter);
                // The returned handle records the table, the key and the getter, tagged 18.
                TransformHolder handle = new TransformHolder((byte) 18, false);
                handle.first = valueTable;
                handle.second = key;
                handle.third = valueGetter;
                VarHandle.storeStoreFence();
                return handle;
            }
        }
        Preconditions.fail("Registered key is empty or blank");
        return null;
    }

    @Override
    public final boolean validate(Object value) {
        return (Boolean) validator.invoke(value);
    }

    @Override
    public final Map snapshot() {
        ValueTable valueTable = constantsMap;
        // With neither table present, the shared empty map is returned instead of a new HashMap.
        if (valueTable == null && dynamicMap == null) {
            return EmptyMap.INSTANCE;
        }
        int constantsSize = valueTable != null ? valueTable.size : 0;
        ValueTable dynamicTable = dynamicMap;
        int dynamicSize = dynamicTable != null ? dynamicTable.size : 0;
        // Sized for both tables together. A key present in both ends up with the dynamic result,
        // because that entry is written second.
        Map hashMap = new HashMap<>(constantsSize + dynamicSize);
        if (valueTable != null) {
            Object[] keys = valueTable.keys;
            Object[] values = valueTable.values;
            long[] metadata = valueTable.metadata;
            // Each long in metadata holds eight one-byte slot flags, and lastGroup is the last
            // group index scanned. Metadata shorter than two longs means nothing is scanned.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // Skip groups in which no slot is occupied
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // Groups before the last one scan 8 slots; for the last group the
                        // expression yields 7, and the loop stops after it. Example with lastGroup
                        // 2: group 0 gives ~(-2) = 1, shifted to 0, so 8; group 2 gives ~0 = -1,
                        // shifted to 1, so 7.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A flag byte below 128 marks an occupied slot, and index = group * 8
                            // + slot, so group 1 slot 3 is 11. Shifting right by 8 brings the next
                            // slot's byte into the low position.
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                // Constant lists are put as the same list objects.
                                List list = (List) values[index];
                                hashMap.put((String) key, list);
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        ValueTable providers = dynamicMap;
        if (providers != null) {
            Object[] keys = providers.keys;
            Object[] values = providers.values;
            long[] metadata = providers.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object keyObject = keys[index];
                                List list2 = (List) values[index];
                                String key = (String) keyObject;
                                // A single getter yields a one-element list, and a null result
                                // leaves the key out entirely. With several getters every result
                                // is kept, nulls included, so the list length matches the getter
                                // count.
                                if (list2.size() == 1) {
                                    Object value = ((Function0) list2.get(0)).invoke();
                                    if (value != null) {
                                        if (!validate(value)) {
                                            String message = ErrorMessages.unsupportedValue(value);
                                            throw new IllegalStateException(message.toString());
                                        }
                                        hashMap.put(key, CollectionsKt.listOf(value));
                                    }
                                } else {
                                    int size = list2.size();
                                    ArrayList collected = new ArrayList<>(size);
                                    for (int i = 0; i < size; i++) {
                                        Object value = ((Function0) list2.get(i)).invoke();
                                        if (value != null && !validate(value)) {
                                            String message = ErrorMessages.unsupportedValue(value);
                                            throw new IllegalStateException(message.toString());
                                        }
                                        collected.add(value);
                                    }
                                    hashMap.put(key, collected);
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        return hashMap;
    }

    @Override
    public final Object poll(String key) {
        // Only constantsMap is consulted; dynamic getters are never polled.
        ValueTable map = constantsMap;
        List list;
        if (map != null) {
            list = (List) map.remove(key);
        } else {
            list = null;
        }
        // An absent key or an empty list gives null, and the empty list is removed without being
        // put back.
        if (list != null && !list.isEmpty()) {
            // Example: [a, b, c] returns a and leaves [b, c] under the key. A one-element list
            // returns its value and leaves the key removed.
            if (list.size() > 1 && map != null) {
                // Put the remaining values back for later polls of the same key
                List rest = list.subList(1, list.size());
                // A negative result from findInsertIndex is turned into a slot index by -index -
                // 1. The key and the rest of the list are then written straight into that slot of
                // the arrays.
                int index2 = map.findInsertIndex(key);
                if (index2 < 0) {
                    index2 = -index2 - 1;
                }
                Object[] objArr2 = map.values;
                map.keys[index2] = key;
                objArr2[index2] = rest;
            }
            return list.get(0);
        }
        return null;
    }
}
