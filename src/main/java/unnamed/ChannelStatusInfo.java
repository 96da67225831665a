package unnamed;

/** A level set on this device, kept until expiresAt. */
public final class ChannelStatusInfo {
    public float level;
    public long expiresAt;
}
