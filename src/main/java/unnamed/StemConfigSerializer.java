/*
 * Serializes StemConfig as three ordered fields: count, scale, and entries as a list of strings.
 * build turns a decoded value array into a StemConfig, and values does the reverse.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class StemConfigSerializer extends ModelSerializer {
    public static final StemConfigSerializer INSTANCE = new StemConfigSerializer();

    private StemConfigSerializer() {
        // The order of the names fixes indexes 0, 1 and 2, which children, build and values share.
        super("com.brariria.app.StemConfig", 3, "count", "scale", "entries");
    }

    @Override
    public final KSerializer[] children() {
        return new KSerializer[]{IntSerializer.INSTANCE, FloatSerializer.INSTANCE, BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object build(Object[] v, int seen) {
        StemConfig config = new StemConfig();
        config.count = (Integer) v[0];
        config.scale = (Float) v[1];
        // A missing entries value becomes an empty list, so entries is never null after build.
        config.entries = v[2] == null ? CollectionsKt.emptyList() : (List) v[2];
        return config;
    }

    @Override
    public final Object[] values(Object value) {
        StemConfig config = (StemConfig) value;
        return new Object[]{config.count, config.scale, config.entries};
    }
}
