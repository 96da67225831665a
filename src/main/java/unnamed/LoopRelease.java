/*
 * Empties the LOOP progress bar at once by launching a coroutine in scope that snaps progress to 0
 * with no animation. The launched coroutine is not kept, and job is not read here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The LOOP button's release after a long press: the progress bar is emptied.
 */
public final class LoopRelease implements Function0 {
    public CoroutineScope scope;
    public MutableValue job;
    public AnimatedFloat progress;

    @Override
    public final Object invoke() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> progress.animatable.snapTo(0.0F, continuation));
        return Unit.INSTANCE;
    }
}
