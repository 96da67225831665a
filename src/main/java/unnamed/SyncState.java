package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * One sync as measured on this phone, kept between passes: its outputs' names, their offset plus delay (offsets, µs),
 * the stats of the passes, and whether another pass was asked for (pending) for the request it answers (target).
 */
public final class SyncState {
    public SyncStats stats;
    public ArrayList names;
    public int offset;
    public int[] offsets;
    public boolean pending;
    public SyncRequest target;

    /** Takes the outputs' current names and offsets from the host's descriptions (kind 10) of this sync. */
    public final void attach(Map channels) {
        for (int index = 0; index < offsets.length; index++) {
            OutputSetting info = (OutputSetting) channels.get(index);
            if (info != null) {
                names.set(index, info.name);
                offsets[index] = info.adjustment * 1000 + info.offset;
            }
        }
    }
}
