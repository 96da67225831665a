package unnamed;

/** An input's raw value, 0 to 1, before it is shaped by a curve. */
public final class ValueInput {
    public float raw;
}
