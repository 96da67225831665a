/*
 * Function that reacts to a boolean argument. On true, it copies the visible state into shown,
 * clears dismissed, and animates the slot to 2.0 when not shown. It then launches a delayed loop
 * with the duration and the dismissed holder and stores its job. On false, it cancels that job and
 * animates the slot to alpha 0 if dismissed or shown, otherwise to 1.
 */
package unnamed;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressVisibilityUpdater implements Function1 {
    public SlotAnimator host;
    public CoroutineScope scope;
    public MutableValue pendingJob;
    public int slotIndex;
    public MutableValue visibleState;
    public MutableValue shown;
    public MutableValue dismissed;
    public long durationMillis;

    @Override
    public final Object invoke(Object p1) {
        boolean stop = (Boolean) p1;
        SlotAnimator host = this.host;
        int slotIndex = this.slotIndex;
        CoroutineScope scope = this.scope;
        FlowHolder visibleState = this.visibleState;
        MutableValue shown = this.shown;
        MutableValue dismissed = this.dismissed;
        long durationMillis = this.durationMillis;
        MutableValue pendingJob = this.pendingJob;

        if (stop){
            Boolean localShown = (Boolean) visibleState.getValue();
            shown.setValue(localShown);
            dismissed.setValue(false);

            // Checks the value just copied from visibleState, so the animation depends on the
            // visible state at the moment of this call.
            if (!((Boolean) shown.getValue())) {
                host.animateTo(slotIndex, 2.0f, true, null);
            }

            final MutableValue localDismissed = dismissed;
            final byte behavior = (byte) 2;
            pendingJob.setValue(BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedActionLoop(durationMillis, localDismissed, null, behavior)));
        } else {
            // Cancels the job started by the last true call, if any, before the target alpha is
            // chosen.
            Job existingJob = (Job) pendingJob.getValue();
            if (existingJob != null) {
                existingJob.cancel(null);
            }

            float targetAlpha;
            // Either flag being set hides the slot. For example, shown true with dismissed false
            // gives alpha 0.
            if (((Boolean) dismissed.getValue()).booleanValue() || ((Boolean) shown.getValue()).booleanValue()) {
                targetAlpha = 0.0f;
            } else {
                targetAlpha = 1.0f;
            }

            host.animateTo(slotIndex, targetAlpha, true, null);
        }
        return Unit.INSTANCE;
    }
}
