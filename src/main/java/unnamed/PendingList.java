package unnamed;

import java.util.ArrayList;

/** Work queued for the next frame, each item once. */
public final class PendingList extends ArrayList<Object> {
}
