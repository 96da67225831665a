package unnamed;

/** A shared or per-peer sample: its bytes and the version it was stored under. */
public final class SampleData {
    public int version;
    public byte[] data;
}
