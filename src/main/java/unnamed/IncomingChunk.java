package unnamed;

/**
 * A chunk being reassembled from 120-byte pieces; windowStart and windowMask are the pieces the
 * last request asked for.
 */
public final class IncomingChunk {
    public int serial;
    public int size;
    public byte[] data;
    public boolean[] received;
    public int pieceCount;
    public long lastRequestTime;
    public int windowStart;
    public long windowMask;
}
