package unnamed;

/** Read by PolicyKind.packFloatsToLong only to load the scale-factor constants. */
public final class ScaleFactorValues {
    public static int marker;
}
