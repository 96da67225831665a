package unnamed;

/** Equality of packed colors: equal when their bits are. */
public final class dx2 {
    public static boolean a(long first, long second) {
        return first == second;
    }

    public static boolean equals(long first, long second) {
        return first == second;
    }
}
