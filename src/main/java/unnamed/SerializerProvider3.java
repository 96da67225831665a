package unnamed;

public final class SerializerProvider3 {
   /**
    * Returns the shared x41.a instance every time; no state is kept.
    */
   public final b61 serializer() {
      return x41.a;
   }
}
