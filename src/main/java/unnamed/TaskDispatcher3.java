/*
 * Defers one of several unrelated pieces of work behind a Function0 whose kind picks the branch
 * and whose four untyped fields carry that branch's inputs. invoke routes kinds 5 and 8 to their
 * own methods, other kinds below 9 to the switch in invokeOther, and the rest to
 * chirpOrPermission. The branches touch LAN endpoint delivery, host hand-over, camera pipeline
 * construction, state resets, flow restarts, sheet animation, audio chirps and microphone
 * permission. A caller must set the fields with the types the chosen kind casts them to, or invoke
 * throws ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.runtime.State;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.net.nsd.NsdServiceInfo;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import com.brariria.app.audio.NativeEngine;

import java.lang.invoke.VarHandle;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Function0 whose work is picked by {@link #kind}; the four captured values are read according to that kind.
 */
public final class TaskDispatcher3 implements Function0 {
    public final byte kind;
    public Object first;
    public Object third;
    public Object fourth;
    public Object second;

    public TaskDispatcher3(byte b) {
        this.kind = b;
    }

    /**
     * Kinds 5 and 8 are routed before the range test, so invokeOther only handles 0 to 4, 6 and 7,
     * and every kind of 9 or more other than 9 takes chirpOrPermission's permission branch.
     */
    @Override
    public final Object invoke() {
        // Kinds 0 to 7 run from invokeOther(), whose classes still have gaps; 9 and up run meanwhile.
        return this.kind == 5 ? lanResolved() : this.kind == 8 ? hostConnected() : this.kind < 9 ? invokeOther() : chirpOrPermission();
    }

    /** Kind 5: LAN discovery resolved the host; its address goes to the listener. */
    private Object lanResolved() {
        Unit unit = Unit.INSTANCE;
        NsdDiscovery nsdDiscovery = (NsdDiscovery) this.first;
        SocketEndpoint socketEndpoint = (SocketEndpoint) this.second;
        InetAddress inetAddress = (InetAddress) this.third;
        NsdServiceInfo nsdServiceInfo = (NsdServiceInfo) this.fourth;
        // Applies only while endpoint is still the one this task captured and fewer than two
        // endpoints have been delivered since NsdDiscovery.reset zeroed attempts; stale or extra
        // resolutions are ignored.
        if (nsdDiscovery.endpoint == socketEndpoint && nsdDiscovery.attempts < 2) {
            nsdDiscovery.attempts++;
            // The listener receives the endpoint's resolution of the host address paired with the
            // port the service advertised.
            nsdDiscovery.listener.onEndpoint(socketEndpoint.resolveEndpoint(new InetSocketAddress(inetAddress, nsdServiceInfo.getPort())));
        }
        return unit;
    }

    /** Kind 8: the connection to the host a guest follows after a hand-over has settled. */
    private Object hostConnected() {
        Unit unit = Unit.INSTANCE;
        AudioSink audioSink = (AudioSink) this.first;
        SessionHost sessionHost = (SessionHost) this.second;
        Flag flag = (Flag) this.third;
        SessionHost sessionHost2 = (SessionHost) this.fourth;
        Pair pending = audioSink.handover;
        // Acts only if the pending hand-over still targets sessionHost; when a newer hand-over has
        // replaced it, nothing changes.
        if ((pending != null ? (SessionHost) pending.getSecond() : null) == sessionHost) {
            audioSink.handover = null;
            // With the flag set and sessionHost2 still the app's host, sessionHost becomes active,
            // the device name is resent, a DispatchTask3 of kind 2 is posted to the MIDI handler,
            // and the old host shuts down.
            if (flag.enabled) {
                AppState session = AppState.INSTANCE;
                if (AppState.sessionHost() == sessionHost2) {
                    AppState.activeHost.setValue(sessionHost);
                    UsbBridge.resendDeviceName();
                    MidiControllers.handler.post(new DispatchTask3((byte) 2));
                    sessionHost2.shutdown(true);
                    return unit;
                }
            }
            // In every other case the new host is the one shut down.
            sessionHost.shutdown(true);
        }
        return unit;
    }

