package unnamed;

/** Packed text units: the value as float bits in the low 32 bits, the unit (FlagType) above. */
public final class TextDefaults {
    public static final FlagType[] flagsArray = {new FlagType(0L), new FlagType(0x100000000L), new FlagType(0x200000000L)};
    /** An unspecified text unit: NaN with no unit. */
    public static final long DEFAULT = 0x7FC00000L;

    /** Whether two packed text units are the same. */
    public static boolean hasUnit(long a, long b) {
        return a == b;
    }
}
