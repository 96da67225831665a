/*
 * Holds ten suspend-lambda bodies in one class and chooses among them by stage 0 to 9. Each body
 * acts on the receiver given at construction: dispose, close, camera graph close, audio receiver
 * release, a polling export of a carry buffer from NativeEngine, deck engine teardown, clearing a
 * config, a configured callback, starting a capture session with surface setup, and running a
 * command task. create copies stage and receiver onto a new continuation, invoke calls create and
 * then invokeSuspend, and invokeSuspend hands stage 4 to exportCarry and stages 5 to 9 to
 * invokeRest. No body returns COROUTINE_SUSPENDED, so each runs to the end on the calling thread,
 * and sneakyThrow rethrows checked exceptions unchanged.
 */
package unnamed;
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.os.Trace;
import android.util.Log;

import com.brariria.app.audio.NativeEngine;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CameraSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects both the body that runs and the type that receiver is cast to. In create, any value
     * outside 0..8 becomes 9.
     */
    public final byte stage;
    /**
     * Cast in each body to the type that matches stage; a receiver of another type fails with
     * ClassCastException when that body runs.
     */
    public final Object receiver;

    public CameraSessionCoroutine(Continuation continuation, Object receiver, byte stage) {
        super(2, continuation);
        this.stage = stage;
        this.receiver = receiver;
    }

    /**
     * Same fields as the other constructor, with the parameters in a different order. create uses
     * the continuation-first form for stages 2 and 8.
     */
    public CameraSessionCoroutine(Object receiver, Continuation continuation, byte stage) {
        super(2, continuation);
        this.stage = stage;
        this.receiver = receiver;
    }

    /**
     * The receiver argument is ignored. The new instance gets this instance's stage and receiver,
     * so one object can be started again with fresh continuations.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        byte stage = this.stage;
        Object self = this.receiver;
        switch (stage) {
            case 0: return new CameraSessionCoroutine((InputOwner) self, continuation, (byte) 0);
            case 1: return new CameraSessionCoroutine((ContinuationOwner) self, continuation, (byte) 1);
            case 2: return new CameraSessionCoroutine(continuation, (CameraHolder) self, (byte) 2);
            case 3: return new CameraSessionCoroutine((AudioReceiver) self, continuation, (byte) 3);
            case 4: return new CameraSessionCoroutine((DeckController) self, continuation, (byte) 4);
            case 5: return new CameraSessionCoroutine((SetHandoverController) self, continuation, (byte) 5);
            case 6: return new CameraSessionCoroutine((ConfigHolder) self, continuation, (byte) 6);
            case 7: return new CameraSessionCoroutine((CaptureSessionConfig) self, continuation, (byte) 7);
            case 8: return new CameraSessionCoroutine(continuation, (ProviderHolder) self, (byte) 8);
            // Any stage not matched above, for example 10, produces a stage-9 instance that casts
            // its receiver to ListenerRegistry.
            default: return new CameraSessionCoroutine((ListenerRegistry) self, continuation, (byte) 9);
        }
    }

    /**
     * Only stages 3 and 4 pass invokeSuspend's result through: Unit for 3, and the carry Pair or
     * null for 4. Every other stage discards the result and returns Unit, so callers never see the
     * null that stage 8 can produce.
     */
    @Override
    public final Object invoke(Object receiver, Object argument) {
        byte stage = this.stage;
        Unit unit = Unit.INSTANCE;
        switch (stage) {
            case 0: ((CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) argument)).invokeSuspend(unit); return unit;
            case 1: ((CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) argument)).invokeSuspend(unit); return unit;
            case 2: ((CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) argument)).invokeSuspend(unit); return unit;
            case 3: return ((CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) argument)).invokeSuspend(unit);
            case 4: return ((CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) argument)).invokeSuspend(unit);
            case 5: ((CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) argument)).invokeSuspend(unit); return unit;
            // Stage 6 expects Unit as its first argument instead of a CoroutineScope.
            case 6: ((CameraSessionCoroutine) create((Unit) receiver, (Continuation) argument)).invokeSuspend(unit); return unit;
            case 7: ((CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) argument)).invokeSuspend(unit); return unit;
            case 8: ((CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) argument)).invokeSuspend(unit); return unit;
            default: ((CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) argument)).invokeSuspend(unit); return unit;
        }
    }

    /**
     * Stages 0 to 3 are handled inline, and the other stages are delegated. Any exception from a
     * body leaves through sneakyThrow unwrapped.
     */
    @Override
    public final Object invokeSuspend(Object input) {
        try {
            boolean isActive;
            switch (this.stage) {
                case 0: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    tu1.k(input);
                    ((InputOwner) this.receiver).dispose();
                    return Unit.INSTANCE;
                }
                case 1: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    tu1.k(input);
                    ((ContinuationOwner) this.receiver).close(true);
                    return Unit.INSTANCE;
                }
                case 2: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // A CameraHolder without a graph ends the stage as a no-op.
                    tu1.k(input);
                    CameraGraphHolder graph = ((CameraHolder) this.receiver).graph;
                    if (graph != null) {
                        graph.close();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    tu1.k(input);
                    // Stage 3. The receiver's output router is released before the lock is taken. The released
                    // flag is tested and set under receiver.lock, so destroyReceiver runs at most
                    // once and later calls return at once. If the router did not stop, the
                    // receiver is only marked released.
                    isActive = ((AudioReceiver) this.receiver).engine.release();
                    AudioReceiver receiver = (AudioReceiver) this.receiver;
                    synchronized (receiver.lock) {
                        if (receiver.released) {
                            return Unit.INSTANCE;
                        }
                        receiver.released = true;
                        if (isActive) {
                            NativeEngine.destroyReceiver(receiver.receiver);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Stage 4 returns a Pair or null, not Unit.
                case 4: return exportCarry(input);
                default: return invokeRest(input);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Stage 4 (DeckController.exportForHandover), apart from the stages around it while those have gaps. */
    public final Object exportCarry(Object input) {
        try {
            switch (this.stage) {
                case 4: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    tu1.k(input);
                    DeckController controller = (DeckController) this.receiver;
                    Pair carry = null;
                    // Waits 60 ms before asking for a carry buffer, blocking the current thread.
                    Thread.sleep(60L);
                    // The request is made under controller.monitor. A controller already released
                    // returns null without any request.
                    synchronized (controller.monitor) {
                        if (controller.released) {
                            return carry;
                        }
                        NativeEngine.wantCarry(controller.sessionHandle);
                    }
                    long limit = System.nanoTime() + 1000000000L;
                    // Polls the engine for up to one second until a carry buffer with its timeline is available.
                    while (System.nanoTime() < limit) {
                        Pair result;
                        // Each poll holds monitor only while it talks to the engine, so a release
                        // between polls ends the loop with carry still null.
                        synchronized (controller.monitor) {
                            if (controller.released) {
                                break;
                            }
                            byte[] buffer = NativeEngine.takeCarry(controller.sessionHandle);
                            // A poll succeeds only when takeCarry returns a buffer and timeline
                            // fills the three-element array and returns true. A buffer whose
                            // timeline call returns false does not end the loop, and polling
                            // continues.
                            if (buffer != null) {
                                double[] timeline = new double[3];
                                if (NativeEngine.timeline(controller.sessionHandle, timeline)) {
                                    result = new Pair(buffer, timeline);
                                } else {
                                    result = null;
                                }
                            } else {
                                result = null;
                            }
                        }
                        if (result != null) {
                            carry = result;
                            break;
                        }
                        // Sleeps 5 ms between polls outside the lock, which allows roughly two
                        // hundred polls inside the one-second window.
                        Thread.sleep(5L);
                    }
                    return carry;
                }
            }
            // Reached only when stage is not 4.
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stage 6 drops the held config, stage 7 calls onConfigured on the config's params listener,
     * and the default stage runs the registry's command task.
     */
    private Object invokeRest(Object input) {
        try {
            switch (this.stage) {
                case 5: return releaseEngine(input);
                case 6: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    tu1.k(input);
                    ((ConfigHolder) this.receiver).config = null;
                    return Unit.INSTANCE;
                }
                case 7: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    tu1.k(input);
                    CaptureSessionConfig config = (CaptureSessionConfig) this.receiver;
                    // A null config or a null params listener skips the callback.
                    if (config != null) {
                        ParamsListener params = config.params;
                        if (params != null) {
                            params.onConfigured(config);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: return startCaptureSession(input);
                default: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    tu1.k(input);
                    // The registry's callbacks field must hold a CommandTask; any other type fails
                    // on this cast.
                    CommandTask task = (CommandTask) ((ListenerRegistry) this.receiver).callbacks;
                    task.invoke();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stops all work for the deck controller in two steps. Under controller.lock it sets the
     * released flag, cancels every active and cached decoder, cancels the controller scope, and
     * frees each loaded track's native handle. It then either resets the engine or destroys it.
     * The released flag means a second call returns right after taking the lock.
     */
    private final Object releaseEngine(Object input) throws InterruptedException {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        tu1.k(input);
        DeckController controller = ((SetHandoverController) this.receiver).audioEngine;
        // A handover controller with no audio engine returns Unit at once.
        if (controller != null) {
            synchronized (controller.lock) {
                if (controller.released) {
                    return Unit.INSTANCE;
                }
                controller.released = true;
                Collection values = controller.activeDecoders.values();
                // getClass throws NullPointerException if values is null, before the loop starts.
                values.getClass();
                for (TrackDecoder decoder : (Collection<TrackDecoder>) values) {
                    decoder.cancel();
                }
                Collection values2 = controller.cachedMixes.values();
                values2.getClass();
                for (TrackDecoder decoder2 : (Collection<TrackDecoder>) values2) {
                    decoder2.cancel();
                }
                CoroutineScopeKt.cancel(controller.scope, null);
                Collection values3 = controller.loadedTracks.values();
                values3.getClass();
                Iterator it = values3.iterator();
                while (it.hasNext()) {
                    // The second element of each loadedTracks pair is the native handle, unboxed
                    // through Number.
                    NativeEngine.release(((Number) ((Pair) it.next()).getSecond()).longValue());
                }
                // Clearing the map after the loop keeps the freed handles from being released a
                // second time.
                controller.loadedTracks.clear();
            }
            // Engine teardown happens outside controller.lock. If the event sink's router did not stop, the
            // engine is kept, and each index of DeckController.decks gets one mix and one command
            // call with zero values; otherwise the engine is destroyed.
            if (!controller.eventSink.release()) {
                int index = DeckController.decks.size();
                for (int i = 0; i < index; i++) {
                    NativeEngine.mix(controller.engineHandle, 1, i, 0.0f);
                }
                int index2 = DeckController.decks.size();
                for (int i2 = 0; i2 < index2; i2++) {
                    NativeEngine.command(controller.engineHandle, i2, 1, 0, 0.0f);
                }
                return Unit.INSTANCE;
            }
            Object object = controller.monitor;
            synchronized (object) {
                NativeEngine.destroy(controller.engineHandle);
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * If the lifecycle is already closed, only a debug message is logged, and the graph and
     * surfaces are left untouched.
     */
    private final Object startCaptureSession(Object input) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        tu1.k(input);
        ProviderHolder wrapper = (ProviderHolder) this.receiver;
        boolean closed = wrapper.lifecycle.isClosed();
        if (closed) {
            boolean infoLogging = FlowOps.isLoggable("CXCP", 3);
            if (infoLogging) {
                Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // acquire is called three times. The first result is the one started below, the second is
        // stored in sessionHolder.session, and the third is recorded as the state holder's
        // session.
        SessionAcquirer current = ((ProviderHolder) this.receiver).graphSource.acquire();
        GraphSessionSource sessionSource = ((ProviderHolder) this.receiver).graphSource;
        sessionSource.sessionHolder.session = sessionSource.acquire();
        GraphStateHolder graphStateHolder = sessionSource.stateHolder;
        SessionAcquirer next = sessionSource.acquire();
        // Under the state lock, any state other than CLOSED passes through CLOSING and then CLOSED
        // via setState before the new session is recorded. Either way the state ends as CLOSED.
        synchronized (graphStateHolder.lock) {
            if (FlowOps.isLoggable("CXCP", 3)) {
                Log.d("CXCP", "Camera graph updated from " + graphStateHolder.session + " to " + next);
            }
            if (graphStateHolder.state != GraphState.CLOSED) {
                graphStateHolder.setState(GraphState.CLOSING, null);
                graphStateHolder.setState(GraphState.CLOSED, null);
            }
            graphStateHolder.session = next;
            graphStateHolder.state = GraphState.CLOSED;
        }
        SessionAcquirer currentAcquirer = current;
        // A closed acquirer is not started. The null returned here is discarded by invoke, which
        // gives Unit.
        if (currentAcquirer.closeState.isClosed()) {
            Logger2.warn("Cannot start ", currentAcquirer, " after calling close()");
            return null;
        }
        // The trace section covers the STARTING event, sent first to the event sink and then to
        // each registered listener in list order, and also the connection's begin under its own
        // lock.
        Trace.beginSection(currentAcquirer + "#start");
        Log.i("CXCP", "Starting " + currentAcquirer);
        GraphCallbacks callbacks = currentAcquirer.callbacks;
        callbacks.getClass();
        Log.d("CXCP", callbacks + " onGraphStarting");
        MutableStateFlow sink = callbacks.eventSink;
        GraphEvent graphEvent = GraphEvent.STARTING;
        sink.getClass();
        sink.dispatch(null, graphEvent);
        Iterator it = ((List) callbacks.entries).iterator();
        while (it.hasNext()) {
            CallbackEntry callbackEntry = (CallbackEntry) it.next();
            callbackEntry.listener.onEvent(callbackEntry.target(), GraphEvent.STARTING);
        }
        CxcpConnection cxcpConnection = currentAcquirer.connection;
        synchronized (cxcpConnection.lock) {
            cxcpConnection.begin();
        }
        Trace.endSection();
        // The surface map is read once here and passed on to the setup coroutine.
        Map surfaceMap = (Map) ((ProviderHolder) this.receiver).graphSource.surfaceMapFlow.getValue();
        ProviderHolder provider2 = (ProviderHolder) this.receiver;
        CaptureState captureState = (CaptureState) provider2.captureFlow.getValue();
        CaptureSessionConfig captureSessionConfig;
        // The capture config is used only while the session state reports ready.
        if (((SessionState) captureState.sessionState.getValue()).isReady()) {
            captureSessionConfig = (CaptureSessionConfig) captureState.config.getValue();
        } else {
            captureSessionConfig = null;
        }
        // A ready config searches flattenSurfaces for an output outside the template groups and
        // looks up the surface for its key.
        if (captureSessionConfig != null) {
            List groups = Collections.unmodifiableList(captureSessionConfig.template.groups);
            groups.getClass();
            Iterable flattenSurfaces = captureSessionConfig.flattenSurfaces();
            flattenSurfaces.getClass();
            Iterator iterator = flattenSurfaces.iterator();
            Object element;
            // Finds the first surface that is not part of the template groups.
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
            } while (groups.contains((OutputConfig) element));
            OutputConfig unassignedOutput = (OutputConfig) element;
            if (unassignedOutput != null) {
                SurfaceRef resolvedSurface = (SurfaceRef) CollectionUtils.firstOrNull(provider2.graphSource.resolve(DeferrableSurfaceImpl.keyOf(unassignedOutput)));
            }
        }
        if (FlowOps.isLoggable("CXCP", 3)) {
            Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager");
        }
        Object captureStateValue = ((ProviderHolder) this.receiver).captureFlow.getValue();
        CaptureState currentCaptureState = (CaptureState) captureStateValue;
        boolean isReady = ((SessionState) currentCaptureState.sessionState.getValue()).isReady();
        // Surfaces are set up only when the session is ready. Otherwise an error about conflicting
        // configurations is logged and Unit is returned.
        if (isReady) {
            SurfaceManager surfaceManager = (SurfaceManager) ((ProviderHolder) this.receiver).surfaceFlow.getValue();
            surfaceManager.getClass();
            Object captureStateValue2 = ((ProviderHolder) this.receiver).captureFlow.getValue();
            CaptureState captureState2 = (CaptureState) captureStateValue2;
            captureState2.getClass();
            surfaceMap.getClass();
            AsyncDeferred setupResult;
            Object lock = surfaceManager.lock;
            // Setup is allowed once per surface manager. An existing setupJob, a stopped marker or
            // an invalid marker each throw IllegalStateException while the lock is held.
            synchronized (lock) {
                if (surfaceManager.setupJob != null) {
                    throw new IllegalStateException("Surfaces should only be set up once!");
                }
                if (surfaceManager.stopped != null) {
                    throw new IllegalStateException("Surfaces being setup after stopped!");
                }
                if (surfaceManager.invalid != null) {
                    throw new IllegalStateException("Check failed.");
                }
                Object surfaces2 = captureState2.surfaces.getValue();
                surfaces2.getClass();
                List surfaces3 = (List) surfaces2;
                setup: {
                    try {
                        // Usage counts for the whole surface list are incremented before any setup
                        // coroutine starts.
                        DeferrableSurfaceImpl.incrementUsage(surfaces3);
                    } catch (SurfaceClosedException closeException) {
                        SurfaceClosedException throwable = closeException;
                        boolean errorLogging = FlowOps.isLoggable("CXCP", 5);
                        if (errorLogging) {
                            Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed");
                        }
                        // If a surface is already closed, a failure coroutine is launched in the
                        // owner's scope, the result is an already completed false, and setupJob
                        // stays unset.
                        dw2.z(surfaceManager.owner.scope, null, null, new SurfaceFailureCoroutine(captureState2, throwable, null, (byte) 12), 3);
                        setupResult = DeferredFactory.completed(Boolean.FALSE);
                        break setup;
                    }
                    // On success, setup runs as a Deferred in the owner's scope. A TrackListener
                    // that holds the surface list is attached to it, and it is stored as setupJob
                    // so that a second setup attempt throws.
                    Deferred deferred = dw2.m(surfaceManager.owner.scope, null, new SurfaceSetupCoroutine(captureState2, surfaceManager, surfaces3, surfaceMap, currentAcquirer, null), 3);
                    setupResult = deferred;
                    TrackListener listener = new TrackListener((byte) 7);
                    listener.surfaces = surfaces3;
                    VarHandle.storeStoreFence();
                    setupResult.addListener(listener);
                    surfaceManager.setupJob = deferred;
                }
            }
            // The error logger is attached to either outcome, the completed false or the running
            // Deferred.
            setupResult.addListener(SurfaceCallbacks.ERROR_LOGGER);
            return Unit.INSTANCE;
        }
        boolean warningLogging = FlowOps.isLoggable("CXCP", 6);
        if (warningLogging) {
            Log.e("CXCP", "Unable to create capture session due to conflicting configurations");
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
