package unnamed;

/**
 * A 0..1 slider's formatter: the level in whole percent steps.
 */
public final class PercentFormat implements FunctionRef {
    public static final PercentFormat INSTANCE = new PercentFormat();

    @Override
    public final Object invoke(Object value) {
        return Math.round(((Number) value).floatValue() * 100.0F) / 100.0F;
    }
}
