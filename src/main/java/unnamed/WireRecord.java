package unnamed;

/** The base of the shared marker instances (NodeMarker): they carry no state and differ only by identity. */
public class WireRecord {
}
