package unnamed;

/** String building helper. */
public final class StringJoin {
    private StringJoin() {
    }

    /** The parts' string forms one after another, e.g. ("(", 1, ", ", 2, ")") gives "(1, 2)". */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
