package unnamed;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

import java.lang.invoke.VarHandle;

/**
 * A set changing hands, by kind. Kind 28 (DispatchTask 14, launched in the sink's scope) makes the
 * controller of a set handed over to this phone the one it hosts, tells the old host where it is
 * (message 24, the address once the LAN has one, at most 5 s on) and, until the old host has ended
 * its set, keeps the take-over as the sink's active one; 30 s without that and taking over failed
 * (TakeoverCleanupTask 1). Kind 0 (AudioFadeJob, once this phone follows the new host) lets the
 * controller it hosted go (TakeoverCleanupTask 0).
 */
public final class HandoverTask extends SuspendLambda implements Function2<Object, Object, Object>, Function0<Object> {
    public final byte kind;
    public Object first;
    public Object second;
    public int label;
    public long deadline;

    public HandoverTask(byte kind) {
        super(2, null);
        this.kind = kind;
    }

    public HandoverTask(AudioSink sink, SetHandoverController controller, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.first = sink;
        this.second = controller;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HandoverTask((AudioSink) first, (SetHandoverController) second, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HandoverTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke() {
        AudioSink sink = (AudioSink) first;
        SetHandoverController controller = (SetHandoverController) second;
        if (AppState.handover() == controller) {
            AppState.hosting.setValue(null);
            // LinkService described the set this phone hosted; started again, it describes the
            // guest session this phone follows the new host with.
            if (AppState.sessionHost() != null) {
                AppSignals.notifyHostingStarted();
            }
        }
        TakeoverCleanupTask cleanup = new TakeoverCleanupTask((byte) 0);
        cleanup.field0 = sink;
        cleanup.field1 = controller;
        VarHandle.storeStoreFence();
        return cleanup.invoke();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AudioSink sink = (AudioSink) first;
        SetHandoverController controller = (SetHandoverController) second;
        Pair hosting = sink.hosting;
        SessionHost takeover = (SessionHost) hosting.getFirst();
        if (label == 0) {
            AppState.hosting.setValue(controller);
            if (AppState.sessionHost() == takeover) {
                AppState.activeHost.setValue(null);
            }
            MidiControllers.handler.post(new DispatchTask3((byte) 2));
            AppSignals.notifyHostingStarted();
            sink.activeEntry = new Pair(controller, takeover);
            TakeoverCleanupTask timeout = new TakeoverCleanupTask((byte) 1);
            timeout.field0 = sink;
            timeout.field1 = controller;
            VarHandle.storeStoreFence();
            MidiControllers.handler.postDelayed(timeout::invoke, 30000L);
            deadline = System.nanoTime() + 5000000000L;
            label = 1;
        }
        // Each resume after a delay comes back here; label says which wait it is in.
        while (true) {
            if (label == 1) {
                String hint = controller.getGroup().hostHint;
                if (hint != null || System.nanoTime() >= deadline) {
                    takeover.session.sendError(24, 0, hint != null ? hint : "");
                    label = 2;
                    continue;
                }
            } else {
                ConnectionState state = ((ConnectionStatus) takeover.stateSlot.getValue()).state;
                Pair entry = sink.activeEntry;
                if (entry == null || entry.getFirst() != controller) {
                    return Unit.INSTANCE;
                }
                if (state == ConnectionState.ENDED || state == ConnectionState.LOST) {
                    // The old host has ended its set: the take-over is done.
                    sink.activeEntry = null;
                    sink.hosting = null;
                    sink.tracked.remove(takeover);
                    return Unit.INSTANCE;
                }
            }
            if (DelayKt.delay(50L, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
