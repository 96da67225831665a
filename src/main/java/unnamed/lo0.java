package unnamed;

/** Maps an input to an output value; a future transform wraps the result. */
public interface lo0 {
    Object apply_2(Object input);
}
