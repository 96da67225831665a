package unnamed;

import java.util.List;

/** One pointer event: the changes of every pointer it carries. */
public final class PointerEventData {
    public final List changes;
    public final Object internalEvent;

    public PointerEventData(List changes, Object internalEvent) {
        this.changes = changes;
        this.internalEvent = internalEvent;
    }
}
