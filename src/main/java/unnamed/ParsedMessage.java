package unnamed;

/**
 * A type-5 message from the USB host: its text and whether its flag byte was 1.
 */
public final class ParsedMessage {
    public String text;
    public boolean valid;
}
