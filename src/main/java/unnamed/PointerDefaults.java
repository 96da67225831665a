package unnamed;

import java.util.Collections;

/** Shared pointer values. */
public final class PointerDefaults {
    /** An event with no changes, the first previous event of a node. */
    public static final PointerEventData EMPTY_EVENT = new PointerEventData(Collections.emptyList(), null);
}
