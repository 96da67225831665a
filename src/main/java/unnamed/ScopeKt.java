package unnamed;

public class ScopeKt {
    /** Sets the paint's alpha from a 0..1 fraction; NaN leaves it as it is. */
    public static void applyToPaint(android.text.TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            paint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F));
        }
    }

    /** A packed colour (ColorValue) as an ARGB int. */
    public static int toArgb(long color) {
        return ColorValue.toArgb(color);
    }

    /** A new metadata key of type under name, kept in MetadataKey.registry; a name is defined once. */
    public static MetadataKey createKey(kotlin.reflect.KClass type, String name) {
        synchronized (MetadataKey.registry) {
            if (MetadataKey.registry.containsKey(name)) {
                throw new IllegalArgumentException(name + " is already defined!");
            }
            MetadataKey key = new MetadataKey();
            key.name = name;
            key.type = r22.a(kotlin.jvm.JvmClassMappingKt.getJavaClass(type));
            MetadataKey.registry.put(name, key);
            return key;
        }
    }

    /** The status text of a guest's connection, as the notification shows it. */
    public static final String describeStatus(ConnectionState state) {
        switch (state) {
            case CONNECTING:
                return "Looking for the host";
            case JOINING:
                return "Joining";
            case CONNECTED:
                return "Connected";
            case DENIED:
                return "QR used or expired";
            case ENDED:
                return "Disconnected";
            default:
                return "Lost the host";
        }
    }

    /** A new interaction source: a collector over a flow of the latest interactions (LambdaDispatcher kind 2). */
    public static SuspendingCollector createState() {
        SuspendingCollector collector = new SuspendingCollector();
        collector.flow = new InteractionFlow();
        return collector;
    }
}
