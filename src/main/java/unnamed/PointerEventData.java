package unnamed;

import android.view.MotionEvent;

import java.util.List;

/** One pointer event: the changes of every pointer it carries. */
public final class PointerEventData {
    public final List changes;
    public final Object internalEvent;

    public PointerEventData(List changes, Object internalEvent) {
        this.changes = changes;
        this.internalEvent = internalEvent;
    }

    /** The Android event this pointer event came from, or null when it came from none. */
    public final MotionEvent event() {
        return internalEvent instanceof MotionEvent ? (MotionEvent) internalEvent : null;
    }
}
