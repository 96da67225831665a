package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 4, LinkManager.pruneObservers: true for an invite nobody claimed that was made more than
 * ten minutes (600,000,000 µs of the set's clock) before time.
 */
public final class TimeSink implements Function1 {
    public final byte kind;
    public long time;

    public TimeSink(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        InviteToken invite = (InviteToken) arg;
        return invite.claimedBy == null && this.time - invite.createdAt > 600000000L;
    }
}
