/*
 * Holds a track map's grid, and its nested Serializer lets ModelSerializer encode and decode it.
 * children gives one element serializer per field. values reads the four lists out in field order,
 * and build makes a GridMap from decoded values in that same order.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;

/** The four flag rows of a track map's grid, one value per beat each. */
public final class GridMap {
    public List first;
    public List second;
    public List third;
    public List fourth;

    static final class Serializer extends ModelSerializer {
        static final Serializer INSTANCE = new Serializer();

        private Serializer() {
            // The field names are listed in index order. children, values and build must all use
            // this same order, or rows will land in the wrong field.
            super("com.brariria.console.GridMap", 15, "first", "second", "third", "fourth");
        }

        @Override
        public final KSerializer[] children() {
            // One list-of-int serializer is made and shared by all four rows.
            KSerializer row = BuiltinSerializersKt.ListSerializer(IntSerializer.INSTANCE);
            return new KSerializer[]{row, row, row, row};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            GridMap grid = new GridMap();
            grid.first = (List) v[0];
            grid.second = (List) v[1];
            grid.third = (List) v[2];
            grid.fourth = (List) v[3];
            return grid;
        }

        @Override
        public final Object[] values(Object value) {
            GridMap grid = (GridMap) value;
            return new Object[]{grid.first, grid.second, grid.third, grid.fourth};
        }
    }
}
