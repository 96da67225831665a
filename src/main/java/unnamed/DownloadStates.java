/*
 * Keeps a download state per track name in an insertion-ordered map; withState and without change
 * only a fresh copy, so anyone holding an older instance sees it unchanged.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Download state of each track of the library, by track file name; never changed in place.
 */
public final class DownloadStates {
    public Map entries;

    public DownloadStates() {
    }

    /**
     * The argument is not read; this constructor only creates the empty map.
     */
    public DownloadStates(int unused) {
        entries = new LinkedHashMap();
    }

    public final Object stateOf(String track) {
        return entries.get(track);
    }

    /**
     * Putting a track that is already present replaces its state but keeps its place in the order.
     */
    public final DownloadStates withState(String track, Object state) {
        DownloadStates next = new DownloadStates(0);
        next.entries.putAll(entries);
        next.entries.put(track, state);
        return next;
    }

    public final DownloadStates without(String track) {
        DownloadStates next = new DownloadStates(0);
        next.entries.putAll(entries);
        next.entries.remove(track);
        return next;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DownloadStates && ((DownloadStates) obj).entries.equals(entries);
    }

    @Override
    public final int hashCode() {
        return entries.hashCode();
    }
}
