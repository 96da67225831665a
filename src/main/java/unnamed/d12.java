package unnamed;

/** Extra facts of a decoded QR code: a is set when it was read as its mirror image. */
public final class d12 {
    public boolean a;
}
