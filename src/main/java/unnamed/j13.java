package unnamed;

/** A velocity packed in a long (x float bits high, y low; see uc2.b). */
public final class j13 {
    private j13() {
    }

    /** The x component. */
    public static float c(long velocity) {
        return Float.intBitsToFloat((int) (velocity >> 32));
    }

    /** The y component. */
    public static float d(long velocity) {
        return Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL));
    }

    public static String h(long velocity) {
        return "(" + c(velocity) + ", " + d(velocity) + ") px/sec";
    }
}
