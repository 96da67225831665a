package unnamed;

/**
 * The crossfader's formatter: within 0.05 of the middle it snaps to the centre (0).
 */
public final class CrossfaderFormat implements FunctionRef {
    public static final CrossfaderFormat INSTANCE = new CrossfaderFormat();

    @Override
    public final Object invoke(Object value) {
        float level = ((Number) value).floatValue();
        return Math.abs(level) < 0.05F ? 0.0F : level;
    }
}
