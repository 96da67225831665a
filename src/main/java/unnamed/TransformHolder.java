package unnamed;

import com.google.zxing.qrcode.decoder.Version;

/**
 * Kind 14 (SegmentEncoder's result): nodes, the segments in order, made by encoder for version.
 *
 * What the waveform's gestures give: the dragged fraction (null while not dragging), the
 * modifier that takes the gestures, and the span shown (null for the default).
 */
public final class TransformHolder {
    public final Object first;
    public final Object second;
    public final Object third;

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

    /** The segments' bits in a version. */
    public int bitSize(Version version) {
        int size = 0;
        for (Object node : nodes) {
            size += ((SegmentNode) node).size(version);
        }
        return size;
    }
}
