/*
 * Seven distinct NodeMarker instances shared through static fields. The class declares no fields
 * of its own, so each instance serves only as a marker value.
 */
package unnamed;

/**
 * Shared marker instances.
 */
public final class NodeMarker extends WireRecord {
    public static final NodeMarker MARKER_G = new NodeMarker();
    public static final NodeMarker MARKER_H = new NodeMarker();
    public static final NodeMarker MARKER_I = new NodeMarker();
    public static final NodeMarker MARKER_J = new NodeMarker();
    public static final NodeMarker MARKER_K = new NodeMarker();
    public static final NodeMarker MARKER_L = new NodeMarker();
    public static final NodeMarker MARKER_M = new NodeMarker();
}
