package unnamed;

/** Data class hashCode and toString steps. */
public final class DataClassSupport {
    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** Appends the last field's value and the closing text, and returns the whole string. */
    public static String appendClose(StringBuilder sb, int value, String close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
