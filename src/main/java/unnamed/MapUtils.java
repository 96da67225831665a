package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's map helpers under one name. */
public final class MapUtils {
    private MapUtils() {
    }

    /** Map.getValue(key); throws when the key is missing. */
    public static Object getValue(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }

    /** Iterable<Pair>.toMap() */
    public static Map toMap(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }

    /** The capacity of a hash map that holds expectedSize entries without growing. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map mapOf(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** mapOf for pairs held as KeyValue; a later key replaces an earlier one. */
    public static Map mapOf(KeyValue[] pairs) {
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** Puts every pair held as KeyValue into map, in order. */
    public static void putAll(Map map, KeyValue[] pairs) {
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }

    /** buildMap's builder: put entries, then build() the read-only map. */
    public static kotlin.collections.builders.MapBuilder builder() {
        return (kotlin.collections.builders.MapBuilder) MapsKt.createMapBuilder();
    }
}
