package unnamed;

/** Announces a chunk: its id, serial and size in bytes. */
public final class ChunkHeader {
    public final int chunkId;
    public final int serial;
    public final int size;

    public ChunkHeader(int chunkId, int serial, int size) {
        this.chunkId = chunkId;
        this.serial = serial;
        this.size = size;
    }
}
