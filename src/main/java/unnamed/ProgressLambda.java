package unnamed;

import kotlin.jvm.functions.Function0;

/** How far a sync's listening has come, 0 to 1, by the clock the sync card keeps. */
public final class ProgressLambda implements Function0 {
    public final byte kind;
    public ListeningSpec state;
    public long duration;
    public LongHolder clock;

    public ProgressLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        DeadlineSpec listening = (DeadlineSpec) state;
        return Math.max(0.0F, Math.min(1.0F, (clock.value - listening.from) / (float) duration));
    }
}
