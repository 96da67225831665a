/*
 * One-argument mapper chosen by kind that takes its index or width from argument: kinds 0, 1 and 3
 * call valueAt, kind 2 formats a snapshot entry as one line, and all other kinds call itemAt.
 */
package unnamed;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;

public final class Transform implements Function1 {
    public int argument;
    public final byte kind;

    public Transform(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object input) {
        byte kind = this.kind;
        int columns = this.argument;
        switch (kind) {
            case 0:
                return ((IndexedSource) input).valueAt(columns);
            case 1:
                return ((IndexedSource) input).valueAt(columns);
            case 2:
                {
                    SnapshotEntry entry = (SnapshotEntry) input;
                    entry.getClass();
                    int snapshotFirst = entry.first;
                    // The second number is clamped to -9999..9999, e.g. 12345 becomes 9999 and
                    // -20000 becomes -9999.
                    int snapshotSecond = RangesKt.coerceIn(entry.second, -9999, 9999);
                    String truncated;
                    int bytesLimit;
                    // Drop trailing characters until the text fits in the byte limit and does not end on a high surrogate
                    for (truncated = StringOps.take(StringUtils.replaceNewlines(entry.label), columns);
                            truncated.length() > 0;
                            truncated = StringOps.take(truncated, bytesLimit)) {
                        byte[] bytes = truncated.getBytes(Encodings.DEFAULT);
                        bytes.getClass();
                        // columns is both the character cut and the byte limit, e.g. with columns
                        // 4 and a text encoding at 2 bytes per character, 4 characters (8 bytes)
                        // shrink to 3 (6 bytes) and then to 2 (4 bytes), which fits. Refusing a
                        // trailing high surrogate keeps a surrogate pair from being split.
                        if (bytes.length <= columns && !Character.isHighSurrogate(StringOps.last(truncated))) {
                            break;
                        }
                        // Despite its name this is a character count, one less than the current
                        // length; an empty string ends the loop, so last is never called on it.
                        bytesLimit = truncated.length() - 1;
                        if (bytesLimit < 0) {
                            bytesLimit = 0;
                        }
                    }
                    // Joins first, the clamped second and the text with single spaces, e.g. 7,
                    // 12345 and label ab give 7 9999 ab.
                    return snapshotFirst + " " + snapshotSecond + " " + truncated;
                }
            case 3:
                return ((IndexedSource) input).valueAt(columns);
            default:
                return ((IndexedSource) input).itemAt(columns);
        }
    }
}
