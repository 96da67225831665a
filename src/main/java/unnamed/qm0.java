package unnamed;

/**
 * Font weights under their renamed names: Y semi-bold, Z bold. lowerBound and upperBound (400 and
 * 500) bound the middle band the font matcher searches upward first.
 */
public final class qm0 {
    public static final FontWeights Y = FontWeights.SEMI_BOLD;
    public static final FontWeights Z = FontWeights.BOLD;
    public static final FontWeights lowerBound = FontWeights.NORMAL;
    public static final FontWeights upperBound = new FontWeights(500);

    private qm0() {
    }
}
