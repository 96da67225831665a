/*
 * Singleton that exposes the shared serializer from SerializerHolder.
 */
package unnamed;

public final class SerializerCompanion extends PrimitiveValue {

    public static final SerializerCompanion INSTANCE = new SerializerCompanion();

    public final ValueSerializer serializer() {
        return SerializerHolder.SERIALIZER;
    }
}
