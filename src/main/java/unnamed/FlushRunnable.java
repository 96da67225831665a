/*
 * Flushing refreshes the target Transition and then dereferences its owner, throwing a
 * NullPointerException if target or owner is null. Every mode value leads to the same two steps.
 */
package unnamed;
import java.io.Flushable;

public final class FlushRunnable implements Flushable {
    public Transition target;
    public final byte mode;

    public FlushRunnable(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void flush() {
        switch (mode) {
            case 0:
                target.refresh();
                target.owner.getClass();
                break;
            default:
                target.refresh();
                target.owner.getClass();
                break;
        }
    }
}
