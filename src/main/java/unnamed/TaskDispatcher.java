/*
 * Packs many small one-argument callbacks into one class. caseId selects a branch, and the three
 * captured fields plus the invoke argument are cast to that branch's types. Branches cover canvas
 * drawing, child placement, scroll and drag deltas, registrations that return Disposer objects for
 * an effect's cleanup, coroutine launches and completions, focus search, and cache bookkeeping.
 * Branches that build helper objects fill every field first and then issue a store-store fence
 * before the object is handed on, so another thread never sees it half filled.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.DisposableEffectScope;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

/**
 * One Function1 whose behaviour is chosen by caseId. The state, extra and helper fields carry each
 * case's captured values and are cast differently per case. Any caseId not listed falls into the
 * default drawing branch.
 */
public final class TaskDispatcher implements Function1 {

    public final byte caseId;

    public Object state;
    public Object extra;
    public Object helper;

    public TaskDispatcher(byte caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object c) {
        switch (caseId) {
            // Draws two vertical bars, one per channel colour, with a thin divider between them.
            // All three start h pixels from the top and reach the bottom edge.
            default: {
                StreamState2 streamState = (StreamState2) state;
                ChannelPair channels = (ChannelPair) extra;
                FloatReader flag = (FloatReader) helper;
                DrawScope scope = (DrawScope) c;
                kotlin.Unit result = VoidResult.INSTANCE;
                scope.getClass();
                streamState.ticker.tick();
                WheelSpec[] wheels = streamState.wheels;
                // Size is a packed float pair, width in the high 32 bits. For example, width 100
                // at density 2 gives centerX 50 and barWidth 12, so the left bar starts at 50 - 11
                // - 12 = 27 and the right bar at 61.
                float centerX = Float.intBitsToFloat((int) (scope.size() >> 32)) / 2.0F;
                float barWidth = scope.toPx(6.0F);
                float h = flag.readValue();
                // For example, height 200 px with h 50 gives a bar height of 150. The negated test
                // skips all drawing when the result is zero, negative or NaN.
                float barHeight = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) - h;
                if (!(barHeight <= 0.0F)) {
                    WheelSpec firstWheel = wheels[0];
                    List paletteEntries = Palette.entries;
                    // The left bar's right edge sits 5.5 dp left of center. Offset and size are
                    // packed with x or width in the high bits, and the last argument is 2 dp in
                    // pixels.
                    WheelTicks.draw(scope, firstWheel, Palette.colorFor((ChannelType) channels.left), (long) Float.floatToRawIntBits(centerX - scope.toPx(5.5F) - barWidth) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL, (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(barHeight) & 0xffffffffL, true, scope.toPx(2.0F));
                    // The divider is 1 dp wide and starts 0.5 dp left of centerX, so it is
                    // centered on the midline.
                    DrawScope.fillRect(scope, Palette.divider, (long) Float.floatToRawIntBits(centerX - scope.toPx(0.5F)) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL, (long) Float.floatToRawIntBits(scope.toPx(1.0F)) << 32 | Float.floatToRawIntBits(barHeight) & 0xffffffffL, 0.0F, null, 120);
                    WheelTicks.draw(scope, wheels[1], Palette.colorFor((ChannelType) channels.right), (long) Float.floatToRawIntBits(scope.toPx(5.5F) + centerX) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL, (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(barHeight) & 0xffffffffL, true, scope.toPx(2.0F));
                }

                return result;
            }
            // Adds an onAction entry to the ResultCallback. Its LabeledAction pairs the captured
            // label with a CommandTask of kind 6 that holds the coroutine scope and the input
            // owner.
            case 2: {
                String label = (String) state;
                CoroutineScope scope = (CoroutineScope) extra;
                InputOwner owner = (InputOwner) helper;
                ResultCallback resultCallback = (ResultCallback) c;
                CommandTask task = new CommandTask((byte) 6);
                task.target = scope;
                task.argument = owner;
                VarHandle.storeStoreFence();
                KPropertyLike[] properties = PropertyTable.properties;
                resultCallback.put(ActionKeys.onAction, new LabeledAction(label, task));
                return VoidResult.INSTANCE;
            }
            // Applies action.transform to the current value. Only when the result differs by
            // Objects2.areEqual does it write the result to both the action's target state and the
            // holder, then clear running, fire the signal and set flag.enabled. An equal result
            // changes nothing.
            case 1: {
                RepeatingAction action = (RepeatingAction) state;
                ValueHolder holder = (ValueHolder) extra;
                Flag flag = (Flag) helper;
                UpdateScope update = (UpdateScope) c;
                ExactValue.bind(update, action.target);
                MutableState current = update.value;
                Object next = action.transform(current.getValue());
                if (!Objects2.areEqual(next, current.getValue())) {
                    action.target.state.setValue(next);
                    holder.state.setValue(next);
                    update.running.setValue(false);
                    update.signal.fire();
                    flag.enabled = true;
                }

                return VoidResult.INSTANCE;
            }
            // Inside a DisposableEffect, ties the target, a fresh ConfigHolder and the callback
            // into a RegistrationEntry of kind 0 and registers it. It then returns a Disposer of
            // kind 1 carrying the same registrar, entry and holder for the effect's disposal.
            case 12: {
                Registrar registrar = (Registrar) state;
                ListenerTarget target = (ListenerTarget) extra;
                Function1 callback = (Function1) helper;
                DisposableEffectScope disposableScope = (DisposableEffectScope) c;
                ConfigHolder holder = new ConfigHolder();
                RegistrationEntry entry = new RegistrationEntry((byte) 0);
                entry.target = target;
                entry.holder = holder;
                entry.callback = callback;
                // The entry's fields must be visible before register can make the entry reachable
                // from elsewhere.
                VarHandle.storeStoreFence();
                registrar.registry().register(entry);

                Disposer disposer = new Disposer((byte) 1);
                disposer.owner = registrar;
                disposer.entry = entry;
                disposer.payload = holder;
                VarHandle.storeStoreFence();
                return disposer;
            }
            // Places the measured child at the drag offset along the node's axis, with 0 on the
            // other axis. During lookahead it uses the anchor position of the drag target value,
            // so placement matches where the drag will settle. Otherwise it uses the live offset.
            case 5: {
                kotlin.Unit result = VoidResult.INSTANCE;
                MeasureContext layoutScope = (MeasureContextImpl) state;
                ScaledLayoutNode node = (ScaledLayoutNode) extra;
                SizeConstraintNode constraint = (SizeConstraintNode) helper;
                Positioner lastMeasure = (Positioner) c;
                boolean lookingAhead = layoutScope.isLookingAhead();
                DragState dragState = node.dragState;
                float offset;
                if (lookingAhead) {
                    offset = dragState.anchors().positionOf(((State) node.dragState.targetValue).getValue());
                } else {
                    offset = dragState.offset();
                }
                Orientation orientation = node.axis;
                // For example, a horizontal axis with offset 12.6 gives dx 12.6 and dy 0 before
                // rounding through ComposeUtils.roundToInt.
                float dx = orientation == Orientation.Horizontal ? offset : 0.0F;
                float dy = orientation == Orientation.Vertical ? offset : 0.0F;
                // placing is true only around the place call and is reset right after it.
                lastMeasure.placing = true;
                Positioner.place(lastMeasure, constraint, ComposeUtils.roundToInt(dx), ComposeUtils.roundToInt(dy));
                lastMeasure.placing = false;
                return result;
            }
            // Handles one scroll animation step. The delta is multiplied by -1 unless reversed,
            // converted to an offset, dispatched to the node's controller, and the consumed amount
            // is converted back with the same direction factor.
            case 3: {
                Repository viewModel = (Repository) state;
                Job frame = (Job) extra;
                PlaybackHolder node = (PlaybackHolder) helper;
                float floatValue = ((Float) c).floatValue();
                float direction = viewModel.reversed ? 1.0f : -1.0f;
                float scaled = floatValue * direction;
                PlaybackController layout = viewModel.controller;
                long offset = layout.applyDirection(layout.toOffset(scaled));
                PlaybackController target = node.controller;
                float consumed = layout.toDelta(layout.applyDirection(target.dispatch(target.mode, offset, 1))) * direction;
                // When less is consumed than requested in absolute terms, the frame Job is
                // cancelled with a message naming both amounts. For example, requesting 10 and
                // consuming 4 cancels it, while -10 against -10 does not.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + floatValue + ")";
                    CancellationException cancellation = new CancellationException(message);
                    // initCause(null) records that there is no cause, so any later initCause call
                    // on this exception throws IllegalStateException.
                    cancellation.initCause(null);
                    frame.cancel(cancellation);
                }
                return VoidResult.INSTANCE;
            }
            // Same flow as case 12, but for a NodeHolder target, with entry kind 1 and a Disposer
            // of kind 0.
            case 11: {
                Registrar registrar = (Registrar) state;
                NodeHolder nodeHolder = (NodeHolder) extra;
                Function1 callback = (Function1) helper;
                DisposableEffectScope disposableScope = (DisposableEffectScope) c;
                ConfigHolder holder = new ConfigHolder();
                RegistrationEntry entry = new RegistrationEntry((byte) 1);
                entry.target = nodeHolder;
                entry.holder = holder;
                entry.callback = callback;
                VarHandle.storeStoreFence();
                registrar.registry().register(entry);

                Disposer disposer = new Disposer((byte) 0);
                disposer.owner = registrar;
                disposer.entry = entry;
                disposer.payload = holder;
                VarHandle.storeStoreFence();
                return disposer;
            }
            // Draws the tick for the current group of 15 units of value, and cross-fades to the
            // next group during the last 2 units of each group. The drawing center is either the
            // origin plus the first offset or a default point.
            case 8: {
                FloatReader veryPlainAnimatable = (FloatReader) state;
                Function0 originSource = (Function0) extra;
                FloatBits[] offsets = (FloatBits[]) helper;
                DrawScope scope = (DrawScope) c;
                scope.getClass();
                float value = veryPlainAnimatable.readValue();
                // For example, value 43 gives floor 2, groupStart 30 and rawProgress (43 - 30 -
                // 13) / 2 = 0, so only group 2 draws, at weight 1. Value 44 gives progress 0.5 and
                // blend (3 - 1) * 0.25 = 0.5, so groups 2 and 3 each draw at weight 0.5.
                int floor = (int) ((float) Math.floor((double) (value / 15.0F)));
                float groupStart = floor * 15.0F;
                float rawProgress = (value - groupStart - 13.0F) / 2.0F;
                float progress = MathUtils.clamp(rawProgress, 0.0F, 1.0F);
                // smoothstep of the progress
                float easeFactor = 3.0F - (2.0F * progress);
                float progressSquared = progress * progress;
                FloatBits origin = (FloatBits) originSource.invoke();
                long center;
                // A null origin falls back to half the width and 36% of the height. Otherwise the
                // center is the origin plus offsets[0], added as packed float pairs by
                // FloatBits.add.
                if (origin != null) {
                    center = FloatBits.add(origin.packed, offsets[0].packed);
                } else {
                    float x = Float.intBitsToFloat((int) (scope.size() >> 32)) / 2.0F;
                    float y = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.36F;
                    long xBits = Float.floatToRawIntBits(x);
                    center = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                }
                float blend = easeFactor * progressSquared;
                // The two checks mean both groups are drawn only while blend is strictly between 0
                // and 1, that is, inside the transition window.
                if (blend < 1.0f) {
                    NodeChain.drawTick(scope, floor, value, 1.0f - blend, center);
                }

                if (blend > 0.0f) {
                    NodeChain.drawTick(scope, floor + 1, value, blend, center);
                }

                return VoidResult.INSTANCE;
            }
            // Launches a ScrollToTask to the given float on the captured scope. It passes
            // job.onCompletion a CompletionHandler of kind 1 that holds the layout state and the
            // callback.
            case 13: {
                CoroutineScope scope = (CoroutineScope) state;
                ScrollTarget layoutState = (ScrollTarget) extra;
                Function0 callback = (Function0) helper;
                float floatValue = ((Float) c).floatValue();
                Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToTask(layoutState, floatValue, null));
                CompletionHandler handler = new CompletionHandler((byte) 1);
                handler.target = layoutState;
                handler.callback = callback;
                VarHandle.storeStoreFence();
                job.onCompletion(handler);
                return VoidResult.INSTANCE;
            }
            // Attaches the activity to the AppState using the attribution context derived from the
            // captured Context, then returns the Void argument unchanged.
            case 10: {
                AppState preOnCreateHandler = (AppState) state;
                ComponentHost activity = (ComponentHost) extra;
                Context contextProvider = (Context) helper;
                Void aVoid = (Void) c;
                preOnCreateHandler.attach(activity, AttributionContextCache.getAttributionContext(contextProvider));
                return aVoid;
            }
            // Focus-search visitor. It returns false when the search reaches the start target
            // again, and null after a report when it reaches the root. Otherwise it returns the
            // captured predicate's answer for the candidate.
            case 7: {
                FocusTarget start = (FocusTarget) state;
                AppState inputHandler = (AppState) extra;
                Function1 animationScope = (Function1) helper;
                FocusTarget candidate = (FocusTarget) c;
                if (Objects2.areEqual(candidate, start)) {
                    Boolean bool = Boolean.FALSE;
                    return bool;
                }
                else if (Objects2.areEqual(candidate, (FocusTarget) inputHandler.root)) {
                    Logger3.report("Focus search landed at the root.");
                    return null;
                }
                else {
                    // Unboxing the predicate's result throws NullPointerException if it returns
                    // null, and ClassCastException if it returns a non-Boolean.
                    boolean found = (Boolean) animationScope.invoke(candidate);
                    return found;
                }
            }
            // Completion callback that forwards a capture session's outcome to layoutScope. A
            // CancellationException cancels it with that cause, and any other throwable fails it.
            // A null throwable means success: the converter receives the completed value first,
            // and only then is complete called.
            case 4: {
                kotlin.Unit result = VoidResult.INSTANCE;
                CaptureSession frame = (CaptureSession) state;
                LayoutMeasureScope layoutScope = (LayoutMeasureScope) extra;
                ValueConverter converter = (ValueConverter) helper;
                Throwable throwable = (Throwable) c;
                if (throwable != null) {
                    if (throwable instanceof CancellationException) {
                        CancellationException cause = (CancellationException) throwable;
                        layoutScope.cancelWith(cause);
                    } else {
                        layoutScope.fail(throwable);
                    }
                } else {
                    converter.accept(frame.completedValue());
                    layoutScope.complete(result);
                }

                return result;
            }
            // Draws an embedded Android view into the Compose canvas unless the restart target is
            // GONE (8). The drawing flag is true only while this draw step runs.
            case 0: {
                RestartService restartState = (HostedView) state;
                Node node = (Node) helper;
                View view = (HostedView) extra;
                DrawScope scope = (DrawScope) c;
                CanvasOps canvasOps = scope.drawContext().canvas();
                if (restartState.target.getVisibility() != 8) {
                    restartState.drawing = true;
                    Scope owner = node.owner;
                    Scope attachedOwner = null;
                    // Only a Scope owner is used. A null owner skips the view draw but still lets
                    // the flag be cleared.
                    if (owner instanceof Scope) {
                        attachedOwner = owner;
                    }

                    if (attachedOwner != null) {
                        Canvas nativeCanvas = CanvasBridge.toNativeCanvas(canvasOps);
                        attachedOwner.getAndroidViewsHandler$ui().getClass();
                        view.draw(nativeCanvas);
                    }

                    restartState.drawing = false;
                }

                return VoidResult.INSTANCE;
            }
            // Posts a SessionTask to the presenter's queue carrying the holder, sink, host and the
            // boolean argument. The task is only queued here, not run.
            case 14: {
                AudioSink presenter = (AudioSink) state;
                ConfigHolder modalManager = (ConfigHolder) extra;
                SessionHost presenterOverride = (SessionHost) helper;
                boolean lambdaResult = ((Boolean) c).booleanValue();
                TaskQueue queue = presenter.queue;
                SessionTask task = new SessionTask();
                task.holder = modalManager;
                task.sink = presenter;
                task.host = presenterOverride;
                task.enabled = lambdaResult;
                VarHandle.storeStoreFence();
                queue.post(task);
                return VoidResult.INSTANCE;
            }
            // Reduces a packed two-axis drag delta to one axis and feeds it to the tagged target.
            // Kind 0 targets a DragState through its binding, and any other kind targets a
            // DeltaConsumer.
            case 6: {
                Tagged tagged = (Tagged) state;
                FlowCollectorNode node = (FlowCollectorNode) extra;
                Orientation orientation = (Orientation) helper;
                long packed = ((PackedValue) c).packed;
                // The pair is scaled by -1 when reverseDirection is set. A vertical orientation
                // then takes the low 32 bits (y), and any other orientation the high bits (x). For
                // example, delta (3, -8), reversed and vertical, gives 8.
                long scaled = FloatBits.scale(node.reverseDirection ? -1.0f : 1.0f, packed);
                EffectConfig config = EffectConfigs.DEFAULT;
                float delta = Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? scaled & 4294967295L : scaled >> 32));
                if (tagged.kind == 0) {
                    DragState dragState = (DragState) tagged.target;
                    ValueBinding.update((ValueBinding) dragState.binding, dragState.offsetFor(delta));
                }
                else {
                    DeltaConsumer consumer = (DeltaConsumer) tagged.target;
                    consumer.consume(delta);
                }

