package unnamed;

/** One channel of a stream's state, and the channel handed to the mixer mapping; neither reads a member yet. */
public final class ChannelState {
}
