/*
 * A mutable summary of a set with an id, a name, a track count, a duration, a size and three
 * boolean flags; it is compared, hashed and printed over all eight fields. Its nested Serializer
 * passes its base class the serial name and the eight field names. It converts between the object
 * and an array of values in that same eight-field order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SetSummary {
    public static final Serializer Companion = new Serializer();
    public String id;

    public String name;

    public int trackCount;

    public long durationMs;

    public long sizeBytes;

    public boolean spotify;

    public boolean youtube;

    public boolean apple;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetSummary)) {
            return false;
        }
        SetSummary setSummary = (SetSummary) object;
        // Strings are compared through Objects2.equal and primitives directly, in field order, and
        // the method returns at the first difference.
        if (!Objects2.equal(this.id, setSummary.id)) {
            return false;
        }
        if (!Objects2.equal(this.name, setSummary.name)) {
            return false;
        }
        if (this.trackCount != setSummary.trackCount) {
            return false;
        }
        if (this.durationMs != setSummary.durationMs) {
            return false;
        }
        if (this.sizeBytes != setSummary.sizeBytes) {
            return false;
        }
        if (this.spotify != setSummary.spotify) {
            return false;
        }
        if (this.youtube != setSummary.youtube) {
            return false;
        }
        return this.apple == setSummary.apple;
    }

    @Override
    public final int hashCode() {
        // Folds the same eight fields, from id to apple, and passes 31 at each step.
        return Boolean.hashCode(this.apple) + CodeHelpers.hashBoolean(CodeHelpers.hashBoolean(CodeHelpers.hashLong(this.sizeBytes, CodeHelpers.hashLong(this.durationMs, CodeHelpers.hashInt(this.trackCount, HashUtils.hashString(this.id.hashCode() * 31, 31, this.name), 31), 31), 31), 31, this.spotify), 31, this.youtube);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetSummary(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", trackCount=");
        sb.append(this.trackCount);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", sizeBytes=");
        sb.append(this.sizeBytes);
        sb.append(", spotify=");
        sb.append(this.spotify);
        sb.append(", youtube=");
        sb.append(this.youtube);
        sb.append(", apple=");
        sb.append(this.apple);
        sb.append(")");
        return sb.toString();
    }

    public static final class Serializer extends ModelSerializer {
        Serializer() {
            // The field names must stay in the same order as in children, build and values,
            // because all of them index by position.
            super("com.brariria.console.SetSummary", 3, "id", "name", "trackCount", "durationMs", "sizeBytes", "spotify", "youtube", "apple");
        }

        @Override
        public final KSerializer[] children() {
            KSerializer flag = BooleanSerializer.INSTANCE;
            // One boolean serializer instance serves all three flags.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE,
                    LongSerializer.INSTANCE, flag, flag, flag};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            SetSummary set = new SetSummary();
            set.id = (String) v[0];
            set.name = (String) v[1];
            // A null number becomes 0, and any flag value other than TRUE, including null, becomes
            // false. id and name are cast as they are, so a null stays null.
            set.trackCount = v[2] == null ? 0 : (Integer) v[2];
            set.durationMs = v[3] == null ? 0L : (Long) v[3];
            set.sizeBytes = v[4] == null ? 0L : (Long) v[4];
            set.spotify = Boolean.TRUE.equals(v[5]);
            set.youtube = Boolean.TRUE.equals(v[6]);
            set.apple = Boolean.TRUE.equals(v[7]);
            return set;
        }

        @Override
        public final Object[] values(Object value) {
            SetSummary s = (SetSummary) value;
            // Primitives are boxed in the order of the field names, so v[i] in build reads what
            // values put at i.
            return new Object[]{s.id, s.name, s.trackCount, s.durationMs, s.sizeBytes, s.spotify, s.youtube, s.apple};
        }
    }
}
