/*
 * Zero-argument task whose branch is fixed by dispatchKind. Kind 0 removes field1 from
 * field0.tracked and calls shutdown on it only if that removal returns true. Any other kind calls
 * fail on field0 with a timeout message, but only when the first element of field0.activeEntry is
 * the same object as field1. Both branches return Unit.INSTANCE, and field0 must be set before
 * invoke runs.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Function0 whose behaviour is selected by dispatchKind.
 */
public final class TakeoverCleanupTask implements Function0 {
    public AudioSink field0;
    public SetHandoverController field1;
    /**
     * 0 selects the removal branch; every other byte value selects the timeout branch.
     */
    public final byte dispatchKind;

    public TakeoverCleanupTask(byte dispatchKind) {
        this.dispatchKind = dispatchKind;
    }

    @Override
    public final Object invoke() {
        switch (dispatchKind) {
            case 0: {
                final AudioSink tm = field0;
                final SetHandoverController task = field1;
                if (tm.tracked.remove(task)) {
                    task.shutdown();
                }
                return Unit.INSTANCE;
            }
            default: {
                final AudioSink tm2 = field0;
                final SetHandoverController task2 = field1;
                // Only report the timeout while this task is still the active one.
                Pair value = tm2.activeEntry;
                // A null activeEntry compares as null, so the timeout fires then only if field1 is
                // also null.
                if ((value != null ? (SetHandoverController) value.getFirst() : null) == task2) {
                    tm2.fail("Taking over took too long");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
