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
 * time is updated, until the effect leaves.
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
            ((Function0) tick.getValue()).invoke();
            meter.timestamp.value = System.nanoTime() / 1000L;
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
