package unnamed;

import java.util.Map;

/** The offsets (µs) a sync found, by burst index (command kind 13). */
public final class SyncSnapshot {
    public int syncId;
    public Map offsets;
}
