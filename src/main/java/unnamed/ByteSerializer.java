package unnamed;

public final class ByteSerializer implements KSerializer {
   public static final ByteSerializer INSTANCE = new ByteSerializer();
   public static final PrimitiveDescriptor byteDescriptor = new PrimitiveDescriptor("kotlin.Byte", PrimitiveKind.BYTE);

   @Override
   public final Object readValue(Decoder2 decoder) {
      return decoder.readByte();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return byteDescriptor;
   }

   @Override
   public final void writeValue(Encoder encoder, Object value) {
      // Any Number is narrowed to a byte, so 300 is written as 44.
      encoder.encodeByte(((Number)value).byteValue());
   }
}
