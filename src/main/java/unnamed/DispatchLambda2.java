/*
 * Packs many unrelated one-argument callbacks into one Function1: the final mode byte, fixed in
 * the constructor, picks the behaviour, and the public target field supplies the object that
 * behaviour acts on. invoke sends mode 1 to isStaleInvite and every other mode through apply's
 * switch, whose default branch serves any mode without its own case. target has to hold the type
 * the chosen mode casts it to before the first call, or the call fails with ClassCastException.
 * Both dispatch overloads only forward to invoke, so they follow the same routing.
 */
package unnamed;
import androidx.compose.animation.core.Animatable;
import androidx.collection.MutableObjectList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import android.graphics.ColorFilter;
import android.graphics.RenderEffect;
import androidx.camera.core.Camera;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

import android.app.Dialog;
import android.hardware.camera2.CaptureResult;
import android.view.MotionEvent;

import com.brariria.app.audio.NativeEngine;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class DispatchLambda2 implements kotlin.jvm.functions.Function1 {
    /**
     * Set after construction and read on every call; nothing in this class reassigns it, so an
     * instance keeps acting on the same object unless outside code replaces it.
     */
    public Object target;
    public final byte mode;

    public DispatchLambda2(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg) {
        // Modes whose classes still have gaps run from apply(), so invite pruning (mode 1) runs meanwhile.
        if (this.mode == 1) {
            return isStaleInvite(arg);
        }
        return apply(arg);
    }

    /** Mode 1, LinkManager.pruneObservers: true for an invite whose peer is no longer in the set. */
    private Object isStaleInvite(Object arg) {
        LinkManager manager1 = (LinkManager) this.target;
        InviteToken entry = (InviteToken) arg;
        // A null argument is rejected here with NullPointerException before any field is read.
        entry.getClass();
        Integer peerId = entry.claimedBy;
        boolean notInList = false;
        // Returns true only when the invite was claimed and the peer's state is absent from
        // ACTIVE_STATES. An unknown peer is looked up as null.
        if (peerId != null) {
            Iterable list1 = (Iterable) LinkManager.ACTIVE_STATES;
            Object peer1 = manager1.peers.get(peerId);
            Peer peer = (Peer) peer1;
            // A claimed peer missing from peers is tested as a null layout, so whether such an
            // invite counts as stale depends on whether ACTIVE_STATES holds null. An unclaimed
            // invite skips this test and yields false.
            if (!CollectionUtils.contains(list1, peer != null ? peer.layout : null)) {
                notInList = true;
            }
        }
        return notInList;
    }

    public final Object apply(Object arg) {
        switch (this.mode) {
            case 0: {
                AutomixManager manager0 = (AutomixManager) this.target;
                // Unboxing a null channel id throws NullPointerException before the native call is
                // reached.
                int chId = (Integer) arg;
                NativeEngine.automixClearMap(manager0.engineHandle, chId);
                return Unit.INSTANCE;
            }
            case 2: {
                SetHandoverController controller0 = (SetHandoverController) this.target;
                String toApp = (String) arg;
                // The id is written into sessionState before it is emitted, so code that reads
                // sessionState while the emission runs already sees the new id.
                controller0.sessionState.sessionId = toApp;
                controller0.sessionEvents.emit(toApp);
                return Unit.INSTANCE;
            }
            case 3: {
                TrackInfo info0 = (TrackInfo) this.target;
                TrackInfoBase base = (TrackInfoBase) arg;
                base.getClass();
                // The argument must be a TrackInfo at run time despite its declared base type; the
                // copy goes one way, from argument to target, and this branch always answers
                // false.
                info0.cached = ((TrackInfo) base).cachedValue;
                return false;
            }
            case 4: {
                StreamConnection conn0 = (StreamConnection) this.target;
                Integer chunkIndex = (Integer) arg;
                chunkIndex.getClass();
                // A null index is rejected by getClass; the chunk comes from MapUtils.getValue and
                // only its data field is returned.
                return ((IncomingChunk) MapUtils.getValue(conn0.incomingChunks, chunkIndex)).data;
            }
            case 5: {
                TimerHolder holder0 = (TimerHolder) this.target;
                // The argument is not read; each call returns the holder's current value.
                return holder0.value;
            }
            case 6: {
                Animatable action0 = (Animatable) this.target;
                GraphicsLayerScope scope0 = (GraphicsLayerScope) arg;
                float measure = ((Number) action0.getValue()).floatValue();
                float mapWidth = ScaleMath.numerator(scope0, measure);
                float result1 = ScaleMath.denominator(scope0, measure);
                // The scale is numerator over denominator, with a zero denominator mapped to 1
                // instead of dividing: numerator 3 over denominator 2 gives 1.5, and any numerator
                // over 0 gives 1. Only the Y scale is set.
                float adjustedx = result1 == 0.0f ? 1.0f : mapWidth / result1;
                scope0.setScaleY(adjustedx);
                scope0.setTransform(ScaleMath.identity);
                return Unit.INSTANCE;
            }
            case 7: {
                Dialog dialog0 = (Dialog) this.target;
                Options opts0 = (Options) arg;
                dialog0.show();
                ConstantHolder holder1 = new ConstantHolder((byte) 4);
                holder1.value = dialog0;
                // Keeps the store of the dialog into the holder ordered before any later store, so
                // once the holder reference is published its value field is already written.
                VarHandle.storeStoreFence();
                return holder1;
            }
            case 8: {
                Gate gate1 = (Gate) this.target;
                Throwable err1 = (Throwable) arg;
                // The gate is released with null whatever the throwable is; the error itself is
                // not passed on.
                gate1.release(null);
                return Unit.INSTANCE;
            }
            case 9: {
                MutableObjectList list0 = (MutableObjectList) this.target;
                ExpressionNode node0 = (ExpressionNode) arg;
                list0.add(node0);
                // Always reports true after appending, so the caller never sees a node as
                // rejected.
                return true;
            }
            case 10: {
                SerialDescriptor desc0 = (SerialDescriptor) this.target;
                int idx0 = (Integer) arg;
                String name0 = desc0.getElementName(idx0);
                SerialDescriptor elemDesc0 = desc0.getElementDescriptor(idx0);
                // For an element named x whose descriptor has the serial name kotlin.Float, the
                // result is x: kotlin.Float.
                return name0 + ": " + elemDesc0.getSerialName();
            }
            case 11: {
                EventHolder holder1 = (EventHolder) this.target;
                MotionEvent motionEvent0 = (MotionEvent) arg;
                // The action is fetched from the holder on each event rather than captured once,
                // so a replaced action receives the later events.
                AndroidViewAction action1 = (AndroidViewAction) holder1.get();
                action1.dispatch(motionEvent0);
                return Unit.INSTANCE;
            }
            case 12: {
                Owner owner1 = (Owner) this.target;
                // Appends at the tail, so arguments reach the queue in the order this lambda is
                // called; case 16 does the same with the queue read from a different target.
                EventQueue eventQueue = (EventQueue) owner1.queue;
                (eventQueue).addLast(arg);
                return Unit.INSTANCE;
            }
            case 13: {
                ComposeView view0 = (ComposeView) this.target;
                Throwable err2 = (Throwable) arg;
                Unit unit = Unit.INSTANCE;
                // The view is resumed with Unit for any throwable, including null, so completion
                // and failure take the same path.
                view0.resume(unit);
                return unit;
            }
            case 14: {
                CloseRequest evt0 = (CloseRequest) this.target;
                Throwable err3 = (Throwable) arg;
                CompletableDeferred waiter0 = evt0.window;
                Unit unit2 = Unit.INSTANCE;
                // CompletableDeferred.complete only succeeds once, so a later call leaves the
                // first completion in place and still returns Unit.
                waiter0.complete(unit2);
                return unit2;
            }
            case 15: {
                Controller ctrl0 = (Controller) this.target;
                Camera cam1 = (Camera) arg;
                // A null camera is rejected before the event is built.
                cam1.getClass();
                PruningProcessingQueue queue0 = ctrl0.processingQueue;
                RequestCloseEvent evt1 = new RequestCloseEvent();
                evt1.camera = cam1;
                // The event's camera field is written before this fence, so it is in place before
                // the event is handed to the scope.
                VarHandle.storeStoreFence();
                ((ResourceScope) queue0.scope).add(evt1);
                return Unit.INSTANCE;
            }
            case 16: {
                PruningProcessingQueue queue1 = (PruningProcessingQueue) this.target;
                EventQueue eventQueue2 = (EventQueue) queue1.queue;
                (eventQueue2).addLast(arg);
                return Unit.INSTANCE;
            }
            case 17: {
                Disposable2 d1 = (Disposable2) this.target;
                d1.dispose(arg);
                return Unit.INSTANCE;
            }
            case 18: {
                ViewCompositionHolder holder2 = (ViewCompositionHolder) this.target;
                Throwable err4 = (Throwable) arg;
                // The incoming error becomes the cause of a new CancellationException, so the
                // cancelled job and any stored failure carry both the shutdown reason and the
                // original error.
                CancellationException cancellation = new CancellationException("Recomposer effect job completed");
                CancellationException cancellationException = cancellation;
                cancellation.initCause(err4);
                Object lock0 = holder2.lock;
                // The job check and the state change it selects run under the holder's lock, so
                // they cannot interleave with other code holding the same lock.
                synchronized (lock0) {
                    CoroutineJob job0 = holder2.job;
                    if (job0 != null) {
                        MutableStateFlow sink0 = holder2.eventSink;
                        RecomposerState state0 = RecomposerState.ShuttingDown;
                        sink0.getClass();
                        sink0.setValue(state0);
                        // With a job, the state is set to ShuttingDown first, then the job is
                        // cancelled, pendingCancel is cleared and a mode 28 StateContinuation
                        // carrying the holder and the raw error is scheduled on that job.
                        job0.cancel(cancellationException);
                        holder2.pendingCancel = null;
                        StateContinuation cont0 = new StateContinuation((byte) 28);
                        cont0.first = holder2;
                        cont0.second = err4;
                        VarHandle.storeStoreFence();
                        job0.schedule(cont0);
                    } else {
                        // Without a job there is nothing to cancel, so the failure is stored and
                        // the state goes straight to ShutDown.
                        holder2.failure = cancellationException;
                        MutableStateFlow sink1 = holder2.eventSink;
                        RecomposerState state1 = RecomposerState.ShutDown;
                        sink1.getClass();
                        sink1.setValue(state1);
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                PlaybackRoute route1 = (PlaybackRoute) this.target;
                MutableValue val1 = (MutableValue) arg;
                // Only ValueProvider arguments are accepted; any other MutableValue reaches
                // Preconditions.fail.
                if (val1 instanceof ValueProvider) {
                    ValueProvider prov0 = (ValueProvider) val1;
                    Requirement req1;
                    Object state2 = null;
                    // A null value skips convert and yields an AnimatedState with a null state; a
                    // non-null value is converted by the route first. The requirement is
                    // null-checked before construction.
                    if (prov0.getValue() != null) {
                        Object raw1 = prov0.getValue();
                        raw1.getClass();
                        Object converted1 = route1.convert(raw1);
                        Object converted2 = converted1;
                        state2 = converted2;
                    }
                    req1 = prov0.getRequirement();
                    req1.getClass();
                    Requirement requirement0 = req1;
                    AnimatedState finalState = new AnimatedState(state2, requirement0);
                    return finalState;
                } else {
                    Preconditions.fail("Failed requirement.");
                    return null;
                }
            }
            case 20: {
                Map map0 = (Map) this.target;
                FrameMetadata meta0 = (FrameMetadata) arg;
                meta0.getClass();
                Set entrySet = map0.entrySet();
                boolean matches = true;
                // Every entry must match, so an empty map gives true. With key K mapped to [1, 2]
                // and a frame value of 3 for K, the loop stops at K and returns false; a key
                // absent from the capture result is looked up as null.
                for (Object obj2 : entrySet) {
                    Map.Entry entry2 = (Map.Entry) obj2;
                    CaptureResult.Key key1 = (CaptureResult.Key) entry2.getKey();
                    List list1 = (List) entry2.getValue();
                    key1.getClass();
                    boolean listMatch = CollectionUtils.contains(list1, meta0.captureResult.get(key1));
                    if (!listMatch) {
                        matches = false;
                        break;
                    }
                }
                return matches;
            }
            case 21: {
                SavedStateHolder holder3 = (SavedStateHolder) this.target;
                SavedStateProvider registry0 = holder3.registry;
                Object result2 = arg;
                // With no registry the value counts as saveable and true is returned; otherwise
                // the registry's answer is passed back.
                return registry0 != null ? registry0.save(result2) : true;
            }
            case 22: {
                Scroller scroller0 = (Scroller) this.target;
                float base0 = (Float) arg;
                Counter counterf = scroller0.counter;
                float baseOffset = scroller0.residual;
                // The carried fractional residual is added to the new delta, so sub-pixel amounts
                // build up across calls instead of being dropped.
                float totalx = counterf.get() + base0 + baseOffset;
                float maxv = scroller0.range.get();
                float totalf = ClampUtils.clamp(totalx, 0.0f, maxv);
                boolean isClipped = totalx != totalf;
                float deltaf = totalf - counterf.get();
                int nearestInt = Math.round(deltaf);
                // Only whole units reach the counter and the rounded-off part becomes the new
                // residual. With a bound of 100: counter 10, residual 0.3, delta 2.4 give 12.7,
                // unclipped, deltaf 2.7, counter 13, residual -0.3, result 2.4. Counter 98,
                // residual 0, delta 5 give 103, clamped to 100, deltaf 2, counter 100, result 2.0.
                counterf.set(counterf.get() + nearestInt);
                scroller0.residual = deltaf - nearestInt;
                // An unclipped call reports the full requested delta as consumed; a clipped one
                // reports only the part that fit.
                float outcome = isClipped ? deltaf : base0;
                return outcome;
            }
            case 23: {
                PlaybackController ctrl1 = (PlaybackController) this.target;
                FloatBits valueBits = (FloatBits) arg;
                // The argument only supplies raw bits; the seek result comes back as bits and is
                // boxed again through FloatBits.fromBits.
                return FloatBits.fromBits(ctrl1.computeSeek(ctrl1.position, valueBits.bits, ctrl1.scale));
            }
            case 24: {
                ResultHolder state3 = (ResultHolder) this.target;
                ResultCallback cb1 = (ResultCallback) arg;
                ResultUtils.deliver(cb1, state3.value);
                return Unit.INSTANCE;
            }
            case 25: {
                LibraryFactory factory1 = (LibraryFactory) this.target;
                arg.getClass();
                // The argument is only null-checked; each call goes to the factory's create.
                return factory1.create();
            }
            case 26: {
                ShadowGraphicsLayerElement node1 = (ShadowGraphicsLayerElement) this.target;
                GraphicsLayerScope scope1 = (GraphicsLayerScope) arg;
                float elevation0 = node1.elevation;
                // Elevation is scaled by density, so 4 at density 2.5 becomes 10.
                float elevationAdjusted = scope1.density.getDensity() * elevation0;
                scope1.setElevation(elevationAdjusted);
                scope1.setShape(node1.shape);
                scope1.setClip(node1.clip);
                scope1.setAmbientColor(node1.ambientColor);
                scope1.setSpotColor(node1.spotColor);
                return Unit.INSTANCE;
            }
            case 27: {
                GraphicsLayerState state4 = (GraphicsLayerState) this.target;
                GraphicsLayerScope scope2 = (GraphicsLayerScope) arg;
                float scaleX0 = state4.scaleX;
                scope2.setScaleX(scaleX0);
                float scaleY0 = state4.scaleY;
                scope2.setScaleY(scaleY0);
                float alpha0 = state4.alpha;
                scope2.setAlpha(alpha0);
                float translationX0 = state4.translationX;
                // Properties without a setter are compared first and written only when they
                // differ, each OR-ing its own bit into dirtyFlags (8 translationX, 16
                // translationY, 256 rotationX, 512 rotationY, 2048 cameraDistance, 32768
                // compositing, 524288 blend mode, 262144 render effect, 1048576 color filter), so
                // unchanged properties add no bits. A NaN float never equals itself and sets its
                // bit on every pass.
                if (scope2.translationX != translationX0) {
                    scope2.dirtyFlags |= 8;
                    scope2.translationX = translationX0;
                }
                float translationY0 = state4.translationY;
                if (scope2.translationY != translationY0) {
                    scope2.dirtyFlags |= 16;
                    scope2.translationY = translationY0;
                }
                float elevation1 = state4.shadowElevation;
                scope2.setElevation(elevation1);
                float xRotation0 = state4.rotationX;
                if (scope2.rotationX != xRotation0) {
                    scope2.dirtyFlags |= 256;
                    scope2.rotationX = xRotation0;
                }
                float yRotation0 = state4.rotationY;
                if (scope2.rotationY != yRotation0) {
                    scope2.dirtyFlags |= 512;
                    scope2.rotationY = yRotation0;
                }
                float zRotation0 = state4.rotationZ;
                scope2.setRotationZ(zRotation0);
                float camDistance = state4.cameraDistance;
                if (scope2.cameraDistance != camDistance) {
                    scope2.dirtyFlags |= 2048;
                    scope2.cameraDistance = camDistance;
                }
                scope2.setTransform(state4.transform);
                scope2.setShape(state4.shape);
                scope2.setClip(state4.clip);
                scope2.setAmbientColor(state4.ambientColor);
                scope2.setSpotColor(state4.spotColor);
                int compositing = state4.compositingStrategy;
                if (scope2.compositingStrategy != compositing) {
                    scope2.dirtyFlags |= 32768;
                    scope2.compositingStrategy = compositing;
                }
                int blendMode0 = state4.blendMode;
                if (scope2.blendMode != blendMode0) {
                    scope2.dirtyFlags |= 524288;
                    scope2.blendMode = blendMode0;
                }
                RenderEffect fx = state4.renderEffect;
                if (!Objects2.equal(scope2.renderEffect, fx)) {
                    scope2.dirtyFlags |= 262144;
                    scope2.renderEffect = fx;
                }
                ColorFilter filter0 = state4.colorFilter;
                if (!Objects2.equal(scope2.colorFilter, filter0)) {
                    scope2.dirtyFlags |= 1048576;
                    scope2.colorFilter = filter0;
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ManagerState state5 = (ManagerState) this.target;
                ResourceCleaner sub = state5.subscription;
                sub.getClass();
                boolean mismatched = !Objects2.equal(state5.subscription, sub);
                if (mismatched) {
                    Errors.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                ObjectSet set1 = state5.watchSet;
                Object single1 = state5.soleWatchedObject;
                // Watched objects grow in stages: the first sits in soleWatchedObject, the second
                // moves both into a new ObjectSet and clears the sole slot, and later ones go into
                // that set. At most one of the two fields is meant to be non-null, and the else
                // branch passes to Errors.fail when both are.
                if (set1 == null) {
                    boolean noPrev = single1 == null;
                    if (noPrev) {
                        state5.soleWatchedObject = arg;
                    } else {
                        int desired0 = SetDefaults.INITIAL_CAPACITY;
                        ObjectSet created0 = new ObjectSet();
                        created0.add(single1);
                        created0.add(arg);
                        state5.watchSet = created0;
                        state5.soleWatchedObject = null;
                    }
                } else {
                    boolean existingSingle = single1 != null;
                    if (existingSingle) {
                        Errors.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    set1.add(arg);
                }
                return Unit.INSTANCE;
            }
            default: {
                Table table1 = (Table) this.target;
                Object value2 = arg;
                // Lookup, lazy creation and insert all run under the table's lock, so two callers
                // on the same slot cannot both create a map through this path.
                synchronized (table1.lock) {
                    SlotEntry slot0 = table1.slot;
                    slot0.getClass();
                    Object entryKey = slot0.key;
                    entryKey.getClass();
                    int hashInt = slot0.hash;
                    SwissObjectIntMap map2 = slot0.map;
                    boolean noMap = map2 == null;
                    if (noMap) {
                        SwissObjectIntMap fresh0 = new SwissObjectIntMap();
                        slot0.map = fresh0;
                        slot0.owner.put(entryKey, fresh0);
                        map2 = fresh0;
                    }
                    // The new map is stored on the slot and in owner under the slot's key before
                    // the insert, so both refer to the map that receives the value.
                    slot0.insert(value2, hashInt, entryKey, map2);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** Hands a failure to this lambda, as a coroutine exception handler's body. */
    public final Object dispatch(Throwable error) {
        return invoke(error);
    }

    /** Hands a request to this lambda (CommandTask kind 0). */
    public final Object dispatch(Request request) {
        return invoke(request);
    }
}
