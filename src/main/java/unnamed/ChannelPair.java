package unnamed;

/** The two channels a level meter shows side by side (TaskDispatcher's default kind). */
public final class ChannelPair {
    public final ChannelType left;
    public final ChannelType right;

    public ChannelPair(ChannelType left, ChannelType right) {
        this.left = left;
        this.right = right;
    }
}
