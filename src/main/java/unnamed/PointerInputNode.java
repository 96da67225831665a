/*
 * Pointer input node that runs its handler in a coroutine and feeds pointer events to suspended
 * handler coroutines. onPointerEvent launches the handler job on first use, dispatches the event
 * for the given pass, and keeps the event until all its changes are released. awaitHitPaths
 * registers a new handler coroutine, which later dispatches resume. dispatchChanges copies the
 * current handlers into a pending list under a lock, then resumes those waiting on the matching
 * pass. Reset, cancel and detach cancel the job, so the next event launches a new one.
 */
package unnamed;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class PointerInputNode extends ObservableNode implements PointerInputHandlerNode, DensityScale, SuspendingPointerNode {
    public Object key1, key2;
    public PointerInputEventHandler pointerHandler;
    /**
     * Job running the handler. It is null until the first event and again after a cancel, which
     * lets onPointerEvent launch a fresh one.
     */
    public LaunchedJob pointerJob;
    /**
     * Last event that still has at least one unreleased change, or null. reissueChanges replays
     * this event.
     */
    public PointerEventData pendingChanges;
    public final ObjectVector currentHitPaths;
    /**
     * Same object as currentHitPaths, used as the lock that guards additions to it and copies from
     * it.
     */
    public final ObjectVector hitPathsLock;
    /**
     * Scratch copy that dispatch iterates, so handlers can be added to currentHitPaths while a
     * dispatch runs. It is emptied after each dispatch.
     */
    public final ObjectVector pendingHitPaths;
    public long timeMillis;
    /**
     * The event most recently seen on the Initial pass, or the synthetic event built by
     * reissueChanges.
     */
    public PointerEventData previousChanges;

    public PointerInputNode(Object key1, Object key2, PointerInputEventHandler pointerHandler) {
        this.key1 = key1;
        this.key2 = key2;
        this.pointerHandler = pointerHandler;
        this.previousChanges = PointerDefaults.EMPTY_EVENT;
        this.currentHitPaths = new ObjectVector(new PointerHandlerCoroutine[16]);
        this.hitPathsLock = this.currentHitPaths;
        this.pendingHitPaths = new ObjectVector(new PointerHandlerCoroutine[16]);
        this.timeMillis = 0L;
    }

    @Override
    public final void onReset() {
        cancelPointerJob();
    }

    @Override
    public final void onPointerEvent(PointerEventData pointerEvent, EventPass pass, long bounds) {
        this.timeMillis = bounds;
        // Only the Initial pass records the event, so the later passes of the same event do not
        // overwrite it.
        if (pass == EventPass.Initial) {
            this.previousChanges = pointerEvent;
        }

        if (this.pointerJob == null) {
            // Started UNDISPATCHED so the handler begins running inside this call, before the
            // event is dispatched below.
            this.pointerJob = BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.UNDISPATCHED,
                    new SuspendingInputHandler(this, null, (byte) 3));
        }

        dispatchChanges(pointerEvent, pass);

        // The event is not kept once every change in it has been released.
        List changes = pointerEvent.changes;
        int size = changes.size();
        int iCount = 0;
        // Scans for the first change that is not released. For example, with three changes where
        // the second is still down, the scan stops at index 1 and the event is kept. When all
        // three are released, the event is dropped.
        while (true) {
            if (iCount >= size) {
                pointerEvent = null;
                break;
            }
            if (!PointerChanges.isReleased((PageItem) changes.get(iCount))) {
                break;
            }
            iCount++;
        }

        this.pendingChanges = pointerEvent;
    }

    public final void dispatchChanges(PointerEventData changes, EventPass pass) {
        ObjectVector container = hitPathsLock;
        // The current handlers are appended to the pending list under the lock. The loops below
        // then work on that copy and never hold the lock while resuming handlers.
        synchronized (container) {
            ObjectVector mutableVector = this.pendingHitPaths;
            mutableVector.addAll(mutableVector.size, this.currentHitPaths);
        }

        try {
            // Ordinal 1 is walked from the last handler to the first. Ordinals 0 and 2 fall
            // through to the first-to-last loop, and any other ordinal throws.
            int ordinal = pass.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // the main pass reaches the handlers from last to first
                    ObjectVector container3 = this.pendingHitPaths;
                    int size = container3.size - 1;
                    Object[] handlers = container3.content;
                    // The backward loop runs only when the last index lies within the backing
                    // array.
                    if (size < handlers.length) {
                        for (int i = size; i >= 0; i--) {
                            PointerHandlerCoroutine coroutine = (PointerHandlerCoroutine) handlers[i];
                            if (pass == coroutine.pass) {
                                CancellableTask cancellableContinuation = coroutine.awaiting;
                                if (cancellableContinuation != null) {
                                    // The waiting continuation is cleared before resuming, so a
                                    // handler that waits again during the resume stores a new one
                                    // instead of being resumed twice with the same changes.
                                    coroutine.awaiting = null;
                                    cancellableContinuation.resumeWith(changes);
                                }
                            }
                        }
                    }
                    return;
                }
                if (ordinal != 2) {
                    throw new NoBranchMatchedException();
                }
            }
            ObjectVector container2 = this.pendingHitPaths;
            Object[] handlers = container2.content;
            int size = container2.size;
            for (int i = 0; i < size; i++) {
                PointerHandlerCoroutine coroutine = (PointerHandlerCoroutine) handlers[i];
                if (pass == coroutine.pass) {
                    CancellableTask cancellableContinuation = coroutine.awaiting;
                    if (cancellableContinuation != null) {
                        coroutine.awaiting = null;
                        cancellableContinuation.resumeWith(changes);
                    }
                }
            }
        } finally {
            // Clearing in finally keeps a throwing handler from leaving stale entries for the next
            // dispatch.
            this.pendingHitPaths.clear();
        }
    }

    /**
     * Suspends the caller on a cancellable continuation that a new handler coroutine holds as its
     * completion. That coroutine is added to currentHitPaths under the lock, and block starts on
     * it right away with Unit. The method returns whatever getResult reports.
     */
    public final Object awaitHitPaths(SuspendLambda block, Continuation continuation) {
        final Continuation intercepted = IntrinsicsKt.intercepted(continuation);

        final CancellableTask cancellableContinuationImpl = new CancellableTask(1, intercepted);
        // Cancellability is set up before the continuation is handed to the handler coroutine.
        cancellableContinuationImpl.initCancellability();

        PointerHandlerCoroutine coroutine = new PointerHandlerCoroutine();
        coroutine.owner = this;
        coroutine.densityDelegate = this;
        coroutine.completion = cancellableContinuationImpl;
        // New handlers wait on the Main pass by default.
        coroutine.pass = EventPass.Main;
        coroutine.context = EmptyContext.INSTANCE;
        VarHandle.storeStoreFence();

        ObjectVector mutableVector = hitPathsLock;
        synchronized (mutableVector) {
            currentHitPaths.add(coroutine);
            Object updater = SafeContinuation.RESULT;
            Continuation thisRef = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, coroutine, coroutine));
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            new SafeContinuation(thisRef).resumeWith(Unit.INSTANCE);
        }

        // The cancellation handler is given the handler coroutine as its target, so cancelling the
        // caller reaches that coroutine.
        CancellationHandler handler = new CancellationHandler((byte) 7);
        handler.target = coroutine;
        VarHandle.storeStoreFence();
        cancellableContinuationImpl.invokeOnCancellation(handler);

        return cancellableContinuationImpl.getResult();
    }

    public final void cancelPointerJob() {
        JobSupport job = this.pointerJob;
        if (job != null) {
            // The job is cancelled with a ResetException and then dropped, so the next pointer
            // event launches a new one.
            ResetException cause = new ResetException("Pointer input was reset", (byte) 2);
            job.cancelWith(cause);
            this.pointerJob = null;
        }
    }

    @Override
    public final void onCancel() {
        cancelPointerJob();
    }

    @Override
    public final void onDetachNode() {
        cancelPointerJob();
    }

    @Override
    public final float density() {
        // Density and font scale are read from the owning layout node on every call rather than
        // cached.
        DensityScale densityScale = WireRecord.requireLayoutNode(this).density;
        return densityScale.density();
    }

    // Replays the pending changes as released ones through all passes while any pointer is still down.
    @Override
    public final void reissueChanges() {
        PointerEventData snapshot2;
        PointerEventData snapshot = this.pendingChanges;
        if (snapshot == null) {
            return;
        }
        List list = snapshot.changes;
        int size = list.size();
        int iCount = 0;
        while (true) {
            if (iCount >= size) {
                break;
            }
            // Acts only if some change is pressed. For example, a two-change event with neither
            // change pressed returns without dispatching and keeps pendingChanges.
            if (((PageItem) list.get(iCount)).pressed) {
                ArrayList arrayList = new ArrayList(list.size());
                int size2 = list.size();
                for (int iCount2 = 0; iCount2 < size2; iCount2++) {
                    PageItem change = (PageItem) list.get(iCount2);
                    long id = change.id;
                    long position = change.position;
                    long uptime = change.uptimeMillis;
                    float pressure = change.pressure;
                    boolean pressed = change.pressed;
                    int type = change.type;
                    // Builds each copy from the original's id, uptime, position, pressure, pressed
                    // flag and type, with uptime, position and pressed each passed twice and false
                    // as the fourth argument.
                    arrayList.add(new PageItem(id, uptime, position, false, pressure, uptime, position, pressed, pressed, type, 0L, 1.0F, 0L));
                }
                snapshot2 = new PointerEventData(arrayList, null);
                this.previousChanges = snapshot2;
                // The synthetic event goes through Initial, Main and Final in that order, the same
                // order as a real event. It is then dropped, so it is replayed only once.
                dispatchChanges(snapshot2, EventPass.Initial);
                dispatchChanges(snapshot2, EventPass.Main);
                dispatchChanges(snapshot2, EventPass.Final);
                this.pendingChanges = null;
                return;
            }
            iCount++;
        }
    }

    @Override
    public final float fontScale() {
        DensityScale densityScale = WireRecord.requireLayoutNode(this).density;
        return densityScale.fontScale();
    }
}
