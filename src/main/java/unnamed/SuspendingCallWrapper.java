/*
 * Continuation for appState.execute that keeps the call's saved values in its fields across
 * suspensions.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallWrapper extends ContinuationImpl {
    public String key;
    public int resumeState;
    public Object input;
    public DataBuffer buffer;
    public long timeoutNanos;
    public int position;
    public ValueCollector collector;
    public final AppState appState;

    public SuspendingCallWrapper(AppState appState, Continuation parent) {
        super(parent);
        this.appState = appState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit marks the call as resumed.
        this.resumeState |= (int) 0x80000000;
        // Re-enters execute with null and zero arguments and this continuation. Its marked
        // resumeState and saved fields tell execute where to continue.
        return this.appState.execute(null, 0, 0L, null, null, this);
    }

}
