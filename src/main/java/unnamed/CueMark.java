/*
 * A value type pairing an integer pad with a float time. Its serializer maps the two fields to and
 * from an object array in declared order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class CueMark {
    public static final Serializer Companion = new Serializer();
    public int pad;
    public float at;

    @Override
    public final String toString() {
        return "CueMark(pad=" + this.pad + ", at=" + this.at + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is pad times 31 plus the float hash of at, so pad 1 with at 0f gives 31 + 0 =
        // 31.
        return Float.hashCode(this.at) + (Integer.hashCode(this.pad) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CueMark)) {
            return false;
        }
        CueMark cueMark = (CueMark) obj;
        if (this.pad != cueMark.pad) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f apart, which matches
        // Float.hashCode.
        return Float.compare(this.at, cueMark.at) == 0;
    }

    public static final class Serializer extends ModelSerializer {
        Serializer() {
            // The superclass gets a serial name, a 3 and the field names in the order that
            // children() and values() use.
            super("com.brariria.console.Cue", 3, "pad", "at");
        }

        @Override
        public final KSerializer[] children() {
            return new KSerializer[]{IntSerializer.INSTANCE, FloatSerializer.INSTANCE};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            CueMark cue = new CueMark();
            // Slot 0 must hold an Integer and slot 1 a Float, matching children(); a null slot
            // fails when it is unboxed.
            cue.pad = (Integer) v[0];
            cue.at = (Float) v[1];
            return cue;
        }

        @Override
        public final Object[] values(Object value) {
            return new Object[]{((CueMark) value).pad, ((CueMark) value).at};
        }
    }
}
