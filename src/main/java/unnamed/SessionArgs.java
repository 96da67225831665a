package unnamed;

import java.util.List;

/**
 * A set handed over to this guest (message 22), as its dispatch loop hands it on to be hosted
 * (DispatchTask 14): the offer it answers (its handover id and key), the set's description, the
 * cached tracks' handles it holds, the engine's audio and the host's clock offset, negated.
 */
public final class SessionArgs {
    public final HandoverOffer keys;
    public final HandoverPayload config;
    public final List<AudioHandle> handles;
    public final byte[] audio;
    public final long delay;

    public SessionArgs(HandoverOffer keys, HandoverPayload config, byte[] audio, List<AudioHandle> handles, long delay) {
        this.keys = keys;
        this.config = config;
        this.audio = audio;
        this.handles = handles;
        this.delay = delay;
    }
}
