package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * One guest of a hosted set, kept by LinkManager under its channel id. The time fields hold the
 * start of a rate window or the sequence of the last message of one kind; budgets refill per
 * window.
 */
public final class Peer {
    public AudioChannel header;
    public Deck owner;
    public String label;
    public InviteToken observer;
    public ConnectionState2 layout;
    public long lastSeen;
    /** Smoothed latency, negative until the first sample. */
    public double ratio;
    public PolicyState policy;
    public int widthPx;
    public long sizeBytes;
    public MixedHelper queue;
    public long revision;
    /** Samples sent to this peer, by slot. */
    public HashMap attributes;
    public int retries;
    public long chunkWindowStart;
    public int tiles;
    public long updatedAt;
    /** One batcher per audio channel. */
    public PacketBatcher[] tiles2;
    public int rowCount;
    public long startTime;
    public long lastActivity;
    /** The sharing payload last sent, and the colorIndex it was sent for (flags). */
    public List items;
    public int flags;
    /** Bits of the audio channels the peer listens to. */
    public int depth;
    /** Flags from the peer's last FlagsMessage; colorIndex is the part of them it shares. */
    public int createdAt;
    public int colorIndex;
    public long attributesTime;
    public long retryAt;
    public long expiresAt;
    public long endTime;
    public long priorityValue;
}
