/*
 * Wraps a list of strings in a serializable message. The nested serializer maps its one field,
 * value, to a single element encoded as a list of strings, and rebuilds the object from the
 * decoded element array.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** Message 4 of a set: the list the host shares with its guests (a guest keeps it in messageFlow). */
public final class SharedState {
    private static final KSerializer<SharedState> SERIALIZER = (KSerializer) new Serializer();
    public List<String> value;

    public static KSerializer<SharedState> serializer() {
        return SERIALIZER;
    }

    static final class Serializer extends ModelSerializer {
        Serializer() {
            // The 1 is the element count; it must agree with the one name given and with the
            // lengths of the arrays that children and values return.
            super("com.brariria.app.session.SharedState", 1, "value");
        }

        @Override
        public final KSerializer[] children() {
            // Index 0 here lines up with v[0] in build and index 0 in values, so the three must
            // change together.
            return new KSerializer[]{BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            SharedState s = new SharedState();
            s.value = (List<String>) v[0];
            return s;
        }

        @Override
        public final Object[] values(Object value) {
            // Returns the element values in the same order children lists their serializers.
            return new Object[]{((SharedState) value).value};
        }
    }
}
