package unnamed;

import com.google.zxing.qrcode.decoder.Version;

/**
 * Kind 14 (SegmentEncoder's result): nodes, the segments in order, made by encoder for version.
 *
 * What the waveform's gestures give: the dragged fraction (null while not dragging), the
 * modifier that takes the gestures, and the span shown (null for the default).
 */
public final class TransformHolder implements RegistrationHandle {
    /** The marker of an empty slot. */
    public static final Object EMPTY = new Object();
    public Object first;
    public Object second;
    public Object third;
    /** Who handles a surface node's output (a NodeOutputHandler). */
    public Object target;

    public TransformHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static final Object DEFAULT = null;
    public Object encoder;
    public java.util.ArrayList nodes;
    public Version version;

    public TransformHolder(byte kind, boolean unused) {
        this(null, null, null);
    }

    /**
     * Kind 18 (ValueRegistry.register's handle): first is the registry's table, second the key,
     * third the getter; the getter leaves the key's list, and an emptied key leaves the table.
     */
    @Override
    public void unregister() {
        ValueTable table = (ValueTable) first;
        java.util.List list = (java.util.List) table.remove(second);
        if (list != null) {
            list.remove(third);
            if (!list.isEmpty()) {
                table.set(second, list);
            }
        }
    }

    /** The segments' bits in a version. */
    public int bitSize(Version version) {
        int size = 0;
        for (Object node : nodes) {
            size += ((SegmentNode) node).size(version);
        }
        return size;
    }
}
