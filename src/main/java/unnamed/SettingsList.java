/*
 * Serializable wrapper of a string list: the nested serializer describes one field, "values", as a
 * list of strings. It builds instances from decoded values and reads them back out for encoding.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** The setting keys the host lists for its guests (message 2). */
public final class SettingsList {
    public static final KSerializer<SettingsList> SERIALIZER = (KSerializer) new Serializer();
    public List values;

    static final class Serializer extends ModelSerializer {
        Serializer() {
            super("com.brariria.app.session.SettingsList", 1, "values");
        }

        @Override
        public final KSerializer[] children() {
            return new KSerializer[]{BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            SettingsList list = new SettingsList();
            // v[0] is the decoded list for "values", the only slot since the constructor declares
            // one element; seen is not read.
            list.values = (List) v[0];
            return list;
        }

        @Override
        public final Object[] values(Object value) {
            return new Object[]{((SettingsList) value).values};
        }
    }
}
