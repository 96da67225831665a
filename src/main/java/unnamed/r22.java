package unnamed;

/** Gives the nx of a Java class. */
public final class r22 {
    private r22() {
    }

    public static nx a(Class<?> type) {
        return new nx(type);
    }
}
