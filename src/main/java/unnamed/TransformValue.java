package unnamed;

/** A text transform's saved form, kept as given. */
public final class TransformValue {
    public Object value;
}
