package unnamed;

import android.app.Application;
import android.content.Context;

import java.lang.invoke.VarHandle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide state: the application, the set being hosted or joined, and a link waiting to be
 * opened. TesseraApp.onCreate sets application before anything else.
 */
public final class AppState {
    public static final AppState INSTANCE = new AppState();

    public static Application application;

    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    // The set this phone hosts, and the set it has joined as a guest.
    public static final MutableStateFlow hosting = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow activeHost = StateFlowKt.MutableStateFlow(null);

    // A payload link opened while no set was running, and the screen that handles it.
    public static final MutableStateFlow pendingPayload = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow pendingRoute = StateFlowKt.MutableStateFlow(null);

    // What the latest set's start came to (EmptyResult once a session opened), and its error.
    public static final MutableStateFlow status = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow error = StateFlowKt.MutableStateFlow(null);

    private static AudioSink sink;

    public static Context context() {
        Application app = application;
        if (app != null) {
            return app;
        }
        Intrinsics.throwUninitializedPropertyAccessException("application");
        throw null;
    }

    // The library, built once on first use.
    public static final Lazy library = LazyKt.lazy(new LibraryFactory((byte) 14));

    public static LibraryCache library() {
        return (LibraryCache) library.getValue();
    }

    public static SetHandoverController handover() {
        return (SetHandoverController) hosting.getValue();
    }

    public static SessionHost sessionHost() {
        return (SessionHost) activeHost.getValue();
    }

    public static synchronized AudioSink sink() {
        if (sink == null) {
            sink = new AudioSink(context(), library(), scope);
        }
        return sink;
    }

    /**
     * Starts a set while none runs: joins the one a pending join link names, as a guest session
     * the way DispatchTask 12 opens one, or else hosts a new one. LinkService runs from here on.
     */
    public static void startSet() {
        Context context = context();
        AudioSink sink = sink();
        Encoders payload = (Encoders) pendingPayload.getValue();
        pendingPayload.setValue(null);
        pendingRoute.setValue(null);
        SessionHost session = null;
        if (payload != null) {
            ShownSurfaces surfaces = SessionHolder.surfaces;
            Deck deck = surfaces != null && surfaces.surface != null ? surfaces.surface : Deck.MIXER;
            try {
                session = new SessionHost(context, payload, deck, sink.library, new AudioReceiver(context, null, true));
            } catch (IllegalStateException e) {
                // A link with an unusable host key joins nothing; this phone hosts instead.
                error.setValue(e.getMessage());
            }
        }
        if (session != null) {
            sink.attach(session);
            error.setValue(null);
            activeHost.setValue(session);
            status.setValue(EmptyResult.INSTANCE);
        } else {
            // A new set hands nothing over, so its handover callbacks are never asked.
            SetHandoverController controller = new SetHandoverController(context, sink.library, null,
                    (handle, config, self, automix) -> null);
            // As DispatchTask 14 does: after a handover this phone follows the set as a guest.
            StateContinuation onClose = new StateContinuation((byte) 22);
            onClose.first = sink;
            onClose.second = controller;
            VarHandle.storeStoreFence();
            controller.setHandoverListener(onClose);
            hosting.setValue(controller);
        }
        // DispatchTask3 kind 2 hands the MIDI controllers on to the new set.
        MidiControllers.handler.post(new DispatchTask3((byte) 2));
        AppSignals.notifyHostingStarted();
    }

    /** Ends the set this phone hosts or has joined (End, Leave, Start over): nothing runs after. */
    public static void endSet() {
        SetHandoverController controller = handover();
        SessionHost session = sessionHost();
        hosting.setValue(null);
        activeHost.setValue(null);
        MidiControllers.handler.post(new DispatchTask3((byte) 2));
        if (controller != null) {
            controller.shutdown();
        }
        AppSignals.notifySetEnded();
        if (session != null) {
            sink().tracked.remove(session);
            session.shutdown(true);
        }
    }

    /** The USB bridge's query (UsbBridge.queryHandler); SwitchFunction's kind 8 holds its body. */
    public final boolean inviteForCable(String key, Function2 callback) {
        return (Boolean) new SwitchFunction(2, this, AppState.class, "inviteForCable",
                "inviteForCable(Ljava/lang/String;Lkotlin/jvm/functions/Function2;)Z", 0, (byte) 8).invoke(key, callback);
    }
}
