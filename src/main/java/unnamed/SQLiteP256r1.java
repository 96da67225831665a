package unnamed;

/** Hash mixing under its short name; see MathUtils.hashFloatMix. */
public final class SQLiteP256r1 {
    private SQLiteP256r1() {
    }

    public static int mixHash(float value, int seed, int multiplier) {
        return MathUtils.hashFloatMix(value, seed, multiplier);
    }
}
