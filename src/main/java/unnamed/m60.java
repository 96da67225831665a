package unnamed;

/** One data block being read from a QR code: a is its data codewords and b all its codewords (byte[]). */
public final class m60 {
    public byte a;
    public Object b;
}
