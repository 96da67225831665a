package unnamed;

public final class StringBuilders {
    /** A builder holding the five parts in order, for a toString that goes on appending. */
    public static StringBuilder of(String first, float second, String third, float fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
