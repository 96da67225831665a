/*
 * Holds a group key and an optional group offset, and builds equality, hashing and text from those
 * two values.
 */
package unnamed;

public final class ComposeStackTraceFrame {
    public final int groupKey;
    public final Integer groupOffset;

    public ComposeStackTraceFrame(int groupKey, SourceInfo sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComposeStackTraceFrame)) return false;
        ComposeStackTraceFrame frame = (ComposeStackTraceFrame) other;
        // Frames with different keys are unequal before the offsets are compared.
        if (this.groupKey != frame.groupKey) return false;
        if (!Objects2.areEqual(null, null)) return false;
        if (!Objects2.areEqual(this.groupOffset, frame.groupOffset)) return false;
        return true;
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.groupKey);
        result = result * 31 + 0;
        result = result * 31;
        Integer offset = this.groupOffset;
        // Example: groupKey 5 and offset 3 give 5*31 = 155, then 155*31 = 4805, then 4805 + 3 =
        // 4808. A null offset adds 0.
        return (offset != null ? offset.hashCode() : 0) + result;
    }

    public final String toString() {
        String source = null;
        Integer offset = this.groupOffset;
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + source
                + ", groupOffset=" + offset + ")";
    }
}
