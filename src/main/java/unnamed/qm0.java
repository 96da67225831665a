package unnamed;

/** Font weights under their renamed names: Y semi-bold, Z bold. */
public final class qm0 {
    public static final FontWeights Y = new FontWeights(600);
    public static final FontWeights Z = FontWeights.BOLD;
}
