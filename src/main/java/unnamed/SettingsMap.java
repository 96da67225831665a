/*
 * Carries the host's shared settings as a guest receives them, and serializes them as eight named
 * fields. The nested serializer lists the element names in constructor order. children gives each
 * slot's serializer, build turns the decoded slots into a SettingsMap, and values returns the
 * fields in the same order for encoding. The names and all three methods therefore have to change
 * together.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** The host's shared settings as a guest last received them: float, text and flag values by key. */
public final class SettingsMap {
    public static final KSerializer<SettingsMap> SERIALIZER = (KSerializer) new Serializer();
    public final Map floats;
    public final Map strings;
    public final Map flags;
    public final String name;
    public final boolean loading;
    public final boolean enabled;
    public final String error;
    public final boolean changed;

    public SettingsMap(Map floats, Map strings, Map flags, String name, boolean loading, boolean enabled, String error, boolean changed) {
        this.floats = floats;
        this.strings = strings;
        this.flags = flags;
        this.name = name;
        this.loading = loading;
        this.enabled = enabled;
        this.error = error;
        this.changed = changed;
    }

    /** Message 3 of a set; the maps and the name are required, the flags default to false. */
    static final class Serializer extends ModelSerializer {
        Serializer() {
            super("com.brariria.app.session.SettingsMap", 15, "floats", "strings", "flags", "name", "loading", "enabled",
                    "error", "changed");
        }

        @Override
        public final KSerializer[] children() {
            // Slots 3 and 6, name and error, accept null; the three maps have string keys with
            // float, string and boolean values.
            return new KSerializer[]{BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, FloatSerializer.INSTANCE),
                    BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE),
                    BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            // Boolean.TRUE.equals turns a null flag slot into false instead of failing on
            // unboxing, so v[4] null gives loading false; maps and strings are cast as they come
            // and may be null.
            return new SettingsMap((Map) v[0], (Map) v[1], (Map) v[2], (String) v[3], Boolean.TRUE.equals(v[4]),
                    Boolean.TRUE.equals(v[5]), (String) v[6], Boolean.TRUE.equals(v[7]));
        }

        @Override
        public final Object[] values(Object value) {
            SettingsMap m = (SettingsMap) value;
            // The booleans are boxed into the same positions that build reads them from.
            return new Object[]{m.floats, m.strings, m.flags, m.name, m.loading, m.enabled, m.error, m.changed};
        }
    }
}
