package unnamed;

/**
 * Serializer for Short under the descriptor name kotlin.Short.
 */
public final class ef2 implements b61 {
    public static final ef2 INSTANCE = new ef2();
    public static final PrimitiveDescriptor descriptor;

    @Override
    public tb2 c() {
        return ef2.descriptor;
    }

    @Override
    public void d(em2 encoder, Object value) {
        // Any Number is accepted and narrowed, so 40000 is encoded as -25536.
        encoder.u(((Number) value).shortValue());
    }

    @Override
    public Object a(Decoder2 decoder) {
        return decoder.decodeShort();
    }

    static {
        descriptor = new PrimitiveDescriptor("kotlin.Short", iz1.i);
    }
}
