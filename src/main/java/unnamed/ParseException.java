package unnamed;

/** A packet or message that does not parse. */
public final class ParseException extends RuntimeException {
    public ParseException(String message) {
        super(message);
    }
}
