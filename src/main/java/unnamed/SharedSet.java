/*
 * A serializable pair of a SetSummary and an optional list of track ids, with Companion acting as
 * its serializer. children gives the element serializers by index, build assembles an instance
 * from decoded values in that same index order, and values takes an instance apart in that order.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class SharedSet {
    public static final Companion Companion = new Companion();
    public static final ValueSupplier[] childSerializers;

    static {
        // Slot 0 is null because children gives the summary serializer directly. Slot 1 is created
        // lazily in PUBLICATION mode, so concurrent first uses may each build one, but only one
        // value is kept.
        childSerializers = new ValueSupplier[]{
                null,
                AbstractPad.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory((byte) 5))
        };
    }

    public SetSummary summary;
    public List trackIds;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharedSet)) {
            return false;
        }
        SharedSet that = (SharedSet) other;
        if (!Objects2.areEqual(this.summary, that.summary)) {
            return false;
        }
        return Objects2.areEqual(this.trackIds, that.trackIds);
    }

    @Override
    public final int hashCode() {
        // summary must be non-null here, while a null trackIds adds 0.
        int result = summary.hashCode();
        result = 31 * result;
        List ids = trackIds;
        return result + (ids == null ? 0 : ids.hashCode());
    }

    @Override
    public final String toString() {
        SetSummary s = summary;
        List ids = trackIds;
        return "SharedSet(summary=" + s + ", trackIds=" + ids + ")";
    }

    /** SharedSet's serializer: summary (required) and trackIds (null when absent). */
    public static final class Companion extends ModelSerializer {
        Companion() {
            super("com.brariria.app.session.SharedSet", 1, "summary", "trackIds");
        }

        @Override
        public final KSerializer[] children() {
            // Wrapping the list serializer in getNullable lets trackIds be encoded and decoded as
            // null.
            return new KSerializer[]{SetSummary.Companion, BuiltinSerializersKt.getNullable((KSerializer) childSerializers[1].getValue())};
        }

        @Override
        public final Object build(Object[] values, int seen) {
            SharedSet set = new SharedSet();
            set.summary = (SetSummary) values[0];
            set.trackIds = (List) values[1];
            return set;
        }

        @Override
        public final Object[] values(Object value) {
            SharedSet set = (SharedSet) value;
            // The order must match build and children, or fields would be swapped.
            return new Object[]{set.summary, set.trackIds};
        }
    }
}
