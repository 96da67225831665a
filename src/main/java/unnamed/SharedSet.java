package unnamed;

import java.util.List;

public final class SharedSet {
    public static final Companion Companion = new Companion();
    public static final ValueSupplier[] childSerializers;

    static {
        // Entries line up with the fields: summary has none, and the trackIds serializer is built
        // lazily on first use.
        childSerializers = new ValueSupplier[]{
                null,
                AbstractPad.lazy(LazyInitMode.PUBLICATION, new SerializerFactory((byte) 5))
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
        // summary must be non-null here, while a null trackIds contributes 0.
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
}