                return VoidResult.INSTANCE;
            }
            // Only wraps the flags, containers and executor in a Disposer of kind 3. Nothing else
            // happens until the effect disposes it.
            case 17: {
                boolean[] flags = (boolean[]) state;
                AppContainer[] containers = (AppContainer[]) extra;
                ExecutorService executor = (ExecutorService) helper;
                ((DisposableEffectScope) c).getClass();
                Disposer result = new Disposer((byte) 3);
                result.owner = flags;
                result.entry = containers;
                result.payload = executor;
                VarHandle.storeStoreFence();
                return result;
            }
            // For a changed object that is in set, collects every ResourceCleaner registered for
            // it in registry.scopes into the list in compositionRef.value. The list is created on
            // first use, so it stays null when nothing matches. A lookup yields either one cleaner
            // or a ScopeSet of several.
            case 15: {
                Set set = (Set) state;
                ObserverRegistry registry = (ObserverRegistry) extra;
                ConfigHolder compositionRef = (ConfigHolder) helper;
                if (set.contains(c)) {
                    Object found = registry.scopes.lookup(c);
                    if (found != null) {
                        if (found instanceof ScopeSet) {
                            ScopeSet scopeSet = (ScopeSet) found;
                            Object[] elements = scopeSet.elements;
                            long[] metadata = scopeSet.metadata;
                            // Each long in metadata holds eight one-byte slot markers. Groups 0
                            // through lastIndex, which is length - 2, are scanned.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int i = 0;
                                while (true) {
                                    long j = metadata[i];
                                    // skip groups of eight slots that hold no element
                                    if ((((~j) << 7) & j & 0x8080808080808080L) != 0x8080808080808080L) {
                                        // Gives 8 for every group before lastIndex and 7 for the
                                        // group at lastIndex. For example, with i = lastIndex = 2,
                                        // ~0 is -1 and -1 >>> 31 is 1, so 7 slots are checked.
                                        int slotCount = 8 - ((~(i - lastIndex)) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // a clear high bit marks an occupied slot
                                            if ((j & 0xffL) < 128) {
                                                // A slot's element sits at index group * 8 + slot.
                                                ResourceCleaner cleaner = (ResourceCleaner) elements[(i << 3) + slot];
                                                List list = (List) compositionRef.value;
                                                if (list == null) {
                                                    list = new ArrayList();
                                                    compositionRef.value = list;
                                                }

                                                list.add(cleaner);
                                            }

                                            // Shifting by 8 brings the next slot's marker into the
                                            // low byte.
                                            j >>= 8;
                                        }

                                        // Only the shortened group at lastIndex has fewer than 8
                                        // slots, so this stops the scan right after that group.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }

                                    if (i == lastIndex) {
                                        break;
                                    }
                                    else {
                                        i++;
                                    }
                                }
                            }
                        }
                        else {
                            ResourceCleaner cleaner = (ResourceCleaner) found;
                            List list2 = (List) compositionRef.value;
                            if (list2 == null) {
                                list2 = new ArrayList();
                                compositionRef.value = list2;
                            }

                            list2.add(cleaner);
                        }
                    }
                }

                return VoidResult.INSTANCE;
            }
            // Relaunches page loading on the loader's session scope with a PageLoadContinuation.
            // This happens only when the failure is a StatusException with code 3; any other
            // throwable, including null, never reaches the launch.
            case 18: {
                PageLoader loader = (PageLoader) state;
                PageRequest pages = (PageRequest) helper;
                Throwable throwable = (Throwable) c;
                if (!(throwable instanceof StatusException && ((StatusException) throwable).code == 3)) {
                    throw null;
                }

                BuildersKt.launch(loader.session.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageLoadContinuation(loader, pages, null, null));
                return VoidResult.INSTANCE;
            }
            // Registers provider under key in the saved-state registry, dropping any stale value
            // stored under that key first. It returns a Disposer of kind 2 carrying the holder,
            // key and provider. A key that is already registered is reported, and null is returned
            // instead of a disposer.
            case 16: {
                SavedStateHolder holderState = (SavedStateHolder) state;
                Object key = extra;
                StateProvider provider = (StateProvider) helper;
                DisposableEffectScope tooltipController = (DisposableEffectScope) c;
                StateRegistry savedStateRegistry = holderState.registry;
                if (!savedStateRegistry.contains(key)) {
                    holderState.values.remove(key);
                    savedStateRegistry.put(key, provider);
                    Disposer holder = new Disposer((byte) 2);
                    holder.owner = holderState;
                    holder.entry = key;
                    holder.payload = provider;
                    VarHandle.storeStoreFence();
                    return holder;
                } else {
                    Logger3.reportKey("Key ", key, " was used multiple times ");
                    return null;
                }
            }
            // Removes key from the pending map once its DeferredJob finishes, but only if the map
            // still holds this same deferred, compared by identity. A newer job stored under the
            // key in the meantime is kept.
            case 9: {
                LibraryCache cache = (LibraryCache) state;
                String key = (String) extra;
                DeferredJob deferred = (DeferredJob) helper;
                Throwable throwable = (Throwable) c;
                // The check and the removal happen under the map's lock, so no other update
                // synchronized on pending can slip between them.
                synchronized (cache.pending) {
                    if (cache.pending.get(key) == deferred) {
                        cache.pending.remove(key);
                    }
                }

                return VoidResult.INSTANCE;
            }
        }
    }
}
