/*
 * Describes TrackMap to kotlinx.serialization through ModelSerializer. The constructor names
 * twelve fields in order. children gives each field's serializer at the same index. build turns
 * decoded values into a TrackMap, and values turns a TrackMap back into an array in that order.
 * All of these must keep the same order, because index i means the same field in each.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class TrackMapSerializer extends ModelSerializer {
    public static final TrackMapSerializer INSTANCE = new TrackMapSerializer();

    private TrackMapSerializer() {
        super("com.brariria.console.TrackMap", 1, "version", "startBeat", "endBeat", "count", "tempos", "energies", "keys",
                "loudness", "speeds", "options", "hashes", "grid");
    }

    @Override
    public final KSerializer[] children() {
        // One list-of-doubles serializer is shared by the five per-beat lists, and one
        // list-of-ints serializer by options and hashes.
        KSerializer numbers = BuiltinSerializersKt.ListSerializer(DoubleSerializer.INSTANCE);
        KSerializer flags = BuiltinSerializersKt.ListSerializer(IntSerializer.INSTANCE);
        return new KSerializer[]{IntSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, IntSerializer.INSTANCE,
                numbers, numbers, numbers, numbers, numbers, flags, flags, BuiltinSerializersKt.getNullable(GridMap.Serializer.INSTANCE)};
    }

    // Absent lists are empty, an absent count and beats 0 and an absent grid null.
    @Override
    public final Object build(Object[] v, int seen) {
        TrackMap map = new TrackMap();
        // version is unboxed without a null check, so v[0] must be present.
        map.version = (Integer) v[0];
        map.startBeat = v[1] != null ? (Double) v[1] : 0.0;
        map.endBeat = v[2] != null ? (Double) v[2] : 0.0;
        map.count = v[3] != null ? (Integer) v[3] : 0;
        map.tempos = v[4] != null ? (List) v[4] : List.of();
        map.energies = v[5] != null ? (List) v[5] : List.of();
        map.keys = v[6] != null ? (List) v[6] : List.of();
        map.loudness = v[7] != null ? (List) v[7] : List.of();
        map.speeds = v[8] != null ? (List) v[8] : List.of();
        map.options = v[9] != null ? (List) v[9] : List.of();
        map.hashes = v[10] != null ? (List) v[10] : List.of();
        // A null grid stays null, matching the nullable serializer at index 11 of children.
        map.grid = (GridMap) v[11];
        return map;
    }

    @Override
    public final Object[] values(Object value) {
        TrackMap m = (TrackMap) value;
        return new Object[]{m.version, m.startBeat, m.endBeat, m.count, m.tempos, m.energies, m.keys, m.loudness, m.speeds,
                m.options, m.hashes, m.grid};
    }
}
