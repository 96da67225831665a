package unnamed;

/** A text setting the host shares. */
public final class StringValue {
    public String value;
}
