/*
 * Tells a tap on the LOOP button from a hold by watching a single coroutine Job. A press launches
 * a coroutine that fills progress to 1 and stores its Job in job. The release reads that Job back.
 * If it is still running, the button was let go before the timeout. If it has finished, the hold
 * lasted the full timeout. If there is no Job, the release does nothing. The press must therefore
 * store its Job before any release can act on it.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The LOOP button's press. A tap toggles the loop (parameter 11). Holding it for the long-press
 * timeout, shown by the progress bar filling, switches the loop pads to the other row of lengths
 * (parameter 13) instead.
 */
public final class LoopPressAction implements Function1 {
    public CoroutineScope scope;
    public DeckState state;
    public boolean enabled;
    public AnimatedFloat progress;
    public long timeout;
    public Haptics haptics;
    public ChannelType channel;
    public MutableValue loopSetState;
    public MutableValue loopEnabledState;
    public MutableValue job;

    @Override
    public final Object invoke(Object pressed) {
        // The argument is false on release.
        if (!(Boolean) pressed) {
            Job held = (Job) job.getValue();
            // Active means the fill animation has not yet reached 1, so fewer than timeout ms
            // passed since the press.
            if (held != null && held.isActive()) {
                held.cancel(null);
                // Writes the opposite of the current loop state: a loopEnabledState of true sends
                // 0.0, and false sends 1.0.
                state.setLevel(LevelMath.key(channel, 11), (Boolean) loopEnabledState.getValue() ? 0.0F : 1.0F);
            } else if (held != null) {
                // A Job that exists but is no longer active counts as a long press and flips
                // parameter 13 the same way from loopSetState.
                haptics.longPress();
                state.setLevel(LevelMath.key(channel, 13), (Boolean) loopSetState.getValue() ? 0.0F : 1.0F);
            }
            return Unit.INSTANCE;
        }
        job.setValue(BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> {
                    // The linear tween makes progress reach 1 exactly timeout ms after the press.
                    // timeout is narrowed to int for the tween.
                    Object result = progress.animatable.animateTo(1.0F,
                            AnimationSpecKt.tween((int) timeout, 0, EasingKt.getLinearEasing()), null, null, continuation);
                    // Returning the suspended marker lets the coroutine resume here once the
                    // animation ends.
                    if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    return Unit.INSTANCE;
                }));
        return Unit.INSTANCE;
    }
}
