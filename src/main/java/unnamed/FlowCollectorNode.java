/*
 * A GestureNode variant that starts coroutines for drag events. collectBody passes a new
 * ViewCaptureCoroutine and the continuation to collector.a. scheduleAfter and dispatchResume
 * launch their tasks only while attached, and only when dispatchMode or contextElement is not its
 * NO_START or NO_STOP default. isSuspendable reports hasPending.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FlowCollectorNode extends GestureNode {
    public kd0 collector;
    public boolean hasPending;
    public StartCallback dispatchMode;
    public Function3 contextElement;
    public boolean isStarted;

    @Override
    public final Object collectBody(ViewCaptureCoroutine coroutine, DragContinuation cont) {
        // With no orientation set, nothing is collected and Unit is returned at once.
        iq1 value = this.orientation;
        if (value != null) {
            MutationPriority priority = MutationPriority.Default;
            Object res = this.collector.a(
                new ViewCaptureCoroutine(coroutine, this, value, null, (byte)4),
                cont
            );
            // Returning the COROUTINE_SUSPENDED marker unchanged lets the caller suspend too; any
            // other result ends as Unit.
            if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return res;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void scheduleAfter(long delay) {
        if (attached && !Objects2.areEqual(dispatchMode, CallbackDefaults.NO_START)) {
            // An UNDISPATCHED start runs DragStartTask on the calling thread until its first
            // suspension.
            dw2.z(coroutineScope(), null, CoroutineStart.UNDISPATCHED, new DragStartTask(this, delay, null), 1);
        }
    }

    @Override
    public final void dispatchResume(TimedFlag flag) {
        if (attached && !Objects2.areEqual(contextElement, CallbackDefaults.NO_STOP)) {
            iq1 value = this.orientation;
            // dispatchResume also needs an orientation; without one the flag is dropped.
            if (value != null) {
                dw2.z(
                    coroutineScope(),
                    null,
                    CoroutineStart.UNDISPATCHED,
                    new ViewCaptureCoroutine(this, flag, value, null, (byte)5),
                    1
                );
            }
        }
    }

    @Override
    public final boolean isSuspendable() {
        return hasPending;
    }

    public FlowCollectorNode(TimeDispatcher dispatcher, boolean launch, SuspendingCollector uiDispatcher, iq1 viewCollector) {
        super(dispatcher, launch, uiDispatcher, viewCollector);
    }
}
