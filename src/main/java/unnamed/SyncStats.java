package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The passes of one sync, per output: its offset before the sync (median), its offset now (initial, µs) and up to five
 * heard arrival times with offset and delay taken off (history, µs); the spread of the last pass.
 */
public final class SyncStats {
    public int count;
    public List median;
    public ArrayList initial;
    public ArrayList history;
    public int updates;
    public Long spread;

    /** Outputs heard at least once. */
    public final int validCount() {
        int valid = 0;
        for (Object entries : history) {
            if (!((ArrayList) entries).isEmpty()) valid++;
        }
        return valid;
    }

    /** The output's median arrival over its passes, as a time like the ones measured (null when never heard). */
    public final Long adjust(int index, int delta) {
        ArrayList sorted = new ArrayList((ArrayList) history.get(index));
        if (sorted.isEmpty()) return null;
        Collections.sort(sorted);
        int middle = sorted.size() / 2;
        long median = sorted.size() % 2 == 1 ? (Long) sorted.get(middle)
                : ((Long) sorted.get(middle - 1) + (Long) sorted.get(middle)) / 2;
        return median + ((Number) initial.get(index)).longValue() + Math.max(0, delta);
    }
}
