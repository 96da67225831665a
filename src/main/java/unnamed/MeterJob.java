package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * The mixer's meter loop: about every 16 ms the tick (the current onTick) runs and the meter's
 * time is updated, until the effect leaves. A tick that gives the engine's levels (a peak of 0 to
 * 127 for each deck index) sets the meter's channels, two for each of its decks, in dB; the host
 * views draw again when a level changed.
 */
public final class MeterJob implements Function2 {
    public final LevelMeter meter;
    public final MutableValue tick;
    public final byte kind;

    public MeterJob(LevelMeter meter, MutableValue tick, Continuation continuation, byte kind) {
        this.meter = meter;
        this.tick = tick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return run((Continuation) continuation);
    }

    private Object run(Continuation outer) {
        while (true) {
            Object levels = ((Function0) tick.getValue()).invoke();
            long now = System.nanoTime() / 1000L;
            if (levels instanceof byte[]) {
                boolean changed = false;
                for (int i = 0; i < meter.channels.length; i++) {
                    Deck deck = LevelMath.deck((ChannelType) (i < 2 ? meter.decks.first : meter.decks.second));
                    int peak = ((byte[]) levels)[deck.index];
                    float level = peak > 0 ? (float) (20.0 * Math.log10(peak / 127.0)) : Float.NEGATIVE_INFINITY;
                    changed |= level != meter.channels[i].level;
                    meter.channels[i].level = level;
                    meter.channels[i].updatedAt = now;
                }
                if (changed) {
                    // Every attached host view is redrawn (DispatchTask3 kind 0).
                    new DispatchTask3((byte) 0).run();
                }
            }
            meter.timestamp.value = now;
            Continuation next = new Continuation() {
                @Override
                public CoroutineContext getContext() {
                    return outer.getContext();
                }

                @Override
                public void resumeWith(Object result) {
                    if (result instanceof Result.Failure) {
                        outer.resumeWith(result);
                        return;
                    }
                    Object done = run(outer);
                    if (done != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        outer.resumeWith(done);
                    }
                }
            };
            if (DelayKt.delay(16L, next) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
    }
}
