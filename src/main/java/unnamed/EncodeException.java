package unnamed;

/** Content that can't be made into a QR code (too long, or not encodable). */
public final class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}
