package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The host's half of the set's acoustic sync: one command from a phone (peer, 0 for the host itself). Code 7 asks for
 * a sync (text empty) or for another pass of one (text its id): the phones' outputs play noise bursts in turn (command
 * kind 11 to each phone that plays, 10 and 9 to the one that listens, StatsReporter.sendStats). Code 12 brings a
 * sync's result ("syncId;burst:offset,..."), which goes to the phones whose outputs played (kind 13). Other codes are
 * not the sync's.
 */
public final class StatsSendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int code;
    public final String text;
    public final StatsReporter reporter;
    public final int peer;

    public StatsSendBlock(int code, String text, StatsReporter reporter, int peer, Continuation completion) {
        super(2, completion);
        this.code = code;
        this.text = text;
        this.reporter = reporter;
        this.peer = peer;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StatsSendBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StatsSendBlock(code, text, reporter, peer, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (code == 7) {
            request();
        } else if (code == 12) {
            report();
        }
        return Unit.INSTANCE;
    }

    /** Starts a sync for the phone that asked, or its next pass; one sync plays at a time. */
    private void request() {
        StatsReporter host = reporter;
        Integer again = StringUtils.toIntOrNull(text);
        StatsBatch previous = again != null ? (StatsBatch) host.recent.get(again) : null;
        boolean retry = previous != null && previous.batchId == peer;
        // latencyNanos is when the last sync's bursts have played (µs).
        if (!retry && System.nanoTime() / 1000 < host.latencyNanos) {
            host.send(peer, 9, "0,-1,0,0");
            return;
        }
        int syncId = retry ? again : ++host.count;
        // The host's own outputs as they stand at a sync's start, the other phones' as they reported them; a later
        // pass has the offsets the last one handed out (report).
        if (!retry) {
            ArrayList own = new ArrayList();
            synchronized (host.connection.lock) {
                for (Pair state : host.connection.buildOutputStates()) {
                    OutputState output = (OutputState) state.getSecond();
                    own.add(new StatsEntry(output.offset, output.name, output.delay));
                }
            }
            host.groups.put(0, own);
        }
        StatsBatch batch = new StatsBatch();
        batch.batchId = peer;
        LinkedHashMap names = new LinkedHashMap();
        int position = 0;
        for (Map.Entry phone : (Iterable<Map.Entry>) host.groups.entrySet()) {
            int id = (Integer) phone.getKey();
            List outputs = (List) phone.getValue();
            if (id == peer) {
                position = batch.items.size();
            }
            // At most 8 bursts in all.
            for (int index = 0; index < outputs.size() && batch.items.size() < 8; index++) {
                batch.items.add(new Pair(id, index));
            }
            batch.offsets.put(id, checksum(outputs));
            names.put(id, id == 0 ? host.tag : nameOf(id));
        }
        // A first pass plays the bursts 24000 samples apart, a later one all at once; they start a second from now.
        if (batch.items.isEmpty() || !host.sendStats(syncId, batch, names, retry ? 0 : 24000, 1000000L, position)) {
            host.send(peer, 9, syncId + ",0,0,0");
        }
    }

    /** The offsets found go to each phone whose outputs played, by its own output index, and stand for a later pass. */
    private void report() {
        SyncSnapshot result = FlowOps.parseSnapshot(text);
        StatsBatch batch = result != null ? (StatsBatch) reporter.recent.get(result.syncId) : null;
        if (batch == null || batch.batchId != peer) {
            return;
        }
        LinkedHashMap<Object, StringBuilder> lines = new LinkedHashMap<>();
        for (Map.Entry found : (Iterable<Map.Entry>) result.offsets.entrySet()) {
            Pair item = (Pair) CollectionUtils.getOrNull((Integer) found.getKey(), batch.items);
            if (item == null) {
                continue;
            }
            StringBuilder line = lines.get(item.getFirst());
            if (line == null) {
                lines.put(item.getFirst(), line = new StringBuilder().append(result.syncId).append(';'));
            } else {
                line.append(',');
            }
            line.append(item.getSecond()).append(':').append(found.getValue());
            List outputs = (List) reporter.groups.get(item.getFirst());
            StatsEntry output = outputs != null ? (StatsEntry) CollectionUtils.getOrNull((Integer) item.getSecond(), outputs) : null;
            if (output != null) {
                outputs.set((Integer) item.getSecond(), new StatsEntry((Integer) found.getValue(), output.label, output.value));
            }
        }
        for (Map.Entry<Object, StringBuilder> line : lines.entrySet()) {
            reporter.send((Integer) line.getKey(), 13, line.getValue().toString());
        }
    }

    /** What command kind 11 checks on the phone: its outputs' offsets, one a line, hashed to 24 bits. */
    static int checksum(List outputs) {
        StringBuilder text = new StringBuilder();
        for (Object output : outputs) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(((StatsEntry) output).channel);
        }
        return text.toString().hashCode() & 0xffffff;
    }

    private String nameOf(int id) {
        for (PeerInfo info : reporter.logger.getPeers()) {
            if (info.id == id && info.name != null) {
                return info.name;
            }
        }
        return "";
    }
}
