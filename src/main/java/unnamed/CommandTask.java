/*
 * Runs one action chosen by the kind byte. The caller builds a CommandTask with a kind, sets
 * target and argument, and invoke() casts those two fields to the types that kind expects. Most
 * kinds return Unit. The actions cover UI state updates, camera callback removal, session and peer
 * flow updates, deck audio control through NativeEngine, and two reporting jobs that POST crash
 * text to /api/crash. invoke() handles one set of kinds and passes every other kind to
 * invokeOther(), which throws IllegalStateException for a kind neither switch knows. Both switches
 * rethrow any Throwable through sneakyThrow, so a checked exception, such as the
 * InterruptedException from the watchdog's sleep, leaves invoke() unchanged.
 */
package unnamed;
import java.util.Collection;
import kotlin.Pair;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraManager.AvailabilityCallback;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.brariria.app.TesseraApp;
import com.brariria.app.audio.NativeEngine;

import java.io.File;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Implements Function0, so one instance can be handed anywhere a no-argument Kotlin function is
 * expected. What target and argument must hold changes with kind, and a pair that does not match
 * the kind's casts fails with ClassCastException when invoke() runs.
 */
public final class CommandTask implements Function0 {
    /**
     * Set at construction and never changed; it alone picks the branch in invoke() or
     * invokeOther().
     */
    public final byte kind;
    /**
     * Assigned by the caller after construction and before invoke(); it stays public and mutable,
     * so a run reads whatever value was stored last.
     */
    public Object argument;
    /**
     * The object each kind acts on; like argument, it is assigned by the caller.
     */
    public Object target;

