package unnamed;

/** A 16-byte invite to the hosted set, made at createdAt; claimedBy is the peer that used it. */
public final class InviteToken {
    public final byte[] bytes;
    public final long createdAt;
    public Integer claimedBy;

    public InviteToken(byte[] bytes, long createdAt, Integer claimedBy) {
        this.bytes = bytes;
        this.createdAt = createdAt;
        this.claimedBy = claimedBy;
    }
}
