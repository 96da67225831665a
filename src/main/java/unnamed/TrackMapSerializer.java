package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class TrackMapSerializer extends ModelSerializer {
    public static final TrackMapSerializer INSTANCE = new TrackMapSerializer();

    private TrackMapSerializer() {
        super("com.brariria.console.TrackMap", 3, "version", "beats");
    }

    @Override
    public final KSerializer[] children() {
        return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.ListSerializer(DoubleSerializer.INSTANCE)};
    }

    @Override
    public final Object build(Object[] v, int seen) {
        TrackMap map = new TrackMap();
        map.version = (Integer) v[0];
        map.beats = (List) v[1];
        return map;
    }

    @Override
    public final Object[] values(Object value) {
        return new Object[]{((TrackMap) value).version, ((TrackMap) value).beats};
    }
}
