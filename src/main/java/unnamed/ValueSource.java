package unnamed;

/** A source whose current value can be read without observing it. */
public interface ValueSource {
    Object peekValue();
}
