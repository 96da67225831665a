package unnamed;

/** The step of a data class's hashCode under its renamed name. */
public final class HashHelpers {
    private HashHelpers() {
    }

    /** (seed + value's hash) * multiplier. */
    public static int mixInt(int value, int seed, int multiplier) {
        return (seed + Integer.hashCode(value)) * multiplier;
    }
}
