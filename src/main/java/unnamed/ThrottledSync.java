/*
 * Throttles and de-duplicates what is shared per id: shouldSend limits how often an id may send,
 * sendIfChanged drops oversized or repeated payloads before handing them to the link manager, and
 * knownIds gathers every id the library or the active entries know about. Each of the two maps is
 * guarded by its own lock.
 */
package unnamed;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;

public final class ThrottledSync {
    public LibraryCache library;
    public DeckController deckController;
    public LinkManager cache;
    public AutomixManager automix;
    public MutableStateFlow primarySink;
    public MutableStateFlow secondarySink;
    public volatile Map activeEntries;
    public HashMap lastPayloads;
    public HashMap lastSentTimes;

    // Allows at most one send per id every two seconds.
    public final boolean shouldSend(int i) {
        synchronized (this.lastSentTimes) {
            long nanoTime = System.nanoTime();
            Long l = (Long) this.lastSentTimes.get(i);
            // Uses the monotonic nanoTime clock; after a send at t, a call at t + 1.5 s is
            // refused, while one at t + 2 s is allowed and becomes the new reference time.
            if (l == null || nanoTime - l.longValue() >= 2000000000L) {
                this.lastSentTimes.put(i, nanoTime);
                return true;
            }
            return false;
        }
    }

    public final LinkedHashSet knownIds() {
        Iterable iterable = (Iterable) this.library.tracksFlow.getValue();
        HashSet hashSet = new HashSet();
        for (PageRequest request : (Iterable<PageRequest>) iterable) {
            hashSet.add(request.id);
        }
        // Returns the union of the library's track ids and the active entry keys, with duplicates
        // collapsed.
        return (LinkedHashSet) SetsKt.plus(hashSet, (Iterable) this.activeEntries.keySet());
    }

    // Stores the payload only when it is small enough and differs from the last one for this id.
    public final void sendIfChanged(int i, byte[] bArr) {
        // Payloads above 4 MiB (4 × 1024 × 1024 bytes) are dropped without touching the stored
        // one.
        if (bArr.length > 4194304) {
            return;
        }
        synchronized (this.lastPayloads) {
            byte[] bArr2 = (byte[]) this.lastPayloads.get(i);
            if (bArr2 != null && Arrays.equals(bArr2, bArr)) {
                return;
            }
            this.lastPayloads.put(i, bArr);
        }
        // Shared outside the lock, so a slow share does not hold up other threads updating
        // payloads.
        this.cache.shareSample(i, bArr);
    }
}
