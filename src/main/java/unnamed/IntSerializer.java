package unnamed;

public final class IntSerializer implements ValueSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor descriptor;

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Accepts any Number and narrows it with intValue, so a long outside int range wraps.
        encoder.encodeInt(((Number)value).intValue());
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    static  {
        // Described as the primitive "kotlin.Int".
        descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT);
    }
}
