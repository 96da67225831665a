package unnamed;

import java.util.ArrayList;

/** A finished sync: one {@link LatencyState} per output, and an optional note. */
public final class SyncResults implements ListeningSpec {
    public ArrayList items;
    public String note;
}
