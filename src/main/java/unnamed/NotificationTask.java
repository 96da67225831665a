package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A single Runnable type whose byte kind selects the action.
 */
public final class NotificationTask implements Runnable {
    public final byte kind;
    public Object first;
    public Object second;

    public NotificationTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 20: {
                // Work posted to LAN discovery (first), run in posting order.
                ((Function0) second).invoke();
                return;
            }
        }
    }
}
