package unnamed;

/** Small helpers shared by the camera and drawing copies. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** (seed + value's hash) * multiplier, a step of a data class's hashCode. */
    public static int hashStep(int value, int seed, int multiplier) {
        return HashHelpers.mixInt(value, seed, multiplier);
    }
}
