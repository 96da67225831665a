package unnamed;

public final class x41 implements b61 {
    public static final x41 a = new x41();
    /**
     * Built once at class load; c() returns this same descriptor on every call.
     */
    public static final vb2 b = SoundPanels.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", qx1.b, new tb2[0], new AnimatorFrameCallback((byte) 12));

    @Override
    public final Object a(Decoder2 decoder) {
        return Objects2.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final void d(em2 encoder, Object obj) {
        Dimens dimens = (Dimens) obj;
        Objects2.verifyEncoder(encoder);
        // Picks the serializer by runtime subtype. A value of any other subtype ends in
        // Logger2.fail() and is not encoded.
        if (dimens instanceof m51) {
            encoder.t(o51.a, dimens);
        } else if (dimens instanceof i51) {
            encoder.t(k51.a, dimens);
        } else if (dimens instanceof k41) {
            encoder.t(SerializerImpl.INSTANCE, dimens);
        } else {
            Logger2.fail();
        }
    }

    @Override
    public final tb2 c() {
        return b;
    }
}
