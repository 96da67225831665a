/*
 * Holds the list a set's tracks request returns, and its serializer, which maps the one serial
 * field "tracks" to sets.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Body of GET /api/sets/{key}: the set's tracks.
 */
public final class SetsResponse {
    public static final Serializer Companion = new Serializer();
    public List sets;

    public static final class Serializer extends ModelSerializer {
        Serializer() {
            super("com.brariria.console.SetTracks", 1, "tracks");
        }

        @Override
        public final KSerializer[] children() {
            return new KSerializer[]{BuiltinSerializersKt.ListSerializer(PageRequest.Companion)};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            SetsResponse response = new SetsResponse();
            // Index 0 matches the single element name "tracks" and children()[0], a list of
            // PageRequest; the seen mask is not read.
            response.sets = (List) v[0];
            return response;
        }

        @Override
        public final Object[] values(Object value) {
            return new Object[]{((SetsResponse) value).sets};
        }
    }
}
