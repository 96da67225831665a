package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.Pair;
import kotlin.collections.IndexedValue;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class StatsReporter {
    public LinkManager logger;
    public String tag;
    public AudioOutputRouter connection;
    public Function0 engineProvider;
    public CoroutineScope scope;
    public LinkedHashMap recent;
    public HashMap groups;
    public CoroutineContext context;
    public long latencyNanos;
    public int count;

    /**
     * Returns false and sends nothing if no cue arrives within two seconds. Otherwise sends one
     * message with code 11 per origin, one with code 10 per matched item, and a closing one with
     * code 9.
     */
    public final boolean sendStats(int sendTime, StatsBatch statsBatch, LinkedHashMap stats, int count, long latencyNs, int pendingDelta) {
        DeckCueKey cue = null;
        ArrayList batch = statsBatch.items;
        int sendTime2 = statsBatch.batchId;
        if (!connection.released) {
            try {
                ExecutorService sched = connection.executor;
                TimelineCallable target = new TimelineCallable();
                target.$request = connection;
                VarHandle.storeStoreFence();
                // Any failure, the timeout included, leaves cue null.
                cue = (DeckCueKey) sched.submit(target).get(2L, TimeUnit.SECONDS);
            } catch (Exception e) {}
        }
        if (cue == null) {
            return false;
        }
        long j2 = ((Number) cue.framePosition).longValue();
        double nanoOffset = ((Number) cue.nanoOffset).doubleValue();
        double rate = ((Number) cue.rate).doubleValue();
        long j = (long) ((System.nanoTime() / 1000L + latencyNs - nanoOffset) * rate / 1000000.0d);
        // Round up to the next multiple of 240 frames
        long j4 = (239 + j + j2);
        // E.g. j + j2 = 1000 gives 1239, then 1200. 960 gives 1199, then stays 960.
        long j5 = j4 - (j4 % 240);
        long newCue = Math.max(0L, j5);

        // Converts the rounded frame back into the cue's time base, inverting the scaling above.
        long stamp = (long) (nanoOffset + (newCue - j2) * 1000000.0d / rate);
        LinkedHashMap map = recent;
        map.put(sendTime, statsBatch);
        // Keeps only the four latest batches, since the first key of a LinkedHashMap is the oldest
        // inserted. Re-putting an existing sendTime keeps its old position.
        while (map.size() > 4) {
            map.remove(CollectionUtils.firstOf(map.keySet()));
        }
        // The cast makes the product long. E.g. 3 items with count 480: 2 * 480 * 1000000 / 48000
        // = 20000, plus 2500000.
        latencyNanos = stamp + ((long) (batch.size() - 1) * count * 1000000) / 48000 + 2500000;
        connection.lastUpdate = latencyNanos;
        Iterator it = CollectionUtils.withIndex(batch).iterator();
        LinkedHashMap lines = new LinkedHashMap<>();
        while (it.hasNext()) {
            Object line = it.next();
            // Groups items by pair.first in first-seen order.
            int k = ((Number) ((Pair) ((IndexedValue) line).getValue()).getFirst()).intValue();
            Object bucket = lines.get(k);
            if (bucket == null) {
                ArrayList fresh = new ArrayList();
                lines.put(k, fresh);
                bucket = fresh;
            }
            ((ArrayList) bucket).add(line);
        }
        Iterator lit = lines.entrySet().iterator();
        while (lit.hasNext()) {
            Map.Entry entry = (Map.Entry) lit.next();
            int originIdx = ((Number) entry.getKey()).intValue();
            ArrayList chunk = (ArrayList) entry.getValue();
            // The phone's bursts run from its first item on.
            int firstIdx = ((IndexedValue) CollectionUtils.first((List) chunk)).getIndex();
            int cnt = chunk.size();
            Integer offsetMap = (Integer) statsBatch.offsets.get(originIdx);
            // A missing offset counts as 0.
            int offVal = offsetMap != null ? offsetMap : 0;
            String suffix = Concat.concatStringInt(",", count);
            StringBuilder joined = new StringBuilder().append(sendTime).append(",").append(firstIdx).append(",").append(cnt).append(",").append(newCue).append(",");
            String payload = Strings.joinCounted(joined, offVal, suffix);
            send(originIdx, 11, payload);
        }
        Iterator sit = batch.iterator();
        int idxCounter = 0;
        while (sit.hasNext()) {
            Pair pair = (Pair) sit.next();
            int currentIdx = idxCounter++;
            List entries = (List) groups.get(pair.getFirst());
            if (entries != null) {
                StatsEntry e2 = (StatsEntry) CollectionUtils.findByKey(((Number) pair.getSecond()).intValue(), entries);
                if (e2 != null) {
                    int originIdx = e2.channel;
                    String prefix = (String) stats.get(pair.getFirst());
                    if (prefix == null) {
                        prefix = "";
                    }
                    prefix = Concat.concat3(prefix, " · ", e2.label);
                    // Clamping keeps the value at most five characters.
                    int clampedVal = RangesKt.coerceIn(e2.value, -9999, 9999);
                    String msgPre = new StringBuilder().append(sendTime)
                    .append(",").append(currentIdx).append(",").append(originIdx)
                    .append(",").append(clampedVal).append(",").toString();
                    String replaced = Texts.replaceNewlines(prefix);
                    // Byte budget for the label so the line stays within 100. msgPre holds only
                    // digits, signs and commas, one byte each.
                    int maxLen = 100 - msgPre.length();
                    // Shorten until the UTF-8 form fits and no surrogate pair is split
                    String toTrunc = CharSearch.truncate(replaced, maxLen);
                    while (toTrunc.length() > 0) {
                        byte[] bytes = toTrunc.getBytes(Charsets.CHARSET);
                        if (bytes.length <= maxLen && !Character.isHighSurrogate(CharSearch.lastChar(toTrunc))) {
                            break;
                        }
                        int cut = toTrunc.length() - 1;
                        if (cut < 0) {
                            cut = 0;
                        }
                        toTrunc = CharSearch.truncate(toTrunc, cut);
                    }
                    send(sendTime2, 10, new StringBuilder().append(msgPre).append(toTrunc).toString());
                }
            }
        }
        String endMsg = new StringBuilder().append(sendTime)
        .append(",").append(stamp).append(",").append(batch.size()).append(",")
        .append(pendingDelta).append(Concat.concatStringInt(",", count)).toString();
        send(sendTime2, 9, endMsg);
        return true;
    }
    /** A command another phone sent the host (peer, its id), run as this device's own are (LambdaDispatcher kind 5). */
    public final void receive(int peer, int code, String text) {
        BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, new StatsSendBlock(code, text, this, peer, null));
    }

    /** The set's sync goes by this device's name from now on. */
    public final void advertise(String name) {
        this.tag = name;
    }

    /**
     * A first argument of 0 goes through the engine's coroutine scope. Any other value goes to
     * logger.sendError, which sends it to that peer.
     */
    public final void send(int msgType, int payloadLen, String payload) {
        if (msgType != 0) {
            logger.sendError(msgType, payloadLen, payload);
        } else {
            PlaybackEngine t = (PlaybackEngine) engineProvider.invoke();
            BuildersKt.launch(t.scope, t.workContext, CoroutineStart.DEFAULT, new SyncCommandTask(payloadLen, payload, t, null));
        }
    }
}
