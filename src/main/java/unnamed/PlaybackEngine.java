package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The acoustic sync of this phone in a set. The Sync button asks the host for a sync; the host has the phones play
 * seeded noise bursts on their outputs (command kinds 10, 11 and 9), this phone records them ({@link MicrophoneCapture}),
 * measures them ({@link AudioSyncJob}) and reports the offsets found (code 12); the host hands them to the phones
 * whose outputs played (kind 13). {@link #state} is what the sync card shows.
 */
public final class PlaybackEngine {
    public final Context context;
    public final CoroutineScope scope;
    public final AudioOutputRouter router;
    /** Sends a command to the host: code, count, text. */
    public final Function3 reporter;
    /** The host's clock (µs) on this phone's monotonic clock (µs). */
    public final Function1 localTime;
    /** Commands and measurements run here one at a time. */
    public final CoroutineContext workContext;
    public final MutableStateFlow state;
    /** The host's descriptions of each sync's bursts (kind 10), by sync id and then burst index; the latest four syncs. */
    public final LinkedHashMap outputSettings;
    /** This phone's output keys by sync id in the order of its bursts (kind 11); the latest four syncs. */
    public final LinkedHashMap outputOrders;
    /** The sync measured last; pending while another pass is awaited. */
    public volatile SyncState session;
    public volatile Job syncJob;

    public PlaybackEngine(Context context, CoroutineScope scope, AudioOutputRouter router, Function3 reporter, Function1 localTime) {
        this.context = context;
        this.scope = scope;
        this.router = router;
        this.reporter = reporter;
        this.localTime = localTime;
        this.workContext = Dispatchers.getDefault().limitedParallelism(1, null);
        this.state = StateFlowKt.MutableStateFlow(SyncIdle.INSTANCE);
        this.outputSettings = new LinkedHashMap();
        this.outputOrders = new LinkedHashMap();
    }

    /** The Sync button: asks the host for a sync (code 7). */
    public final void start() {
        Job running = syncJob;
        if (running != null) running.cancel(null);
        session = null;
        state.setValue(SyncPreparing.INSTANCE);
        reporter.invoke(7, 0, "");
    }

    /**
     * Listens for the bursts of the request from the host time it names until the last one has played, each where its
     * output's offset puts it; a session given is measured once more.
     */
    public final void applySync(SyncRequest request, SyncState session) {
        long start = ((Number) localTime.invoke(request.startTime)).longValue();
        int spacing = request.delay != null ? request.delay : 24000;
        Map channels = (Map) outputSettings.get(request.syncId);
        ArrayList expected = new ArrayList(request.output);
        int latest = 0;
        for (int index = 0; index < request.output; index++) {
            OutputSetting info = channels != null ? (OutputSetting) channels.get(index) : null;
            int offset = info != null ? info.offset : 0;
            expected.add(offset);
            latest = Math.max(latest, offset);
        }
        // A burst is 12000 samples; a first pass plays them spacing apart and searches 650 ms past where each is due,
        // a later pass plays them together and searches 100 ms.
        long until = start + ((session == null ? (long) (request.output - 1) * spacing : 0L) + 12000) * 1000000L / 48000 + latest
                + (session == null ? 650000 : 100000);
        DeadlineSpec listening = new DeadlineSpec();
        listening.from = System.nanoTime() / 1000;
        listening.until = until;
        state.setValue(listening);
        syncJob = dw2.z(scope, Dispatchers.getIO(), null, new MicrophoneCapture(this, until, session, start, request, expected, null), 2);
    }

    /** Ends a sync: each output's offset before it and the one found (ms; null when its burst wasn't heard). */
    public final void commit(SyncState snapshot) {
        snapshot.pending = false;
        if (session == snapshot) session = null;
        SyncStats stats = snapshot.stats;
        ArrayList items = new ArrayList(stats.count);
        for (int index = 0; index < stats.count; index++) {
            LatencyState item = new LatencyState();
            item.text = (String) snapshot.names.get(index);
            item.actualMs = ((Number) stats.median.get(index)).intValue() / 1000;
            item.expectedMs = ((ArrayList) stats.history.get(index)).isEmpty() ? null
                    : Integer.valueOf(((Number) stats.initial.get(index)).intValue() / 1000);
            items.add(item);
        }
        SyncResults results = new SyncResults();
        results.items = items;
        state.setValue(results);
    }
}
