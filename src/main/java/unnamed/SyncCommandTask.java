/*
 * Parses a comma-separated command payload, picks a branch by kind (9, 10, 11 or 13) and applies
 * the result to the host PlaybackEngine. Kind 9 validates a sync request and either resolves a
 * pending session or, while the state is SyncPreparing, reports a failure or applies the sync.
 * Kind 10 records per-output settings. Kind 11 checks a checksum against the router's current
 * output states and records an output order. Kind 13 maps snapshot offsets onto an order stored by
 * kind 11. Input that fails validation is dropped without effect, and every branch returns Unit.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlinx.coroutines.Job;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Coroutine body for one command; kind selects the parser branch, payload is the raw text, and
 * host is the engine whose state, maps and router are updated.
 */
public final class SyncCommandTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final String payload;
    public final PlaybackEngine host;

    public SyncCommandTask(int i, String str, PlaybackEngine store, Continuation continuation) {
        super(2, continuation);
        this.kind = i;
        this.payload = str;
        this.host = store;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncCommandTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncCommandTask(this.kind, this.payload, this.host, continuation);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object result) {
        SyncRequest syncRequestFromList = null;
        OutputSetting outputSettingFromList = null;
        AudioConfig outputConfigFromList = null;
        SyncSnapshot syncSnapshotFromList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 9:
                // A sync request needs 4 or 5 fields: syncId, startTime, output, position and an
                // optional delay. For example, "7,5000,2,150" yields syncId 7, startTime 5000,
                // output 2, position 150 and a null delay.
                List list = CharSearch.split(this.payload, new char[]{','}, 0, 6);
                if (list.size() == 4 || list.size() == 5) {
                    Integer intOrNull = StringUtils.toIntOrNull((String) list.get(0));
                    if (intOrNull != null) {
                        int iIntValue = intOrNull.intValue();
                        Long longOrNull = StringUtils.toLongOrNull((String) list.get(1));
                        if (longOrNull != null) {
                            long jLongValue = longOrNull.longValue();
                            Integer intOrNull2 = StringUtils.toIntOrNull((String) list.get(2));
                            if (intOrNull2 != null) {
                                int iIntValue2 = intOrNull2.intValue();
                                // Output must be in 0..8 inclusive; any other value drops the
                                // request.
                                Integer num = (iIntValue2 >= 0 && iIntValue2 < 9) ? intOrNull2 : null;
                                if (num != null) {
                                    int iIntValue3 = num.intValue();
                                    Integer intOrNull3 = StringUtils.toIntOrNull((String) list.get(3));
                                    if (intOrNull3 != null) {
                                        // Position must not be negative.
                                        Integer num2 = intOrNull3.intValue() >= 0 ? intOrNull3 : null;
                                        if (num2 != null) {
                                            int iIntValue4 = num2.intValue();
                                            // A delay is read only when there are five fields. If
                                            // present, it must parse and fall in 0..24000;
                                            // otherwise the whole request is rejected. With four
                                            // fields, delay stays null.
                                            Integer intOrNull4 = 5 == list.size() ? StringUtils.toIntOrNull((String) list.get(4)) : null;
                                            if (list.size() != 5 || (intOrNull4 != null && intOrNull4.intValue() >= 0 && intOrNull4.intValue() < 24001)) {
                                                SyncRequest syncRequest = new SyncRequest();
                                                syncRequest.syncId = iIntValue;
                                                syncRequest.startTime = jLongValue;
                                                syncRequest.output = iIntValue3;
                                                syncRequest.position = iIntValue4;
                                                syncRequest.delay = intOrNull4;
                                                // Orders the field writes before the object is
                                                // published through the local reference.
                                                VarHandle.storeStoreFence();
                                                syncRequestFromList = syncRequest;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any failed check above leaves the request null, so nothing below runs.
                if (syncRequestFromList != null) {
                    PlaybackEngine store = this.host;
                    SyncState syncSession = store.session;
                    // With a pending session, the running sync job is cancelled and the session
                    // marked not pending. The session is then committed unchanged if startTime is
                    // -1 or the output differs from the session target's output; otherwise the
                    // request is applied to it.
                    if (syncSession != null && syncSession.pending) {
                        Job engine2 = store.syncJob;
                        if (engine2 != null) {
                            engine2.cancel(null);
                        }
                        syncSession.pending = false;
                        if (syncRequestFromList.startTime == -1 || syncRequestFromList.output != syncSession.target.output) {
                            store.commit(syncSession);
                        } else {
                            store.applySync(syncRequestFromList, syncSession);
                        }
                    } else if (Objects2.equals(store.state.getValue(), SyncPreparing.INSTANCE) && (syncRequestFromList.delay == null || syncRequestFromList.delay.intValue() != 0)) {
                        PlaybackEngine store2 = this.host;
                        Job engine3 = store2.syncJob;
                        if (engine3 != null) {
                            engine3.cancel(null);
                        }
                        // A startTime of -1 or an output of 0 each publish a SyncFailed notice;
                        // any other request is applied with no session.
                        if (syncRequestFromList.startTime == -1) {
                            MutableStateFlow eventSink2 = store2.state;
                            SyncFailed notice = new SyncFailed();
                            notice.message = "Another phone is syncing. Try again in a few seconds.";
                            eventSink2.getClass();
                            eventSink2.setValue(notice);
                        } else if (syncRequestFromList.output == 0) {
                            MutableStateFlow eventSink22 = store2.state;
                            SyncFailed notice2 = new SyncFailed();
                            notice2.message = "Nothing's playing yet. Pick Main or Cue for an output first.";
                            eventSink22.getClass();
                            eventSink22.setValue(notice2);
                        } else {
                            store2.applySync(syncRequestFromList, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 10:
                // An output setting needs exactly five fields: syncId, output, offset, adjustment
                // and name. For example, "3,1,-250,40,Left" gives syncId 3, output 1, offset -250,
                // adjustment 40 and name "Left".
                List list2 = CharSearch.split(this.payload, new char[]{','}, 5, 2);
                if (list2.size() == 5) {
                    Integer intOrNull5 = StringUtils.toIntOrNull((String) list2.get(0));
                    if (intOrNull5 != null) {
                        int iIntValue5 = intOrNull5.intValue();
                        Integer intOrNull6 = StringUtils.toIntOrNull((String) list2.get(1));
                        if (intOrNull6 != null) {
                            int iIntValue6 = intOrNull6.intValue();
                            // Output must be in 0..7 inclusive.
                            Integer num4 = (iIntValue6 >= 0 && iIntValue6 < 8) ? intOrNull6 : null;
                            if (num4 != null) {
                                int iIntValue7 = num4.intValue();
                                Integer intOrNull7 = StringUtils.toIntOrNull((String) list2.get(2));
                                if (intOrNull7 != null) {
                                    int iIntValue8 = intOrNull7.intValue();
                                    // Offset must be in -300000..300000 inclusive.
                                    Integer num5 = (-300000 > iIntValue8 || iIntValue8 >= 300001) ? null : intOrNull7;
                                    if (num5 != null) {
                                        int iIntValue9 = num5.intValue();
                                        Integer intOrNull8 = StringUtils.toIntOrNull((String) list2.get(3));
                                        if (intOrNull8 != null) {
                                            int iIntValue10 = intOrNull8.intValue();
                                            // Adjustment must be in -9999..9999 inclusive.
                                            Integer num6 = (-9999 > iIntValue10 || iIntValue10 >= 10000) ? null : intOrNull8;
                                            if (num6 != null) {
                                                String str = (String) list2.get(4);
                                                str.getClass();
                                                OutputSetting outputSetting = new OutputSetting();
                                                outputSetting.syncId = iIntValue5;
                                                outputSetting.output = iIntValue7;
                                                outputSetting.offset = iIntValue9;
                                                outputSetting.name = str;
                                                outputSetting.adjustment = num6.intValue();
                                                VarHandle.storeStoreFence();
                                                outputSettingFromList = outputSetting;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (outputSettingFromList != null) {
                    // Settings are grouped per syncId in an inner HashMap keyed by output, so a
                    // new setting for the same output replaces the earlier one.
                    Map linkedHashMap = this.host.outputSettings;
                    Integer numValueOf = Integer.valueOf(outputSettingFromList.syncId);
                    Object obj2 = linkedHashMap.get(numValueOf);
                    if (obj2 == null) {
                        obj2 = new HashMap();
                        linkedHashMap.put(numValueOf, obj2);
                    }
                    ((Map) obj2).put(new Integer(outputSettingFromList.output), outputSettingFromList);
                    // The outer map is trimmed to four syncIds by repeatedly removing its first
                    // key in iteration order.
                    while (this.host.outputSettings.size() > 4) {
                        PlaybackEngine store3 = this.host;
                        Map map = store3.outputSettings;
                        Set setKeySet = map.keySet();
                        setKeySet.getClass();
                        map.remove(CollectionUtils.first((Iterable) setKeySet));
                    }
                }
                return Unit.INSTANCE;
            case 11:
                // An output config needs 5 or 6 fields: syncId, output, count, startTime, checksum
                // and an optional delay.
                List list3 = CharSearch.split(this.payload, new char[]{','}, 0, 6);
                if (list3.size() == 5 || list3.size() == 6) {
                    Integer intOrNull9 = StringUtils.toIntOrNull((String) list3.get(0));
                    if (intOrNull9 != null) {
                        int iIntValue11 = intOrNull9.intValue();
                        Integer intOrNull10 = StringUtils.toIntOrNull((String) list3.get(1));
                        if (intOrNull10 != null) {
                            int iIntValue12 = intOrNull10.intValue();
                            Integer num7 = (iIntValue12 >= 0 && iIntValue12 < 8) ? intOrNull10 : null;
                            if (num7 != null) {
                                int iIntValue13 = num7.intValue();
                                Integer intOrNull11 = StringUtils.toIntOrNull((String) list3.get(2));
                                if (intOrNull11 != null) {
                                    int iIntValue14 = intOrNull11.intValue();
                                    // Count must be at least 1 and must not run past output 8. For
                                    // example, output 3 allows counts 1..5.
                                    Integer num8 = (1 > iIntValue14 || iIntValue14 > 8 - iIntValue13) ? null : intOrNull11;
                                    if (num8 != null) {
                                        int iIntValue15 = num8.intValue();
                                        Long longOrNull2 = StringUtils.toLongOrNull((String) list3.get(3));
                                        if (longOrNull2 != null) {
                                            // StartTime must not be negative.
                                            Long l = longOrNull2.longValue() >= 0 ? longOrNull2 : null;
                                            if (l != null) {
                                                long jLongValue2 = l.longValue();
                                                Integer intOrNull12 = StringUtils.toIntOrNull((String) list3.get(4));
                                                if (intOrNull12 != null) {
                                                    int iIntValue16 = intOrNull12.intValue();
                                                    Integer intOrNull13 = 6 == list3.size() ? StringUtils.toIntOrNull((String) list3.get(5)) : null;
                                                    // As in kind 9, a sixth field must parse to
                                                    // 0..24000, and its absence leaves delay null.
                                                    if (list3.size() != 6 || (intOrNull13 != null && intOrNull13.intValue() >= 0 && intOrNull13.intValue() < 24001)) {
                                                        AudioConfig outputConfig = new AudioConfig();
                                                        outputConfig.syncId = iIntValue11;
                                                        outputConfig.output = iIntValue13;
                                                        outputConfig.count = iIntValue15;
                                                        outputConfig.startTime = jLongValue2;
                                                        outputConfig.checksum = iIntValue16;
                                                        outputConfig.delay = intOrNull13;
                                                        VarHandle.storeStoreFence();
                                                        outputConfigFromList = outputConfig;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (outputConfigFromList != null) {
                    Map map2 = this.host.outputOrders;
                    Integer numValueOf2 = Integer.valueOf(outputConfigFromList.syncId);
                    AudioOutputRouter audioOutputRouter = this.host.router;
                    audioOutputRouter.getClass();
                    ArrayList arrayListD = null;
                    boolean matched = false;
                    Iterable listPlus = null;
                    Map linkedHashMap2 = null;
                    // The output states are read and matched under the router's lock, so the list,
                    // roles and outputs are read together.
                    synchronized (audioOutputRouter.lock) {
                        ArrayList arrayListD2 = audioOutputRouter.buildOutputStates();
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayListD2, 10));
                        int i = 0;
                        for (int size = arrayListD2.size(); i < size; size = size) {
                            arrayList.add(((Pair) arrayListD2.get(i)).getSecond());
                            i++;
                        }
                        // The second component of each state pair is collected and copied; a null
                        // copy means no match.
                        List listCopyOf = FlowOps.copyOf(FlowOps.snapshotOf(arrayList));
                        // the checksum covers only the low 24 bits of the joined list's hash
                        if (listCopyOf != null && outputConfigFromList.checksum == ((outputConfigFromList.delay == null ? CollectionUtils.joinToString(listCopyOf, "\n", null, null, new ActionFunction2((byte) 29), 30) : CollectionUtils.joinToString(listCopyOf, "\n", null, null, new ActionFunction2((byte) 28), 30)).hashCode() & 16777215)) {
                            // The delay's presence picks which of two formatters joins the list
                            // before hashing. For example, a joined-string hash of 0x12345678
                            // keeps 0x345678, so a checksum of 3430008 matches.
                            matched = true;
                            // The first count state pairs are kept for the posted task and for the
                            // stored order.
                            listPlus = CollectionUtils.take(outputConfigFromList.count, arrayListD2);
                            Iterable iterable = audioOutputRouter.outputs;
                            ArrayList arrayList2 = new ArrayList();
                            for (Object obj3 : iterable) {
                                // Only outputs whose key has an entry in roles are kept, indexed
                                // by key, in a map with a capacity of at least 16.
                                if (audioOutputRouter.roles.containsKey(((AudioOutput) obj3).key)) {
                                    arrayList2.add(obj3);
                                }
                            }
                            int capacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                            linkedHashMap2 = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                            for (Object obj4 : arrayList2) {
                                linkedHashMap2.put(((AudioOutput) obj4).key, obj4);
                            }
                        }
                    }
                    // Posting the task and building the key list happen after the lock is
                    // released, using the values captured inside it.
                    if (matched) {
                        TaskDispatcher3 taskDispatcher3 = new TaskDispatcher3((byte) 9);
                        taskDispatcher3.first = listPlus;
                        taskDispatcher3.second = linkedHashMap2;
                        taskDispatcher3.third = outputConfigFromList;
                        taskDispatcher3.fourth = audioOutputRouter;
                        VarHandle.storeStoreFence();
                        audioOutputRouter.post(taskDispatcher3);
                        // The first component of each kept pair, a String, becomes the order
                        // stored for this syncId.
                        arrayListD = new ArrayList(CollectionsKt.collectionSizeOrDefault(listPlus, 10));
                        for (Pair keyValue : (Iterable<Pair>) listPlus) {
                            arrayListD.add((String) keyValue.getFirst());
                        }
                    }
                    if (arrayListD != null) {
                        // A failed checksum leaves the key list null, so no order is stored. The
                        // map is trimmed to four syncIds in the same way as outputSettings.
                        map2.put(numValueOf2, arrayListD);
                        while (this.host.outputOrders.size() > 4) {
                            PlaybackEngine store4 = this.host;
                            Map map3 = store4.outputOrders;
                            Set setKeySet2 = map3.keySet();
                            setKeySet2.getClass();
                            map3.remove(CollectionUtils.first((Iterable) setKeySet2));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 13:
                // A snapshot is used only if kind 11 has already stored an order for its syncId;
                // otherwise the branch returns early.
                syncSnapshotFromList = FlowOps.parseSnapshot(this.payload);
                if (syncSnapshotFromList != null) {
                    Map map4 = this.host.outputOrders;
                    List list5 = (List) map4.get(new Integer(syncSnapshotFromList.syncId));
                    if (list5 == null) {
                        return Unit.INSTANCE;
                    }
                    // Each offset key is an index into the stored order, and its value is the
                    // offset passed to the router. With order ["a","b"], entry 1→-40 sets "b" to
                    // -40, while entry 5 is skipped because getOrNull returns null.
                    for (Map.Entry entry : (Set<Map.Entry>) syncSnapshotFromList.offsets.entrySet()) {
                        int iIntValue17 = ((Number) entry.getKey()).intValue();
                        int iIntValue18 = ((Number) entry.getValue()).intValue();
                        String str5 = (String) CollectionUtils.getOrNull(iIntValue17, list5);
                        if (str5 != null) {
                            this.host.router.setOffset(str5, iIntValue18);
                        }
                    }
                }
                return Unit.INSTANCE;
            // Any other kind does nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