    private Object invokeOther() {
        int kind = this.kind;
        int index = 0;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((ActionDispatcher) this.first).dispatch((Function0) this.second, (ActionListener) this.third, (ActionScope) this.fourth);
                return unit;
            case 1:
                Context context = (Context) this.first;
                CameraConfig cameraConfig = (CameraConfig) this.second;
                ComponentHolder componentHolder = (ComponentHolder) this.third;
                SurfaceSettings surfaceSettings = (SurfaceSettings) this.fourth;
                // The trace section and elapsedRealtimeNanos bracket the construction; the debug
                // log shows milliseconds to three decimals, e.g. 2,500,000 ns logs "2.500 ms".
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                CameraPipe cameraPipe = (CameraPipe) ((LazyRef) componentHolder.cameraPipe).getValue();
                FactoryScope factoryScope = (FactoryScope) componentHolder.factoryScope;
                FactoryProvider factoryProvider = (FactoryProvider) componentHolder.factoryProvider;
                // These getClass calls throw NullPointerException for a null pipe, settings or
                // scope before anything is built.
                cameraPipe.getClass();
                surfaceSettings.getClass();
                factoryScope.getClass();
                CameraFactoryParams cameraFactoryParams = new CameraFactoryParams();
                cameraFactoryParams.context = context;
                cameraFactoryParams.config = cameraConfig;
                cameraFactoryParams.cameraPipe = cameraPipe;
                cameraFactoryParams.surfaceSettings = surfaceSettings;
                cameraFactoryParams.factoryScope = factoryScope;
                cameraFactoryParams.factoryProvider = factoryProvider;
                // Each fence publishes an object's fields before that object is handed on.
                VarHandle.storeStoreFence();
                CameraFactoryAdapter cameraFactoryAdapter = new CameraFactoryAdapter();
                cameraFactoryAdapter.component = cameraFactoryAdapter;
                cameraFactoryAdapter.params = cameraFactoryParams;
                VarHandle.storeStoreFence();
                if (FlowOps.isLoggable("CXCP", 3)) {
                    Log.d("CXCP", "Created CameraFactoryAdapter in ".concat(String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1000000.0d)}, 1))));
                }
                Trace.endSection();
                return cameraFactoryAdapter;
            case 2:
                CameraPipeHolder cameraPipeHolder = (CameraPipeHolder) this.first;
                Context context2 = (Context) this.second;
                CameraConfig cameraConfig2 = (CameraConfig) this.third;
                PipeSettings pipeSettings = (PipeSettings) this.fourth;
                // Here endSection sits in a finally block, so the trace section closes even when
                // pipe creation throws.
                try {
                    Trace.beginSection("Create CameraPipe");
                    long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                    Context attributionContext = AttributionContextCache.getAttributionContext(context2);
                    attributionContext.getClass();
                    Sink2 createdSink = AbstractPad.createSink(cameraConfig2.executor);
                    // 0x77 & 8 is 0, so createdSink is always the one used.
                    Sink2 sink2 = (0x77 & 8) != 0 ? null : createdSink;
                    SinkHolder sinkHolder = new SinkHolder();
                    sinkHolder.sink = sink2;
                    VarHandle.storeStoreFence();
                    // The camera factory and helper come from the holder's settings, while
                    // pipeSettings comes from this task.
                    SurfaceSettings surfaceSettings2 = cameraPipeHolder.settings;
                    CameraFactoryImpl cameraFactoryImpl = (CameraFactoryImpl) surfaceSettings2.factory;
                    MixedHelper mixedHelper = (MixedHelper) surfaceSettings2.helper;
                    PipeConfig pipeConfig = new PipeConfig();
                    pipeConfig.cameraFactory = cameraFactoryImpl;
                    pipeConfig.helper = mixedHelper;
                    pipeConfig.settings = pipeSettings;
                    VarHandle.storeStoreFence();
                    CameraPipe createdPipe = CameraPipeFactory.create(new PipeArgs(attributionContext, sinkHolder, pipeConfig));
                    if (FlowOps.isLoggable("CXCP", 3)) {
                        Log.d("CXCP", "Created CameraPipe in ".concat(String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos2) / 1000000.0d)}, 1))));
                    }
                    return createdPipe;
                } finally {
                    Trace.endSection();
                }
            case 3:
                Function1 callback = (Function1) this.first;
                ResultHolder resultHolder = (ResultHolder) this.second;
                MutableValue mutableValue = (MutableValue) this.third;
                MutableValue mutableValue2 = (MutableValue) this.fourth;
                // Both values are cleared before the callback runs, and the callback receives the
                // holder's value as it is at that moment.
                mutableValue.setValue(Boolean.FALSE);
                mutableValue2.setValue(null);
                callback.invoke(resultHolder.value);
                return unit;
            case 4:
                Float f = (Float) this.first;
                StateHolder2 stateHolder2 = (StateHolder2) this.second;
                Float f2 = (Float) this.third;
                FlowSource flowSource = (FlowSource) this.fourth;
                // A job is rebuilt only when start or end differs from the last pair; e.g.
                // repeating (0.0, 1.0) changes nothing, while (0.0, 0.5) creates a new FlowJob and
                // marks it running and pending. Float.equals counts NaN as equal to NaN.
                if (!f.equals(stateHolder2.lastStart) || !f2.equals(stateHolder2.lastEnd)) {
                    stateHolder2.lastStart = f;
                    stateHolder2.lastEnd = f2;
                    stateHolder2.job = new FlowJob(flowSource, stateHolder2.helper, f, f2, null);
                    stateHolder2.state.running.setValue(Boolean.TRUE);
                    stateHolder2.finished = false;
                    stateHolder2.pending = true;
                }
                return unit;
            case 6:
                SheetHolder sheetAnimationState = (SheetHolder) this.first;
                AnimationSpec motionSpec = (AnimationSpec) this.second;
                AnimationSpec motionSpec2 = (AnimationSpec) this.third;
                AnimationSpec motionSpec3 = (AnimationSpec) this.fourth;
                // Only stores the three specs; no animation is started here.
                sheetAnimationState.expandSpec = motionSpec;
                sheetAnimationState.collapseSpec = motionSpec2;
                sheetAnimationState.settleSpec = motionSpec3;
                return unit;
            case 7:
                SheetHolder sheetAnimationState2 = (SheetHolder) this.first;
                CoroutineScope taskScope = (CoroutineScope) this.third;
                Animatable<Float, AnimationVector1D> repeatingAction = (Animatable<Float, AnimationVector1D>) this.fourth;
                Function0 action = (Function0) this.second;
                // With the sheet expanded and a partially expanded state present, two coroutines
                // start: a DelayedEmitter over the animatable and a SuspendTask of kind 0.
                if (((SheetValue) ((State) sheetAnimationState2.state.expanded).getValue()) == SheetValue.Expanded && sheetAnimationState2.state.getStates().valueMap.containsKey(SheetValue.PartiallyExpanded)) {
                    BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedEmitter(repeatingAction, null, (byte) 0));
                    BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(sheetAnimationState2, null, (byte) 0));
                } else {
                    // Otherwise only a SuspendTask of kind 1 starts, and action is handed to a
                    // CompletionRelay registered for that job's completion.
                    Job launch = BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(sheetAnimationState2, null, (byte) 1));
                    CompletionRelay relay = new CompletionRelay((byte) 1);
                    relay.first = action;
                    VarHandle.storeStoreFence();
                    launch.invokeOnCompletion(relay);
                }
                return unit;
            default:
                return chirpOrPermission();
        }
    }

    /** Kind 9 plays a sync's noise bursts on this phone's outputs; other kinds ask for the microphone before a sync. */
    private Object chirpOrPermission() {
        int index = 0;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 9:
                Iterable iterable = (List) this.first;
                Map map = (Map) this.second;
                AudioConfig audioConfig = (AudioConfig) this.third;
                AudioOutputRouter audioOutputRouter = (AudioOutputRouter) this.fourth;
                // index counts every pair in the list, including pairs whose key has no output in
                // the map, so skipped entries still advance later positions.
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    int nextIndex = index + 1;
                    AudioOutput audioOutput = (AudioOutput) map.get(((Pair) it.next()).getFirst());
                    if (audioOutput != null) {
                        // position is output plus index, and the start time is startTime plus
                        // position times delay, with 24000 used when delay is null; e.g. output 2,
                        // index 1, no delay and startTime 1000 give position 3 and time 73000.
                        int position = audioConfig.output + index;
                        long engine = audioOutputRouter.engineHandle;
                        int channel = audioOutput.deviceId;
                        int note = audioOutput.offset;
                        long baseTime = audioConfig.startTime;
                        long positionLong = position;
                        Integer sampleRate = audioConfig.delay;
                        // The last argument keeps the low 20 bits of syncId (1048575 is 2^20 − 1),
                        // multiplies them by 8 and adds position + 1; e.g. syncId 5 at position 3
                        // gives 44.
                        NativeEngine.chirp(engine, channel, note, (positionLong * (sampleRate != null ? sampleRate.intValue() : 24000)) + baseTime, (audioConfig.syncId & 1048575) * 8 + position + 1);
                    }
                    index = nextIndex;
                }
                return unit;
            default:
                // The MutableState in the fourth field is set false before the permission check,
                // whichever way that check goes.
                Context context3 = (Context) this.first;
                Function0 action2 = (Function0) this.second;
                PermissionRequester permissionRequester = (PermissionRequester) this.third;
                ((androidx.compose.runtime.MutableState) this.fourth).setValue(Boolean.FALSE);
                context3.getClass();
                // A result of 0 means RECORD_AUDIO is granted, so the action runs at once;
                // otherwise only the permission request is made.
                if (context3.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                    action2.invoke();
                } else {
                    permissionRequester.request("android.permission.RECORD_AUDIO");
                }
                return unit;
        }
    }
}