    public CommandTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every branch sits inside this try, so whatever it throws, checked or not, goes out
        // through sneakyThrow as the same Throwable object.
        try {
            switch (kind) {
                // Kind 0 passes the Request in argument to the DispatchLambda2 in target.
                case 0: {
                    ((DispatchLambda2) target).dispatch((Request) argument);
                    return Unit.INSTANCE;
                }
                // Kind 4 replaces the ChannelGroup's listener with the function in argument; a
                // null argument leaves the listener null.
                case 4: {
                    ((ChannelGroup) target).listener = (Function0) argument;
                    return Unit.INSTANCE;
                }
                // Kind 5 builds an outline from the node's contentScale, sized to the draw canvas
                // and using the scope's layout direction, and keeps it in pendingPainter.
                case 5: {
                    BackgroundNode xf1 = (BackgroundNode) target;
                    ContentDrawScope x = (ContentDrawScope) argument;
                    xf1.pendingPainter = xf1.contentScale.createOutline(x.canvas.size(), x.getLayoutDirection(), x);
                    return Unit.INSTANCE;
                }
                // Kind 8 runs the node's drawBlock with the DrawCacheScope as its only argument;
                // drawBlock is cast to Function1 only at call time.
                case 8: {
                    DrawingNode il1 = (DrawingNode) target;
                    DrawCacheScope jl1 = (DrawCacheScope) argument;
                    ((Function1) il1.drawBlock).invoke(jl1);
                    return Unit.INSTANCE;
                }
                // Kinds 9, 10 and 11 each remove a camera availability callback. They differ only
                // in where the CameraManager comes from (the target itself or the CameraSession's
                // cameraManager) and in the declared callback type.
                case 9: {
                    ((CameraManager) target).unregisterAvailabilityCallback((AvailabilityCallback) argument);
                    return Unit.INSTANCE;
                }
                case 10: {
                    CameraSession in1 = (CameraSession) target;
                    CameraCallback gn1 = (CameraCallback) argument;
                    in1.cameraManager.unregisterAvailabilityCallback(gn1);
                    return Unit.INSTANCE;
                }
                case 11: {
                    ((CameraManager) target).unregisterAvailabilityCallback((CameraCallback) argument);
                    return Unit.INSTANCE;
                }
                // Kind 13 gathers crash text from the file in target plus recent process exits. It
                // uploads the text and deletes the file once the upload returns without throwing.
                case 13: {
                    File file = (File) target;
                    TesseraApp app = (TesseraApp) argument;
                    Unit a = Unit.INSTANCE;
                    // Holds the report parts in order: the file's text first, then one entry for
                    // each selected exit record.
                    ArrayList list = new ArrayList();
                    if (file.exists()) {
                        Object o;
                        // A read failure becomes a Result.Failure instead of propagating. The next
                        // step turns it into an empty string, which the blank filter later drops.
                        try {
                            o = FilesKt.readText(file, Charsets.UTF_8);
                        } catch (Throwable e) {
                            o = ResultKt.createFailure(e);
                        }
                        list.add(
                                o instanceof kotlin.Result.Failure ? "" : o
                        );
                    }
                    // This empty list is the fallback when the exit-reason query fails. It is also
                    // the exit part of the report when no ActivityManager is available.
                    Iterable iterable = CollectionsKt.emptyList();
                    Object o = iterable;
                    // "seen" stores the newest exit timestamp already handled. On a first run it
                    // is 0, so every returned record passes the time test.
                    SharedPreferences sharedPreferences = app.getSharedPreferences("crashes", 0);
                    long l = sharedPreferences.getLong("seen", 0L);
                    ActivityManager systemService = app.getSystemService(ActivityManager.class);
                    if (systemService != null) {
                        Object exitReasons;
                        try {
                            // A null package name asks for this app's own exits, pid 0 covers all
                            // processes, and at most 5 records come back.
                            exitReasons = systemService.getHistoricalProcessExitReasons(null, 0, 5);
                        } catch (Throwable e) {
                            exitReasons = ResultKt.createFailure(e);
                        }
                        if (exitReasons instanceof kotlin.Result.Failure) {
                            exitReasons = o;
                        }
                        Iterable iterable1 = (List) exitReasons;
                        Iterator iterator = iterable1.iterator();
                        Long max;
                        // Finds the largest timestamp among the returned records; an empty list
                        // leaves max null and "seen" untouched. Example: timestamps 100, 300 and
                        // 200 give 300.
                        if (!iterator.hasNext()) {
                            max = null;
                        } else {
                            max = ((ApplicationExitInfo) iterator.next()).getTimestamp();
                            while (iterator.hasNext()) {
                                Long l2 = ((ApplicationExitInfo) iterator.next()).getTimestamp();
                                if (((Comparable) max).compareTo(l2) < 0) {
                                    max = l2;
                                }
                            }
                        }
                        if (max != null) {
                            long longValue = max.longValue();
                            // "seen" advances before filtering and before the upload, so these
                            // records are not picked again on a later run even if the upload below
                            // throws. Only the file's text stays behind in that case.
                            sharedPreferences.edit().putLong("seen", longValue).apply();
                        }
                        // A record is reported only when its reason code is in this set and its
                        // timestamp is newer than the stored "seen" value.
                        Set set = ArraysKt.toSet(new Integer[]{4, 5, 6, 3, 2, 7});
                        ArrayList list1 = new ArrayList();
                        for (Object o1 : iterable1) {
                            ApplicationExitInfo info = (ApplicationExitInfo) o1;
                            if (info.getTimestamp() > l && set.contains(info.getReason())) {
                                list1.add(o1);
                            }
                        }
                        // Sized to the filtered count. Pointing iterable at this list makes the
                        // formatted entries, not the empty fallback, the part added to the report.
                        ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list1, 10));
                        iterable = list2;
                        o = iterable;
                        for (Object o1 : list1) {
                            ApplicationExitInfo info = (ApplicationExitInfo) o1;
                            Object o2;
                            try {
                                InputStream traceInputStream = info.getTraceInputStream();
                                // getTraceInputStream can return null when a record has no trace;
                                // the entry is then built without one.
                                if (traceInputStream == null) {
                                    o2 = null;
                                } else {
                                    try {
                                        // Reads the whole stream, decodes it as UTF-8 and keeps
                                        // only the first 49152 characters.
                                        byte[] bs = ByteStreamsKt.readBytes(traceInputStream);
                                        o2 = StringsKt.take(new String(bs, Charsets.UTF_8), 49152);
                                    } catch (Throwable th) {
                                        // On a read failure the stream is closed with the error
                                        // attached. The error then reaches the outer catch, and
                                        // the trace becomes null.
                                        CloseableKt.closeFinally(traceInputStream, th);
                                        throw th;
                                    }
                                    traceInputStream.close();
                                }
                            } catch (Throwable th4) {
                                o2 = ResultKt.createFailure(th4);
                            }
                            if (o2 instanceof kotlin.Result.Failure) {
                                o2 = null;
                            }
                            String s = (String) o2;
                            int reason = info.getReason();
                            int status = info.getStatus();
                            long timestamp = info.getTimestamp();
                            long pss = info.getPss();
                            long rss = info.getRss();
                            String description = info.getDescription();
                            // Example: reason 6, status 0, timestamp 1000, pss 2048, rss 4096,
                            // description "x" and no trace give "exit reason 6 status 0 at 1000
                            // pss 2048kB rss 4096kB: x". A null description is appended as "null".
                            String s2 = s != null ? "\n" + s : "";
                            StringBuilder append = new StringBuilder()
                                    .append("exit reason ")
                                    .append(reason)
                                    .append(" status ")
                                    .append(status)
                                    .append(" at ");
                            StringBuilder append2 = append
                                    .append(timestamp)
                                    .append(" pss ")
                                    .append(pss)
                                    .append("kB rss ")
                                    .append(rss)
                                    .append("kB: ")
                                    .append(description)
                                    .append(s2);
                            String s3 = append2
                                    .toString();
                            list2.add(
                                    s3
                            );
                        }
                    }
                    // Appends the exit entries after the file text. When no ActivityManager was
                    // found, iterable is still the empty list and adds nothing.
                    CollectionsKt.addAll(list, iterable);
                    ArrayList list1 = new ArrayList();
                    for (Object object : list) {
                        String string = (String) object;
                        // Drops blank parts, including the empty string from a failed file read,
                        // so they add no empty sections between dividers.
                        if (!StringsKt.isBlank(string)) {
                            list1.add(object);
                        }
                    }
                    // Parts are joined with a "----" divider between blank lines. A limit of -1
                    // cuts no part out, so "..." never appears.
                    String s4 = CollectionsKt.joinToString(list1, "\n\n----\n\n", "", "", -1, "...", null);
                    // The joined report is capped at 61440 characters, and nothing is sent when no
                    // part survived the filter.
                    String s = StringsKt.take(s4, 61440);
                    if (s.length() != 0) {
                        Object ux;
                        try {
                            ApiClient apiClient = new ApiClient();
                            // The AppInfo.describe header goes in front only when the text does
                            // not already begin with "Tessera", matched case-sensitively. Text
                            // that already begins with that word is sent as it is.
                            if (!StringsKt.startsWith(s, "Tessera", false)) {
                                s = AppInfo.describe(app) + "\n" + s;
                            }
                            // Any exception from building the client or from the request is caught
                            // below, and the file then stays on disk.
                            apiClient.request("POST", "/api/crash", s, false);
                            ux = a;
                        } catch (Throwable e) {
                            ux = ResultKt.createFailure(e);
                        }
                        // The file is deleted only when the request returned normally. If the file
                        // never existed, the delete has nothing to remove.
                        if (!(ux instanceof kotlin.Result.Failure)) {
                            Unit vx = (Unit) ux;
                            file.delete();
                        }
                    }
                    return a;
                }
                // Kind 14 blocks the calling thread in a watchdog loop until the main thread
                // misses one round. It then sends one report and returns.
                case 14: {
                    Handler handler = (Handler) target;
                    TesseraApp app = (TesseraApp) argument;
                    AtomicBoolean ab;
                    // Ping the main thread until it fails to answer within 5 s.
                    do {
                        // A fresh flag is made each round, so an answer that arrives late for one
                        // round cannot mark the next round as answered.
                        ab = new AtomicBoolean(false);
                        RunnableTask2 t1 = new RunnableTask2((byte) 15);
                        t1.target = ab;
                        // Orders the write of t1.target before the post that hands t1 to the
                        // handler's thread.
                        VarHandle.storeStoreFence();
                        handler.post(t1);
                        Thread.sleep(5000L);
                    } while (ab.get());
                    // Captures where the main thread is at the moment the round went unanswered.
                    // Frames are joined one per line, and each is turned into text by
                    // ActionDispatcher kind 16.
                    StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                    String s = ArraysKt.joinToString(stackTrace, "\n", "", "", -1, "...", new ActionDispatcher((byte) 16));
                    // A failed upload is swallowed. Either way the watchdog ends after this single
                    // report and does not watch again.
                    try {
                        ApiClient apiClient = new ApiClient();
                        apiClient.request("POST", "/api/crash", AppInfo.describe(app) + "\nmain thread frozen 5s:\n" + s, false);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                        return Unit.INSTANCE;
                    }
                }
                // Kind 19 copies the holder's current value into the Compose state.
                case 19: {
                    ValueHolder lu = (ValueHolder) target;
                    ((MutableState) argument).setValue(lu.value);
                    return Unit.INSTANCE;
                }
                // Kind 24 toggles a selection: if the state already holds this index it is cleared
                // to null, otherwise it is set to the index. Example: index 3 with state 3 gives
                // null, and with state 1 or null it gives 3.
                case 24: {
                    IndexHolder kd = (IndexHolder) target;
                    MutableState cl = (MutableState) argument;
                    Integer value = (Integer) cl.getValue();
                    int a = kd.index;

                    cl.setValue((value != null && value == a) ? null : a);
                    return Unit.INSTANCE;
                }
                // Kinds 26 and 28 replace the host's peersFlow or linksFlow with the map in
                // argument, so collectors see the whole new map at once.
                case 26: {
                    StreamConnection f = (StreamConnection) target;
                    HashMap map = (HashMap) argument;
                    MutableStateFlow l = ((SessionHost) f.resolver.target).peersFlow;
                    l.setValue(map);
                    return Unit.INSTANCE;
                }
                // Kind 27 acts only on DENIED, ENDED and LOST and ignores every other connection
                // state. Those three hand a new ConnectionLostTask (kind 2) for the SessionHost to
                // dw2.z, together with the host's scope.
                case 27: {
                    StreamConnection f = (StreamConnection) target;
                    ConnectionState a = (ConnectionState) argument;
                    ManagerHolder a1 = f.resolver;
                    if (a == ConnectionState.DENIED || a == ConnectionState.ENDED || a == ConnectionState.LOST) {
                        SessionHost z = (SessionHost) a1.target;
                        dw2.z(z.scope, null, null, new ConnectionLostTask(z, null, (byte) 2), 3);
                    }
                    return Unit.INSTANCE;
                }
                // Kind 21 publishes the current peer list, puts the new PeerInfo at the front of
                // the recent handover list and bumps trackSync.
                case 21: {
                    LinkManager uu = (LinkManager) target;
                    PeerInfo wt = (PeerInfo) argument;
                    SetHandoverController controller = (SetHandoverController) uu.detector.payload;
                    MutableStateFlow c = controller.get_sessions();
                    ArrayList list = uu.getPeers();
                    c.setValue(list);
                    MutableStateFlow k = controller.handoverStateFlow;
                    Object o;
                    List list1;
                    // The compareAndSet loop rereads and retries when another writer changed the
                    // flow in between, so no concurrent update is lost. The list keeps the 4
                    // newest entries: [a, b, c, d] plus e becomes [e, a, b, c].
                    do {
                        o = k.getValue();
                        list1 = (List) o;
                    } while (!k.compareAndSet(o, CollectionsKt.take(CollectionsKt.plus((Collection) CollectionsKt.listOf(wt), (Iterable) list1), 4)));
                    MutableStateFlow m1 = controller.trackSync;
                    Object value;
                    // trackSync grows by exactly one per call, using the same retry loop.
                    do {
                        value = m1.getValue();
                    } while (!m1.compareAndSet(value, ((Number) value).intValue() + 1));
                    return Unit.INSTANCE;
                }
                // Kind 22 applies one VolumeSample to the audio deck and does nothing when the
                // controller has no audioEngine. The channel is tested in turn as soundboard, beat
                // effects, then deck; within each, the low 8 bits of the channel pick the control.
                case 22: {
                    LinkManager linkManager = (LinkManager) target;
                    Holder config = (Holder) argument;
                    SecureTokenCodec detector = linkManager.detector;
                    VolumeSample change = (VolumeSample) config.value;
                    DeckController deck = ((SetHandoverController) detector.payload).audioEngine;
                    if (deck == null) {
                        return Unit.INSTANCE;
                    }
                    float[] a1 = LevelMath.primaryLengths;
                    ChannelType p1 = LevelMath.channelOf(change.channel);
                    ChannelType p2 = ChannelType.SOUNDBOARD;
                    int a2 = change.channel;
                    if (p1 == p2) {
                        int i = a2 & 255;
                        // A soundboard index outside the loaded sounds, or a sample with level 0,
                        // is ignored. Only a press with a valid index sends command 13.
                        if (i >= 0 && i < SoundboardBank.sounds.size() && change.level != 0.0f) {
                            // Every native call in this kind is made under deck.lock and only
                            // while the deck is neither released nor suspended.
                            synchronized (deck.lock) {
                                if (!deck.released && !deck.suspended) {
                                    NativeEngine.command(deck.engineHandle, 0, 13, i, 1.0f);
                                }
                            }
                            return Unit.INSTANCE;
                        }
                        return Unit.INSTANCE;
                    }
                    ChannelType p3 = LevelMath.channelOf(a2);
                    ChannelType p4 = ChannelType.BEAT_FX;
                    int a3 = change.channel;
                    if (p3 == p4) {
                        int i1 = a3 & 255;
                        // Slots that LevelMath.isEffectSlot rejects are dropped before the lock is
                        // taken.
                        if (!LevelMath.isEffectSlot(i1)) {
                            return Unit.INSTANCE;
                        }
                        synchronized (deck.lock) {
                            if (!deck.released && !deck.suspended) {
                                // x is the k2.x result for the beat effect fader at key 18; it
                                // decides which of the two press rules below applies.
                                boolean x = k2.x((Float) deck.faderLevels.get(LevelMath.keyOf(p4, 18)), 0.0f);
                                // syncOffset holds the selected slot. A negative stored value is
                                // read as 0, which means no effect.
                                int i2 = deck.syncOffset;
                                if (i2 < 0) {
                                    i2 = 0;
                                }
                                List effectNames = BeatEffectPresets.effectNames;
                                boolean pressed = change.level != 0.0f;
                                // Slot 0 means no effect; the others are effect index + 1.
                                int i3;
                                // Without x, a press selects this effect, and a release clears it
                                // only if it is the one selected. With x, a release changes
                                // nothing and a press toggles this effect. Example: i1 = 2 gives
                                // slot 3, and with x true and slot 3 already selected, a press
                                // gives 0.
                                if (!x && pressed) {
                                    i3 = i1 + 1;
                                } else if (!x) {
                                    i3 = i2 != i1 + 1 ? i2 : 0;
                                } else if (!pressed) {
                                    i3 = i2;
                                } else {
                                    i3 = i1 + 1;
                                    if (i2 == i3) {
                                        i3 = 0;
                                    }
                                }
                                // An unchanged slot sends no command and leaves syncOffset alone.
                                if (i3 == i2) {
                                    return Unit.INSTANCE;
                                }
                                long d = deck.engineHandle;
                                // Clearing turns the previous effect (index i2 - 1) off with level
                                // 0. Any other change only turns the new effect (i3 - 1) on with
                                // level 1, with no separate off command for the old one. Example:
                                // going from slot 3 to 0 sends index 2 with 0.0.
                                if (i3 == 0) {
                                    NativeEngine.command(d, 0, 14, i2 - 1, 0.0f);
                                } else {
                                    NativeEngine.command(d, 0, 14, i3 - 1, 1.0f);
                                }
                                deck.syncOffset = i3;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    ChannelType p5 = LevelMath.channelOf(a3);
                    if (p5 == null) {
                        return Unit.INSTANCE;
                    }
                    // Only channels whose ChannelType reports isDeck() go on; an unknown channel
                    // (null) or any other type ends here.
                    ChannelType reversed = p5.isDeck() ? p5 : null;
                    if (reversed == null) {
                        return Unit.INSTANCE;
                    }
                    // fade and changes are filled inside the lock and applied to deck.mixer only
                    // after it is released. An early return under the lock skips both.
                    List changes = CollectionsKt.emptyList();
                    boolean fade = false;
                    Object r = deck.lock;
                    Object obj = r;
                    synchronized (obj) {
                        if (!deck.released && !deck.suspended) {
                            Float zero = 0.0f;
                            Float one = 1.0f;
                            int a4 = reversed.deckIndex();
                            int i1 = change.channel & 255;
                            // Control 2 marks a fade when the level is nonzero and the k2.x test
                            // on fader key 64 is true. A fade zeroes that fader in faderLevels now
                            // and in the mixer after the lock. The level itself is always sent
                            // with command 2.
                            if (i1 == 2) {
                                if (change.level != 0.0f && k2.x((Float) deck.faderLevels.get(LevelMath.keyOf(reversed, 64)), 1.0f)) {
                                    fade = true;
                                }
                                if (fade) {
                                    deck.faderLevels.put(LevelMath.keyOf(reversed, 64), zero);
                                }
                                NativeEngine.command(deck.engineHandle, a4, 2, 0, change.level);

                            } else {
                                // Controls 3, 8 and 4 also pass change.start through commandAt.
                                // Controls 3 and 8 share command 3 and differ only in index 0 or
                                // 1.
                                if (i1 == 3) {
                                    NativeEngine.commandAt(deck.engineHandle, a4, 3, 0, change.level, change.start);
                                } else if (i1 == 8) {
                                    NativeEngine.commandAt(deck.engineHandle, a4, 3, 1, change.level, change.start);
                                } else if (i1 == 4) {
                                    NativeEngine.commandAt(deck.engineHandle, a4, 4, 0, change.level, change.start);
                                } else if (16 <= i1 && i1 < 24) {
                                    NativeEngine.command(deck.engineHandle, a4, 5, i1 - 16, change.level);
                                } else if (24 <= i1 && i1 < 32) {
                                    // Controls 24 to 31 fire only on a nonzero level, and only
                                    // when the sample's start is not earlier than the deck's
                                    // pendingMixes entry. A missing entry counts as 0.
                                    if (change.level != 0.0f) {
                                        long c1 = change.start;
                                        Long l1 = (Long) deck.pendingMixes.get(reversed);
                                        if (c1 >= (l1 != null ? l1.longValue() : 0L)) {
                                            NativeEngine.command(deck.engineHandle, a4, 6, i1 - 24, -1.0f);
                                        }
                                    }
                                } else if ((32 <= i1 && i1 < 40) || (56 <= i1 && i1 < 64)) {
                                    // Controls 32 to 39 take their length from primaryLengths[i1 -
                                    // 32], and 56 to 63 take it from secondaryLengths[i1 - 56].
                                    // The length times 64, rounded, is sent as the index of
                                    // command 9. Example: a length of 0.5 sends 32.
                                    if (change.level != 0.0f) {
                                        long d = deck.engineHandle;
                                        Float f2;
                                        if (32 <= i1) {
                                            float[] a5 = LevelMath.primaryLengths;
                                            if (i1 < 40) {
                                                f2 = a5[i1 - 32];

                                            } else {
                                                f2 = zero;
                                            }
                                        } else {
                                            f2 = zero;
                                        }
                                        if (56 <= i1) {
                                            float[] b = LevelMath.secondaryLengths;
                                            if (i1 < 64) {
                                                f2 = b[i1 - 56];
                                            }
                                        }
                                        NativeEngine.command(d, a4, 9, Math.round(f2.floatValue() * 64.0f), 1.0f);
                                    }
                                } else if (40 <= i1 && i1 < 48) {
                                    // Controls 40 to 47 enable stem i1 - 40. The key at i1 + 56
                                    // (96 to 103) is added to activeDecks only if it is already
                                    // there or fewer than 4 keys are active, and only if that
                                    // stem's bit is set in the source's mask. Example: control 42
                                    // needs bit 2, value 4.
                                    if (change.level != 0.0f) {
                                        int i2 = i1 - 40;
                                        Deck p6 = reversed.source();
                                        int i3 = i1 + 56;
                                        int k = LevelMath.keyOf(reversed, i3);
                                        if (deck.activeDecks.contains(k) || deck.activeDecks.size() < 4) {
                                            Integer integer = (Integer) deck.stemMasks.get(p6);
                                            if (((integer != null ? integer.intValue() : 0) & (1 << i2)) != 0) {

                                                ((Set) deck.activeDecks).add(k);
                                                // The mixer fader for that stem gives the send
                                                // level, or 1.0 when unset. That level is reported
                                                // back for key i1 + 72, with 1.0 for keys i1 + 56
                                                // and i1 + 64.
                                                Float f2 = (Float) deck.faderLevels.get(LevelMath.keyOf(ChannelType.MIXER, LevelMath.mixerSlot(p6, i2)));
                                                Float f3 = f2 != null ? f2 : one;
                                                // Mix channel (a4 * 8) + i2 gives each deck 8
                                                // consecutive slots. Example: deck index 1 with stem
                                                // 3 uses 11.
                                                NativeEngine.mix(deck.engineHandle, 16, (a4 * 8) + i2, f3.floatValue());
                                                NativeEngine.command(deck.engineHandle, a4, 10, i2, 1.0f);
                                                Integer integer1 = LevelMath.keyOf(reversed, i3);
                                                Integer integer2 = LevelMath.keyOf(reversed, i1 + 64);
                                                Integer integer3 = LevelMath.keyOf(reversed, i1 + 72);
                                                changes = CollectionsKt.listOf(new Pair[]{new Pair(integer1, one), new Pair(integer2, one), new Pair(integer3, f3)});
                                            }
                                        }
                                    }
                                } else if (48 <= i1 && i1 < 56) {
                                    // Controls 48 to 55 remove the key at i1 + 48, the same 96 to
                                    // 103 range that controls 40 to 47 add, so control 48 undoes
                                    // control 40. Command 11 and the zero level are sent only when
                                    // the key was actually active.
                                    if (change.level != 0.0f) {
                                        int i2 = i1 - 48;
                                        HashSet set = deck.activeDecks;
                                        if (set.remove(LevelMath.keyOf(reversed, i1 + 48))) {
                                            NativeEngine.command(deck.engineHandle, a4, 11, i2, 1.0f);
                                            Integer integer = LevelMath.keyOf(reversed, i1 + 48);
                                            changes = CollectionsKt.listOf(new Pair(integer, zero));
                                        }
                                    }
                                } else if (i1 == 7) {
                                    // Control 7 sets a position in the track. It is ignored when
                                    // the deck has no track info, or when the sample starts before
                                    // the deck's pendingMixes entry.
                                    DeckTrack t1 = deck.trackInfos.get(LevelMath.deck(reversed));
                                    if (t1 != null) {
                                        long c1 = change.start;
                                        Long l1 = (Long) deck.pendingMixes.get(reversed);
                                        if (c1 < (l1 != null ? l1.longValue() : 0L)) {
                                            t1 = null;
                                        }
                                        if (t1 != null) {
                                            float d = ww1.d(change.level, 0.0f, 1.0f);
                                            float f2 = t1.durationMs;
                                            float f3 = d * f2;
                                            long d1 = deck.engineHandle;
                                            // The position is ww1.d(level, 0, 1) times durationMs,
                                            // capped at durationMs - 1, with that cap never below
                                            // 0. Example: duration 1000 and a product of 1200 give
                                            // 999.
                                            float max = Math.max(0.0f, f2 - 1.0f);
                                            Float f4 = f3 > max ? max : f3;
                                            NativeEngine.command(d1, a4, 7, 0, f4);
                                        }
                                    }
                                }
                            }
                        } else {
                            return Unit.INSTANCE;
                        }
                    }
                    // Runs outside deck.lock, using the values gathered under it.
                    if (fade) {
                        deck.mixer.setLevelValue(0.0f, LevelMath.keyOf(reversed, 64));
                    }
                    if (!changes.isEmpty()) {
                        deck.mixer.setLevels(changes);
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    StreamConnection f = (StreamConnection) target;
                    LinkedHashMap map = (LinkedHashMap) argument;
                    MutableStateFlow n = ((SessionHost) f.resolver.target).linksFlow;
                    n.setValue(map);
                    return Unit.INSTANCE;
                }
                // Kind 25 disconnects the host on error code 22. Any other code goes, with its
                // message, to the active emitter as a SyncCommandTask on that emitter's
                // workContext, and is dropped when no emitter is active.
                case 25: {
                    StreamConnection f = (StreamConnection) target;
                    ErrorMessage gj = (ErrorMessage) argument;
                    ManagerHolder a = f.resolver;
                    int g = gj.code;
                    String i = gj.message;
                    SessionHost z = (SessionHost) a.target;
                    if (g == 22) {
                        z.disconnect();
                    } else {
                        PlaybackEngine em1 = z.activeEmitter;
                        if (em1 != null) {
                            dw2.z(em1.scope, em1.workContext, null, new SyncCommandTask(g, i, em1, null), 2);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Kind 29 keeps the 20 newest samples in the host's sink, newest first, using the
                // same retry loop as kind 21.
                case 29: {
                    StreamConnection f = (StreamConnection) target;
                    VolumeSample w = (VolumeSample) argument;
                    MutableStateFlow k = ((SessionHost) f.resolver.target).sink;
                    Object o;
                    List list;
                    do {
                        o = k.getValue();
                        list = (List) o;
                    } while (!k.compareAndSet(o, CollectionsKt.take(CollectionsKt.plus((Collection) CollectionsKt.listOf(w), (Iterable) list), 20)));
                    return Unit.INSTANCE;
                }
                default:
                    // Kinds whose classes still have gaps run from invokeOther(), so these run meanwhile.
                    return invokeOther();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells Java's flow analysis that
            // this path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Kinds split from invoke() while their classes have gaps; fold back once they compile.
    private Object invokeOther() {
        // Follows the same contract as invoke(), except that several kinds here return a value
        // other than Unit. A kind that neither switch lists ends in the IllegalStateException
        // below, rethrown unchanged.
        try {
            switch (kind) {
                // Kind 1 returns whatever Scope.handleKey gives for the key event, so the caller
                // gets that result rather than Unit.
                case 1: {
                    return Scope.handleKey((Scope) target, (KeyEvent) argument);
                }
                // Kind 2 compares the current values read through p1 and p2 with the last ones
                // kept in u.U and u.V. A delta is 0 when either side is null, so the first call
                // with U or V null only records a baseline. Example: U = 10 and a current value of
                // 14 give 4, which runs the update.
                case 2: {
                    u82 u = (u82) target;
                    i5 i = (i5) argument;
                    p82 p1 = u.W;
                    p82 p2 = u.X;
                    Float f = u.U;
                    Float f1 = u.V;
                    float f2 = p1 != null && f != null ? (((Number) p1.a.a()).floatValue() - f.floatValue()) : 0.0f;
                    float f3 = p2 != null && f1 != null ? (((Number) p2.a.a()).floatValue() - f1.floatValue()) : 0.0f;
                    if (f2 != 0.0f || f3 != 0.0f) {
                        int u1 = i.u(u.S);
                        ya2 ya = (ya2) i.l().b(i.c0);
                        if (ya != null) {
                            // An IllegalStateException from the bounds update is ignored, so the
                            // other entry and the invalidate still run.
                            try {
                                n1 e0 = i.e0;
                                if (e0 != null) {
                                    Rect rect = i.d(ya);
                                    e0.a.setBoundsInScreen(rect);
                                }
                            } catch (IllegalStateException e) {
                            }
                        }
                        ya2 ya1 = (ya2) i.l().b(i.d0);
                        if (ya1 != null) {
                            try {
                                n1 f0 = i.f0;
                                if (f0 != null) {
                                    Rect rect = i.d(ya1);
                                    f0.a.setBoundsInScreen(rect);
                                }
                            } catch (IllegalStateException e) {
                            }
                        }
                        i.V.invalidate();
                        ya2 ya3 = (ya2) i.l().b(u1);
                        if (ya3 != null) {
                            wa2 a = ya3.a;
                            if (a != null) {
                                v71 c = a.c;
                                if (c != null) {
                                    // p1 and p2 are recorded under u1 only when all three lookups
                                    // give non-null results, and i.p(c) then runs once.
                                    if (p1 != null) {
                                        i.h0.g(u1, p1);
                                    }
                                    if (p2 != null) {
                                        i.i0.g(u1, p2);
                                    }
                                    i.p(c);
                                }
                            }
                        }
                    }
                    // U and V are refreshed on every call, even when nothing moved, so the next
                    // call measures from the current values.
                    if (p1 != null) {
                        u.U = (Float) p1.a.a();
                    }
                    if (p2 != null) {
                        u.V = (Float) p2.a.a();
                    }
                    return Unit.INSTANCE;
                }
                // Kind 3 emits the Float in argument into the Sequence.
                case 3: {
                    ((Sequence) target).emit((Float) argument);
                    return Unit.INSTANCE;
                }
                // Kind 6 hands a new PointerJob (kind 0) for the InputOwner to dw2.z with scope h.
                // It always returns TRUE, whatever then happens to the job.
                case 6: {
                    CoroutineScope h = (CoroutineScope) target;
                    InputOwner ju1 = (InputOwner) argument;
                    dw2.z(h, null, null, new PointerJob(ju1, null, (byte) 0), 3);
                    return Boolean.TRUE;
                }
                // In kind 7 a non-null result from the target function wins. With no target or a
                // null result, the fallback is computed from an only when an.P0().f0 is true, and
                // is null otherwise.
                case 7: {
                    Function0 nn = (Function0) target;
                    an1 an = (an1) argument;
                    h22 h;
                    if (nn != null) {
                        h = (h22) nn.invoke();
                        if (h != null) {
                            return h;
                        }
                    }
                    if (!an.P0().f0) {
                        an = null;
                    }
                    h = an != null ? tx1.a(0L, dw2.C(an.U)) : null;
                    return h;
                }
                // Kind 12 looks for argument by identity, first in the entry at index i itself,
                // then among that entry's inner items, and stops at the first match. An ip0 item
                // matches through its a field.
                case 12: {
                    w10 w = (w10) target;
                    Object o = argument;
                    ep0 ep = w.S;
                    wg2 c = ep.c;
                    vg2 vg = c.c();
                    sn1 specific = null;
                    try {
                        search:
                        for (int i = 0; i < c.T; i++) {
                            if (vg.l(i)) {
                                Object o1 = vg.n(i);
                                if (o1 == o || (o1 instanceof ip0 ? ((ip0) o1).a : null) == o) {
                                    specific = new sn1(i, null);
                                    break;
                                }
                            }
                            // The inner items of group i run from e up to i2. i2 comes from the
                            // next group's record in b, five ints per group at offset 4, or from
                            // vg.e for the last group. Example: i = 2 reads b[19].
                            int[] b = vg.b;
                            int e = yg2.e(i, b);
                            int i2 = (i + 1) < vg.c ? b[((i + 1) * 5) + 4] : vg.e;
                            for (int i3 = 0; i3 < i2 - e; i3++) {
                                Object o1 = vg.h(i, i3);
                                if (o1 == o || (o1 instanceof ip0 ? ((ip0) o1).a : null) == o) {
                                    specific = new sn1(i, i3);
                                    break search;
                                }
                            }
                        }
                    } finally {
                        // vg.c() runs in finally, so it follows the scan even when the scan
                        // throws; the second reader, vg1, is paired the same way below.
                        vg.c();
                    }
                    List list;
                    if (specific != null) {
                        int a = specific.a;
                        Integer offset = specific.b;
                        vg2 vg1 = c.c();
                        ArrayList slots;
                        try {
                            // The located group and item, followed by ep.E(), form the result
                            // list.
                            slots = j21.W(vg1, a, offset);
                        } finally {
                            vg1.c();
                        }
                        list = CollectionsKt.plus((Collection) slots, (Iterable) ep.E());
                    } else {
                        // When nothing matches, the list is empty.
                        list = CollectionsKt.emptyList();
                    }
                    // The result pairs that list, which is empty when nothing matched, with ep.C.
                    return new d10(list, ep.C);
                }
                // Kind 15 builds a tg0 named by the string and sized to the enum constants of
                // wg1.a, then adds each constant's name in declaration order.
                case 15: {
                    wg0 wg1 = (wg0) target;
                    String s = (String) argument;
                    Enum[] a;
                    int length;
                    tg0 tg = new tg0(s, null, length = (a = wg1.a).length);
                    tg.l = xb2.b;
                    SyncCommandTask sg = new SyncCommandTask((byte) 0);
                    sg.count = length;
                    sg.owner = s;
                    sg.payload = tg;
                    // Each fence orders the preceding writes before the next publication. The
                    // SyncCommandTask's count, owner and payload come before it is wrapped into
                    // tg.m, and tg.m comes before any names are added.
                    VarHandle.storeStoreFence();
                    tg.m = new jq2(sg);
                    VarHandle.storeStoreFence();
                    for (Enum e : a) {
                        tg.l(e.name(), false);
                    }
                    return tg;
                }
                // Kinds 16, 17 and 18 store a computed value in the Holder in target, replacing
                // whatever it held.
                case 16: {
                    ((Holder) target).value = pf1.u((el0) argument, vu1.a);
                    return Unit.INSTANCE;
                }
                case 17: {
                    ((Holder) target).value = ((gl0) argument).K0();
                    return Unit.INSTANCE;
                }
                case 18: {
                    ((Holder) target).value = pf1.u((ll0) argument, vu1.a);
                    return Unit.INSTANCE;
                }
                // Kind 20 registers the ModifierNode in argument with the Registry in target.
                case 20: {
                    ((Registry) target).register((ModifierNode) argument);
                    return Unit.INSTANCE;
                }
                // Kind 23 first sets the state to false, then hands a FadeTask (kind 0) for the
                // audio engine to dw2.z with that engine's scope and dispatcher.
                case 23: {
                    SetHandoverController sv1 = (SetHandoverController) target;
                    ((MutableState) argument).setValue(Boolean.FALSE);
                    Session u = sv1.audioEngine;
                    dw2.z(u.scope, u.dispatcher, null, new FadeTask(u, null, (byte) 0), 2);
                    return Unit.INSTANCE;
                }
                default:
                    // Reached for any kind that neither switch handles, such as 30.
                    throw new IllegalStateException("CommandTask kind " + kind);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is. At
        // the call sites T is taken as RuntimeException, which lets checked exceptions through
        // without a throws clause.
        throw (T) thrown;
    }

}
