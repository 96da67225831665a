package unnamed;

/**
 * An EQ band's formatter: within 0.05 of the middle the band snaps to flat (0).
 */
public final class EqFormat implements FunctionRef {
    public static final EqFormat INSTANCE = new EqFormat();

    @Override
    public final Object invoke(Object value) {
        float level = ((Number) value).floatValue();
        return Math.abs(level) < 0.05F ? 0.0F : level;
    }
}
