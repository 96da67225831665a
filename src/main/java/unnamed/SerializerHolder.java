/*
 * Returns the shared SerializerImpl instance on every call.
 */
package unnamed;

public final class SerializerHolder
{

    public final DataSerializer serializer ()
    {
        return SerializerImpl.INSTANCE;
    }
}
