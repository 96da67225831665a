/*
 * Maps HandoverStatus to and from five ordered fields for kotlinx.serialization. children gives
 * each field's serializer. values lists an object's fields in that same order. build casts a
 * decoded value array back into a new HandoverStatus.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** HandoverStatus's serializer: to, name, phase, progress and an optional message. */
public final class StatusSerializer extends ModelSerializer {
    public static final StatusSerializer INSTANCE = new StatusSerializer();

    StatusSerializer() {
        // The order of the names fixes indexes 0 to 4, and children, build and values all use
        // those indexes.
        super("com.brariria.app.session.HandoverStatus", 15, "to", "name", "phase", "progress", "message");
    }

    @Override
    public final KSerializer[] children() {
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE,
                EnumsKt.createSimpleEnumSerializer("com.brariria.app.session.HandoverPhase", HandoverPhase.values()),
                FloatSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object build(Object[] v, int seen) {
        HandoverStatus s = new HandoverStatus();
        s.to = (Integer) v[0];
        s.name = (String) v[1];
        s.phase = (HandoverPhase) v[2];
        s.progress = (Float) v[3];
        // message is the only field whose child serializer accepts null, so it may be null here.
        s.message = (String) v[4];
        return s;
    }

    @Override
    public final Object[] values(Object value) {
        HandoverStatus s = (HandoverStatus) value;
        return new Object[]{s.to, s.name, s.phase, s.progress, s.message};
    }
}
