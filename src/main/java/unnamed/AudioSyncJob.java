/*
 * Runs one of two coroutine bodies, chosen by mode. Mode 0 takes one round of per-channel audio
 * peaks for a sync request and builds or reuses a SyncState snapshot. It records each channel's
 * timing against its starting offset and, once two or more channels are valid, moves those
 * starting offsets toward a shared target and reports them. It then commits the snapshot to the
 * PlaybackEngine, or leaves it pending and launches a RetrySyncJob. Mode 1 stops a
 * PlaybackController and opens the link held in a Compose State through a Custom Tabs intent.
 * invoke calls create and then invokeSuspend.
 */
package unnamed;
import kotlinx.coroutines.Job;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Collections;
import kotlin.collections.IndexedValue;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.State;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AudioSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which of the two coroutine bodies runs.
    public final byte mode;
    /**
     * In mode 0 this is the PlaybackEngine that owns the session, the state flow and the reporter.
     * In mode 1 its constructor leaves it unset, and create stores the scope argument here.
     */
    public Object manager;
    /**
     * In mode 0 this is the SyncRequest, which supplies the session id, channel count, position
     * and delay. In mode 1 it is the PlaybackController to stop.
     */
    public final Object input;
    /**
     * In mode 0 this is an earlier SyncState to continue from, or null to build a new one. In mode
     * 1 it is the State whose value is the link.
     */
    public final Object result;

    /**
     * In mode 0 this is the SonarPeak list indexed by channel, or null, which ends the run early.
     * In mode 1 it is the Context that starts the activity.
     */
    public final Object extra;

    public AudioSyncJob(
        PlaybackEngine manager,
        SyncRequest input,
        SyncState result,
        List extra,
        Continuation completion
    ) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, completion);

        mode = 0;

        this.manager = manager;

        this.input = input;
        this.result = result;

        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both modes do the same thing: build a fresh job through o, then run its body with Unit.INSTANCE.
        CoroutineScope p1Casted = (CoroutineScope) p1;
        Continuation p2Casted = (Continuation) p2;

        switch(mode) {
            case 0:
                ((AudioSyncJob) create(p1Casted, p2Casted)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((AudioSyncJob) create(p1Casted, p2Casted)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch(mode) {
            case 0:
                // Mode 0 copies its four references into the new job and drops the value argument.
                return new AudioSyncJob((PlaybackEngine) manager, (SyncRequest) input, (SyncState) result, (List) extra, completion);
            default: {
                // Mode 1 keeps the value given to o in manager; the body later reads it back as
                // the CoroutineScope scope.
                AudioSyncJob job = new AudioSyncJob((PlaybackController) input, (State) result, (Context) extra, completion);
                job.manager = value;
                return job;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch(mode) {
            case 0: {
                Object suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;

                tu1.k(value);

                PlaybackEngine manager = (PlaybackEngine) this.manager;

                SyncRequest input = (SyncRequest) this.input;
                SyncState result = (SyncState) this.result;

                List extra = (List) this.extra;

                // The reporter is called with 12 and the new offsets, or with 7 and the session id
                // when a retry is scheduled.
                Function3 reporter = manager.reporter;

                // A null peak list ends the run. A given result is committed unchanged; otherwise
                // the engine's state flow receives a SyncFailed error.
                if (extra == null) {
                    if (result != null) {
                        manager.commit(result);
                    } else {
                        MutableStateFlow events = manager.state;

                        SyncFailed error = new SyncFailed();

                        error.message = "Couldn't use the microphone.";

                        events.setValue(error);
                    }

                    return Unit.INSTANCE;
                }

                LinkedHashMap sessions = manager.outputSettings;

                int sessionId = input.syncId;
                int channelCount = input.output;

                // Channel settings for this session are keyed by channel index. A session with no
                // entry gets an empty map, so every channel falls back to the defaults below.
                Map channels = (Map) sessions.get(sessionId);

                if (channels == null) {
                    channels = Collections.emptyMap();
                }

                SyncState snapshot;

                // With no earlier result, a new snapshot is built from the settings. Otherwise the
                // earlier snapshot is reused, and its stats keep accumulating across rounds.
                if (result == null) {
                    ArrayList ids = new ArrayList(channelCount);

                    // Each channel's starting offset is its configured offset, or 0 when the
                    // channel has no settings. median and initial each receive their own copy, and
                    // alignment later overwrites initial.
                    for (int index = 0; index < channelCount; ++index) {
                        OutputSetting info = (OutputSetting) channels.get(index);

                        ids.add(info != null
                            ? info.offset : 0
                        );
                    }

                    SyncStats stats = new SyncStats();

                    int statCount = stats.count = ids.size();

                    stats.median = CollectionsKt.toList(ids);
                    stats.initial = new ArrayList(ids);

                    ArrayList history = new ArrayList(statCount);

                    // Each channel gets one empty history list, which holds its recent corrected
                    // timings.
                    for (int index = 0; index < statCount; ++index) {
                        history.add(new ArrayList());
                    }

                    stats.history = history;

                    VarHandle.storeStoreFence();

                    ArrayList names = new ArrayList(channelCount);

                    // Channels without a name get 1-based labels, so channel index 0 becomes
                    // "Output 1".
                    for (int index = 0; index < channelCount; ++index) {
                        OutputSetting info = (OutputSetting) channels.get(index);

                        String label;

                        if (info == null
                            || (label = info.name) == null) {
                            label = MathUtils.concatStringInt("Output ", (index + 1));
                        }

                        names.add(label);
                    }

                    int offset = input.position;

                    int[] offsets = new int[channelCount];

                    // The composite is adjustment times 1000 plus offset: adjustment 2 with offset
                    // 350 gives 2350. A channel with no settings gets -9999000.
                    for (int index = 0; index < channelCount; ++index) {
                        int composite;

                        OutputSetting info = (OutputSetting) channels.get(index);

                        if (info != null) {
                            composite = ((info.adjustment * 1000)
                                + info.offset
                            );
                        } else {
                            composite = -9999000;
                        }

                        offsets[index] = composite;
                    }

                    snapshot = new SyncState();

                    snapshot.stats = stats;

                    snapshot.names = names;

                    snapshot.offset = offset;
                    snapshot.target = input;
                    snapshot.offsets = offsets;

                    // The fence orders the snapshot's field writes before the stores below that
                    // hand it to the engine.
                    VarHandle.storeStoreFence();
                } else {
                    snapshot = result;
                }

                int[] offsets = snapshot.offsets;

                SyncStats stats = snapshot.stats;

                // The engine's session points at this snapshot, new or reused, before attach
                // receives the channel map.
                manager.session = snapshot;

                snapshot.attach(channels);

                ArrayList times = new ArrayList(channelCount);

                // Timing is taken only for channels that have a peak and either belong to a
                // continued snapshot or have settings; all others stay null. For example, a peak
                // at sample 96000 becomes 2000000 microseconds.
                for (int index = 0; index < channelCount; ++index) {
                    Long time;

                    SonarPeak sample;

                    if ((result != null
                        || channels.get(index) != null) && (sample = (SonarPeak) extra.get(index)) != null) {
                        // Sample count at 48 kHz converted to microseconds.
                        time = (long) ((sample.time * (double) 1000000) / 48000.0);
                    } else {
                        time = null;
                    }

                    times.add(time);
                }

                int statCount;

                // A delta is how far the composite has moved from the channel's start. Composite
                // 2350 against a start of 350 gives 2000.
                ArrayList deltas = new ArrayList(statCount = stats.count);

                for (int index = 0; index < statCount; ++index) {
                    deltas.add((offsets[index]
                        - ((Number) stats.initial.get(index)).intValue()
                    ));
                }

                ArrayList history = stats.history;
                ArrayList initial = stats.initial;

                statCount = stats.count;

                // times holds one entry per requested channel and deltas one per stats slot. A
                // reused snapshot sized for a different channel count stops here and returns null.
                if (times.size() != statCount
                    || deltas.size() != statCount) {
                    Logger2.reportError("Failed requirement.");

                    return null;
                }

                // updates counts the rounds that passed the size check; the retry decision below
                // reads it.
                stats.updates++;

                int index = 0;

                // Each timed channel appends (time − start) − max(0, delta) and keeps only its
                // last five values. Time 10000 with start 350 and delta 2000 stores 7650; a
                // negative delta subtracts nothing.
                for (Long time : (Iterable<Long>) times) {
                    if (time != null) {
                        ((ArrayList) history.get(index)).add((time
                            - ((Number) initial.get(index)).longValue()
                        ) - Math.max(0, ((Number) deltas.get(index)).intValue()));

                        while (((ArrayList) history.get(index)).size() > 5) {
                            ((ArrayList) history.get(index)).remove(0);
                        }
                    }

                    index++;
                }

                List nonNull = new ArrayList();

                for (Long element : (Iterable<Long>) times) {
                    if (element != null) {
                        nonNull.add(element);
                    }
                }

                // Spread is the gap between the earliest and latest timing in this round, and it
                // needs at least two timed channels.
                if (nonNull.size() >= 2) {
                    long high = ((Number) Collections.max(nonNull)).longValue();

                    long low = ((Number) Collections.min(nonNull)).longValue();

                    stats.spread = Long.valueOf(high - low);
                } else {
                    stats.spread = null;
                }

                // Alignment runs only when the stats report at least two valid channels.
                if (stats.validCount() >= 2) {
                    int timeCount = stats.count;

                    ArrayList fallbackDeltas = new ArrayList(timeCount);

                    // These deltas are recomputed with the same formula as above. adjust then
                    // turns each channel and its delta into a Long timing or null.
                    for (int timeIndex = 0; timeIndex < timeCount; ++timeIndex) {
                        fallbackDeltas.add((offsets[timeIndex]
                            - ((Number) stats.initial.get(timeIndex)).intValue()
                        ));
                    }

                    ArrayList adjusted = new ArrayList(statCount);

                    for (int timeIndex = 0; timeIndex < statCount; ++timeIndex) {
                        adjusted.add(stats.adjust(timeIndex,
                            ((Number) fallbackDeltas.get(timeIndex)).intValue())
                        );
                    }

                    // initial, the deltas and the adjusted list must all have the same length;
                    // otherwise the run ends with null.
                    if (initial.size() != adjusted.size()
                        || fallbackDeltas.size() != adjusted.size()) {
                        Logger2.reportError("Failed requirement.");

                        return null;
                    }

                    ArrayList xCalculated = new ArrayList(CollectionsKt.collectionSizeOrDefault(adjusted, 10));

                    int calculateIndex = 0;

                    for (Object value2 : (Iterable<Object>) adjusted) {
                        Number time = (Long) value2;

                        // Each adjusted timing is corrected the same way as the history entries. A
                        // null stays null, so positions still match channel indexes.
                        xCalculated.add((time != null
                            ? (time.longValue()
                            - ((Number) initial.get(calculateIndex)).longValue()
                        ) - Math.max(0, ((Number) fallbackDeltas.get(calculateIndex)).intValue()) : null)
                        );

                        calculateIndex++;
                    }

                    List finalXCalculated = new ArrayList();

                    for (Object element : (Iterable<Object>) xCalculated) {
                        if (element != null) {
                            finalXCalculated.add(element);
                        }
                    }

                    ArrayList aligned;

                    // When no corrected value is left, every channel gets null and no offset
                    // changes.
                    if (!finalXCalculated.isEmpty()) {
                        long xCurrent = ((Number) Collections.max(finalXCalculated)).longValue();

                        Iterable indexedValues = CollectionsKt.withIndex(xCalculated);

                        ArrayList present = new ArrayList();

                        Iterator indexedIterator = indexedValues.iterator();

                        while (indexedIterator.hasNext()) {
                            Object entry = indexedIterator.next();

                            if (((IndexedValue) entry).getValue() != null) {
                                present.add(entry);
                            }
                        }

                        Iterator iterator = present.iterator();

                        if (!iterator.hasNext()) {
                            Logger2.fail();

                            return null;
                        }

                        // This walks the present entries to find the largest floor, start + x +
                        // delta + 20000. Start 350, x 7650 and delta 2000 give 30000.
                        IndexedValue lastIndexWithValue = (IndexedValue) iterator.next();

                        calculateIndex = lastIndexWithValue.getIndex();

                        long firstX = (((Number) initial.get(calculateIndex)).longValue()
                            + ((Number) lastIndexWithValue.getValue()).longValue()
                        );

                        long calculateMaxStep = ((Number) fallbackDeltas.get(calculateIndex)).longValue() + firstX + 20000L;

                        while (iterator.hasNext()) {
                            IndexedValue entry = (IndexedValue) iterator.next();

                            calculateIndex = entry.getIndex();

                            firstX = (((Number) initial.get(calculateIndex)).longValue()
                                + ((Number) entry.getValue()).longValue()
                            );

                            long candidate = ((Number) fallbackDeltas.get(calculateIndex)).longValue() + firstX + 20000L;

                            if (calculateMaxStep < candidate) {
                                calculateMaxStep = candidate;
                            }
                        }

                        // Target is xCurrent capped at the minimum plus 300000, but never below the
                        // largest floor. Example: xCurrent 500000 and a minimum of 100000 give 400000; with
                        // a floor of 450000 the target is 450000.
                        long target = Math.max(
                            Math.min(xCurrent, ((Number) Collections.min(finalXCalculated)).longValue() + 300000L),
                            calculateMaxStep
                        );

                        aligned = new ArrayList(CollectionsKt.collectionSizeOrDefault(xCalculated, 10));

                        // Each present channel's value is target − x, passed to ww1.f with -300000
                        // and 300000 before the int cast. Target 450000 with x 400000 passes
                        // 50000. Missing channels stay null.
                        for (Object element : (Iterable<Object>) xCalculated) {
                            Number time = (Long) element;

                            aligned.add((time != null
                                ? Integer.valueOf((int) ww1.f(target - time.longValue(),
                                    -300000L, 300000L
                                )) : null)
                            );
                        }
                    } else {
                        aligned = new ArrayList(CollectionsKt.collectionSizeOrDefault(adjusted, 10));

                        for (Object element : (Iterable<Object>) adjusted) {
                            aligned.add(null);
                        }
                    }

                    LinkedHashMap adjustBindings = new LinkedHashMap();

                    Iterator alignedIterator = aligned.iterator();

                    calculateIndex = 0;

                    while (alignedIterator.hasNext()) {
                        int updateIndex = calculateIndex + 1;

                        Integer element = (Integer) alignedIterator.next();

                        // Values round to the nearest 1000, with halves going up: 1499 becomes
                        // 1000, 1500 becomes 2000 and -1501 becomes -2000. The rounded value
                        // replaces the channel's start in initial, so later rounds measure from
                        // it.
                        if (element != null) {
                            int roundedOffset = (Math.floorDiv(
                                element.intValue() + 500, 1000)
                                * 1000
                            );

                            initial.set(calculateIndex, Integer.valueOf(roundedOffset));

                            adjustBindings.put(Integer.valueOf(calculateIndex), Integer.valueOf(roundedOffset));
                        }

                        calculateIndex = updateIndex;
                    }

                    // The report text is the session id, a semicolon, then the changed index and
                    // offset entries joined by commas. ActionDispatcher turns each entry into
                    // text.
                    reporter.invoke(Integer.valueOf(12), Integer.valueOf(0), (sessionId
                        + ";"
                        + CollectionsKt.joinToString((Iterable) adjustBindings.entrySet(), ",", "", "", -1, "...", new ActionDispatcher((byte) 0))
                    ));
                }

                int updates;

                Long spread;

                // A retry is considered only when the request has a delay, at least two channels
                // are valid and fewer than five rounds have run. Round 1 always retries. Later
                // rounds retry while spread is over 2000 microseconds, and a missing spread counts
                // as over. Spread 1500 on round 2 commits; 2500 retries.
                if (input.delay != null
                    && stats.validCount() >= 2
                    && ((updates = stats.updates) < 5)) {
                    if (updates == 1
                        || ((spread
                        = (Long) stats.spread
                        ) != null
                        ? spread.longValue() : Long.MAX_VALUE) > 2000L) {
                        snapshot.pending = true;

                        reporter.invoke(Integer.valueOf(7), 0, String.valueOf(sessionId));

                        // The previous waiter is cancelled before a new RetrySyncJob replaces it
                        // in manager.waiter. The snapshot is then left pending instead of
                        // committed.
                        Job previousSyncTask = manager.syncJob;

                        if (previousSyncTask != null) {
                            previousSyncTask.cancel(null);
                        }

                        // dw2.z receives the engine's scope, its work context and a RetrySyncJob
                        // for this snapshot. The result is kept in syncJob so that the next retry
                        // can cancel it.
                        manager.syncJob = dw2.z(manager.scope, manager.workContext, null, new RetrySyncJob(
                            snapshot, manager, null, (byte) 7), 2);

                        return Unit.INSTANCE;
                    }
                }

                // This is reached whenever no retry is scheduled, and it commits the snapshot, new
                // or reused.
                manager.commit(snapshot);

                return Unit.INSTANCE;
            }
            default:
                return openLink(value);
        }
    }

    /** Mode 1: stops playback and opens the link. */
    private Object openLink(Object value) {
        switch (mode) {
            default: {
                CoroutineScope scope = (CoroutineScope) manager;
                Object suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;

                tu1.k(value);

                State channelName = (State) result;

                List deckCodes = DeckScreens.deckCodes;

                // Nothing happens when the State holds no link; otherwise playback stops before
                // the intent is built.
                String link = (String) channelName.getValue();

                if (link != null) {
                    PlaybackController runner = (PlaybackController) input;

                    runner.stop();

                    Context context_ = (Context) extra;

                    try {
                        am2 builder = new am2();

                        ((Intent) builder.T).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

                        bq helper = builder.l();

                        Uri deepLink = Uri.parse(link);

                        Intent intent = (Intent) helper.T;

                        intent.setData(deepLink);

                        Bundle options = (Bundle) helper.U;

                        context_.startActivity(intent, options);
                    } catch (Throwable e) {
                        tu1.b(e);
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This is the mode 1 constructor; manager stays unset until create assigns it.
     */
    public AudioSyncJob(
        PlaybackController runner,
        State channelName,
        Context context,
        Continuation completion
    ) {
        super(2, completion);

        mode = 1;

        this.input = runner;
        this.result = channelName;

        this.extra = context;
    }
}
