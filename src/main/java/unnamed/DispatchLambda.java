/*
 * Bundles many unrelated single-argument operations behind one Function1, chosen by kind: a
 * boolean-driven dispatch over a set, command routing, random bytes, a map lookup, two byte-token
 * checks, error and index relays, clock conversion, child placement, preview construction, and
 * in-place pruning of a request list for every unlisted kind. Bound kinds take their target from
 * the receiver given to the function-reference constructor. Both token checks match under their
 * owner's lock and touch its tracker after releasing it. Kind 12 builds a shared provider result
 * once under a lock and binds each new view when a per-call result completes.
 */
package unnamed;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Log;
import android.view.GestureDetector;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.lang.invoke.VarHandle;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each kind selects one body in invoke. receiver holds the receiver of that body and is cast to the type that
 * body expects. Kinds 11 and 12 are lambdas with no receiver: the six fields are set by the creator
 * before invoke, and each branch casts them to its own types, so a mismatched type throws
 * ClassCastException. Kind 11 places measured children; kind 12 builds and returns a camera preview
 * view.
 */
public final class DispatchLambda extends FunctionReferenceImpl implements Function1 {
    /**
     * Every value without its own case, including 10, runs the request-list default; 9 is also
     * intercepted in invoke.
     */
    public final byte kind;
    public DispatchLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
    /**
     * Receiver-less inputs: kind 11 reads them as children, measurables, measure scope, width
     * holder, height holder and bounds holder, and kind 12 as rationale flags, containers,
     * executor, preferences and two controls repositories.
     */
    public Object field0;
    public Object field1;
    public Object field2;
    public Object field3;
    public Object field4;
    public Object field5;
    /**
     * Constructor for the receiver-less kinds, which read field0 to field5 instead of the
     * receiver.
     */
    public DispatchLambda(byte kind) {
        super(1, DispatchLambda.class, "invoke", "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0);
        this.kind = kind;
    }
    @Override public final Object invoke(Object arg0) {
        // Kind 9 (a guest's sync times) runs on its own while the other kinds' classes have gaps.
        return kind == 9 ? localTime(arg0) : invokeOther(arg0);
    }

    private Object invokeOther(Object arg0) {
        switch (kind) {
            case 0 -> {
                boolean parameters = (Boolean) arg0;
                vx requestPermissions = (vx) this.receiver;
                lk1 previousState = requestPermissions.w0;
                // true calls Q0 and leaves the set alone; false hands work on only when i0 is set,
                // but clears the set and resets y0 either way.
                if (parameters) {
                    requestPermissions.Q0();
                } else {
                    if (requestPermissions.i0 != null) {
                        // Walk the occupied slots of the set, eight metadata bytes per group.
                        Object[] elements = previousState.c;
                        long[] metadata = previousState.a;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // The mask equals 0x8080808080808080 only when each of the eight
                                // control bytes has its high bit set and its lowest bit clear, so
                                // a group skipped here holds no byte below 128.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // count is 8 for groups before lastGroup, where ~(group -
                                    // lastGroup) is non-negative, and 7 for lastGroup itself; with
                                    // metadata of length 4, groups 0 and 1 scan 8 slots and group
                                    // 2 scans 7.
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // A control byte below 128 marks an occupied slot whose
                                        // element is at group * 8 + slot; each slot's byte is
                                        // shifted into the low end in turn.
                                        if ((0xffL & slots) < 128L) {
                                            ky1 value = (ky1) elements[(group << 3) + slot];
                                            dw2.z(requestPermissions.w0(), null, null, new ScopeRunnable(requestPermissions, value, null, (byte) 0), 3);
                                        }
                                        slots >>= 8;
                                    }
                                    // Only the last group scans fewer than eight, so this leaves
                                    // right after it when it was not skipped.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // y0 is handled after all set elements, with ScopeRunnable kind 1 rather
                        // than 0.
                        ky1 event = requestPermissions.y0;
                        if (event != null) {
                            dw2.z(requestPermissions.w0(), null, null, new ScopeRunnable(requestPermissions, event, null, (byte) 1), 3);
                        }
                    }
                    // previousState was read on entry, so the set cleared here is the one just
                    // walked.
                    previousState.a();
                    requestPermissions.y0 = null;
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                List unit = (List) arg0;
                CommandProcessor value = (CommandProcessor) this.receiver;
                // Per element: a ForwardCall calls cancel(null), a CollectScope goes to dw2.z with
                // the processor's scope and UNDISPATCHED start, and other types are ignored; the
                // loop keeps going after a cancel.
                for (ParallelExecutor parallelExecutor : (List<ParallelExecutor>) unit) {
                    if (parallelExecutor instanceof ForwardCall) {
                        value.cancel(null);
                    } else if (parallelExecutor instanceof CollectScope collectScope) {
                        dw2.z(value.scope, null, CoroutineStart.UNDISPATCHED, new SuspendingInputHandler(collectScope, null, (byte) 1), 1);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                // A negative length throws NegativeArraySizeException; zero gives an empty array.
                int length = ((Number) arg0).intValue();
                byte[] bytes = new byte[length];
                RandomBytes.random.nextBytes(bytes);
                return bytes;
            }
            case 3 -> {
                // The int key is boxed to Integer, so the map must use Integer keys; a missing key
                // gives null and a non-String value throws ClassCastException.
                return (String) ((Map) this.receiver).get(((Number) arg0).intValue());
            }
            case 4 -> {
                ((IndexListener) this.receiver).onIndex(((Number) arg0).intValue());
                return Unit.INSTANCE;
            }
            case 5 -> {
                byte[] token = (byte[]) arg0;
                TokenVerifier verifier = (TokenVerifier) this.receiver;
                ActivityTracker tracker = verifier.tracker;
                boolean matched = false;
                synchronized (verifier.lock) {
                    // expire runs with the clock's value before candidates are gathered, still
                    // under the lock, so matching sees the entries it leaves.
                    verifier.expire(((Number) verifier.clock.a()).longValue());
                    ArrayList keys = verifier.keys;
                    Collection sessions = verifier.sessions.values();
                    ArrayList activeSessions = new ArrayList<>();
                    for (Object session : sessions) {
                        // Only sessions whose state is in ACTIVE_STATES add their key.
                        if (TokenVerifier.ACTIVE_STATES.contains(((Session) session).state)) {
                            activeSessions.add(session);
                        }
                    }
                    ArrayList activeKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activeSessions, 10));
                    int size = activeSessions.size();
                    for (int j = 0; j < size; j++) {
                        activeKeys.add(((Session) activeSessions.get(j)).key);
                    }
                    // Candidates are the standing keys followed by the active session keys, and
                    // the first one whose digest of salt and secret equals the token ends the
                    // search.
                    ArrayList candidates = (ArrayList) CollectionsKt.plus((Collection) keys, (Iterable) activeKeys);
                    int count = candidates.size();
                    for (int j = 0; j < count; j++) {
                        KeyEntry entry = (KeyEntry) candidates.get(j);
                        Base64.Encoder encoder = Encodings.BASE64;
                        // MessageDigest.isEqual returns false for differing lengths and doesn't
                        // stop at the first differing byte.
                        if (MessageDigest.isEqual(Digests.compute(verifier.salt, entry.secret), token)) {
                            matched = true;
                            break;
                        }
                    }
                }
                // The tracker is touched after the lock is released, whether or not anything
                // matched.
                tracker.touch();
                return matched;
            }
            case 6 -> {
                ((ErrorReporter) this.receiver).report((Throwable) arg0);
                return Unit.INSTANCE;
            }
            // Sends the Number's int value as decimal text with the fixed arguments 21 and 0; a
            // fractional value is truncated, so 3.7 sends 3.
            case 7 -> {
                ((SessionHost) this.receiver).session.sendError(21, 0, String.valueOf(((Number) arg0).intValue()));
                return Unit.INSTANCE;
            }
            case 8 -> {
                byte[] code = (byte[]) arg0;
                StreamConnection attachManager = (StreamConnection) this.receiver;
                ActivityTracker tracker = attachManager.tracker;
                boolean matched = false;
                synchronized (attachManager.lock) {
                    PeerInfo peer = attachManager.peer;
                    int flags = peer.flags;
                    ConstantValue defaultValue = Constants.DEFAULT;
                    // Matching needs bit 0 of peer.flags set and at least 8 bytes of code; shorter
                    // codes or a cleared bit return false.
                    if ((flags & 1) != 0 && code.length >= 8) {
                        // Only the first 8 bytes are compared with each key id, so a longer code
                        // matches on its prefix; a null or empty keyIds list never matches.
                        byte[] prefix = Arrays.copyOf(code, 8);
                        List keyIds = peer.keyIds;
                        if (keyIds != null && !keyIds.isEmpty()) {
                            Iterator iterator = keyIds.iterator();
                            while (iterator.hasNext()) {
                                if (MessageDigest.isEqual((byte[]) iterator.next(), prefix)) {
                                    matched = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // As in kind 5, the tracker is touched after the lock, matched or not.
                tracker.touch();
                return matched;
            }
            case 9 -> {
                return localTime(arg0);
            }
            case 11 -> {
                final SizeConstraintNode[] children = (SizeConstraintNode[]) field0;
                final List measurables = (List) field1;
                final LayoutMeasureScope measureScope = (LayoutMeasureScope) field2;
                final IntHolder measuredWidth = (IntHolder) field3;
                final IntHolder measuredHeight = (IntHolder) field4;
                final BoundsHolder rootNode = (BoundsHolder) field5;
                NodeScope sizeConstraintNodeScope = (NodeScope) arg0;
                // measurableIndex rises with i, so children[i] is placed with measurables.get(i);
                // measurables needs at least children.length entries or get throws.
                int measurableIndex = 0;
                int childCount = children.length;
                for (int i = 0; i < childCount; i++) {
                    int nextIndex = measurableIndex + 1;
                    SizeConstraintNode sizeConstraintNode = children[i];
                    // getClass() makes a null child throw NullPointerException before placement.
                    sizeConstraintNode.getClass();
                    // Every child gets the same layout direction, measured width and height, and
                    // bounds.
                    NodePlacement.place(sizeConstraintNodeScope, sizeConstraintNode, (MeasurableItem) measurables.get(measurableIndex), measureScope.getLayoutDirection(), measuredWidth.value, measuredHeight.value, rootNode.bounds);
                    measurableIndex = nextIndex;
                }
                return Unit.INSTANCE;
            }
            case 12 -> {
                final boolean[] shouldShowRationale = (boolean[]) field0;
                final AppContainer[] appContainers = (AppContainer[]) field1;
                final ExecutorService cameraExecutor = (ExecutorService) field2;
                final PreferencesRepository preferencesRepository = (PreferencesRepository) field3;
                final ControlsRepository controlsRepository = (ControlsRepository) field4;
                final Deck defaultDeck = DeckDefaults.DEFAULT_DECK;
                final ControlsRepository controlsRepository2 = (ControlsRepository) field5;
                Context context = (Context) arg0;
                CameraPreviewView previewView = new CameraPreviewView(context, null, 0, 0);
                // Implementation mode and scale type set here are defaults that the styled
                // attributes below replace through the setters.
                previewView.implementationMode = ImplementationModeType.PERFORMANCE;
                PreviewTransformation previewScaleTypeState = new PreviewTransformation();
                previewScaleTypeState.scaleType = PreviewScaleType.FILL_CENTER;
                previewView.previewTransformation = previewScaleTypeState;
                previewView.rotationEnabled = true;
                PreviewStreamState streamState = PreviewStreamState.IDLE;
                previewView.streamState = StateFlowKt.MutableStateFlow(streamState);
                previewView.activeReference = new AtomicReference();
                TransformationController peViewTransformer = new TransformationController();
                peViewTransformer.pendingValue = null;
                // The controller and the view hold the same PreviewTransformation instance.
                peViewTransformer.transformation = previewScaleTypeState;
                // Each storeStoreFence keeps the writes that set up a new helper ordered before
                // the store that publishes it to a view field.
                VarHandle.storeStoreFence();
                previewView.transformationController = peViewTransformer;
                ViewCallback previewViewMeteringPointFactory = new ViewCallback((byte) 1);
                previewViewMeteringPointFactory.target = previewView;
                VarHandle.storeStoreFence();
                previewView.rotationCallback = previewViewMeteringPointFactory;
                PreviewViewListener previewViewOrientationListener = new PreviewViewListener();
                previewViewOrientationListener.view = previewView;
                VarHandle.storeStoreFence();
                previewView.viewListener = previewViewOrientationListener;
                ManagerHolder streamStateHandler = new ManagerHolder((byte) 17);
                streamStateHandler.field0 = previewView;
                VarHandle.storeStoreFence();
                previewView.layoutCallback = streamStateHandler;
                ThreadAssertions.verify();
                Resources.Theme theme = context.getTheme();
                int[] previewViewAttrs = StyleableAttrs.PREVIEW_VIEW;
                // With no AttributeSet and zero default style and resource, the values come from
                // the theme alone.
                TypedArray attributes = theme.obtainStyledAttributes(null, previewViewAttrs, 0, 0);
                int saveLevel = AttributeSaveConfig.LEVEL;
                ViewAttributeSaver.save(previewView, context, previewViewAttrs, null, attributes, 0, 0);
                try {
                    // Obtain the scale type from XML or default to FILL_CENTER
                    int integer = attributes.getInteger(1, previewScaleTypeState.scaleType.id);
                    PreviewScaleType[] scaleTypes = PreviewScaleType.values();
                    int length = scaleTypes.length;
                    int i = 0;
                    scaleTypeLoop:
                    while (true) {
                        // No PreviewScaleType with the id aborts construction with
                        // IllegalArgumentException, after finally recycles the array.
                        if (i >= length) {
                            throw new IllegalArgumentException("Unknown scale type id " + integer);
                        }
                        PreviewScaleType fromId = scaleTypes[i];
                        if (fromId.id == integer) {
                            previewView.setScaleType(fromId);
                            // Attribute 0 defaults to 0, and the first mode whose compatibility
                            // flag as 0 or 1 equals it is applied; 0 selects the first mode with
                            // the flag false.
                            int integer2 = attributes.getInteger(0, 0);
                            for (ImplementationModeType fromId2 : ImplementationModeType.values()) {
                                if (((fromId2.compatibility) ? 1 : 0) == integer2) {
                                    previewView.setImplementationMode(fromId2);
                                    // The labelled break ends the outer search only after both
                                    // values are set; a value matching no mode throws instead.
                                    break scaleTypeLoop;
                                }
                            }
                            throw new IllegalArgumentException("Unknown implementation mode id " + integer2);
                        }
                        i++;
                    }
                } finally {
                    // finally recycles the TypedArray on success and after either exception.
                    attributes.recycle();
                }
                ViewConfiguration.get(context).getScaledTouchSlop();
                GestureCallback gestureCallback = new GestureCallback((byte) 7);
                GestureHandler gestureHandler = new GestureHandler(gestureCallback);
                new GestureDetector(context, gestureHandler);
                VarHandle.storeStoreFence();
                // Black is applied only when no background was set already.
                if (previewView.getBackground() == null) {
                    previewView.setBackgroundColor(previewView.getContext().getColor(android.R.color.black));
                }
                // The overlay is white (-1) but fully transparent, fills its parent and sits above
                // others by its maximal elevation.
                OverlayView overlayView = new OverlayView(context, null, 0, 0);
                overlayView.setBackgroundColor(-1);
                overlayView.setAlpha(0.0F);
                overlayView.setElevation(Float.MAX_VALUE);
                previewView.overlayView = overlayView;
                overlayView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                VarHandle.storeStoreFence();
                ProviderState providerState = AppContainer.shared.state;
                PendingResult providerResult;
                // deviceLevel is refreshed on each call, reading Api34Helper only on API 34 and
                // above and using 0 below it, while the provider chain is built only when
                // providerFuture is still null.
                synchronized (providerState.lock) {
                    Object globalLock = GlobalLock.INSTANCE;
                    providerState.deviceLevel = DeviceLevel.from(Build.VERSION.SDK_INT >= 34 ? Api34Helper.deviceValue(context) : 0);
                    providerResult = (ResultChain) providerState.providerFuture;
                    if (providerResult == null) {
                        // Build the provider once and cache the pending result
                        ProviderInstance providerInstance = new ProviderInstance(context, null);
                        ResultChain initChain = ResultChain.from((PendingResult) providerState.initFuture);
                        InitStep initStep = new InitStep((byte) 5);
                        initStep.field0 = providerInstance;
                        VarHandle.storeStoreFence();
                        AsyncStep initAsync = new AsyncStep((byte) 6);
                        initAsync.field0 = initStep;
                        VarHandle.storeStoreFence();
                        // The chain order is fixed: init first, then ProviderStep, which receives
                        // the shared state, the provider instance and the context.
                        ChainedResult initialized = ResultChains.map(initChain, initAsync, InlineExecutor.get());
                        ProviderStep providerStep = new ProviderStep((byte) 10);
                        providerStep.field0 = providerState;
                        providerStep.field1 = providerInstance;
                        providerStep.field2 = context;
                        VarHandle.storeStoreFence();
                        AsyncStep providerAsync = new AsyncStep((byte) 7);
                        providerAsync.field0 = providerStep;
                        VarHandle.storeStoreFence();
                        ChainedResult providerReady = ResultChains.chain(initialized, providerAsync, InlineExecutor.get());
                        // providerFuture is stored before the listener is attached and while the
                        // lock is held, so any later call finds it and skips rebuilding; callers
                        // receive the detached form of the same result.
                        providerState.providerFuture = providerReady;
                        ProviderCallback providerCallback = new ProviderCallback((byte) 16);
                        providerCallback.field0 = providerState;
                        VarHandle.storeStoreFence();
                        ResultChains.listen(providerReady, providerCallback, InlineExecutor.get());
                        providerResult = ResultChains.detach(providerReady);
                    }
                }
                ResultMapper resultMapper = new ResultMapper();
                VarHandle.storeStoreFence();
                // The shared result is mapped per call, so each view gets its own result while the
                // provider is built once.
                ChainedResult previewResult = ResultChains.chain(providerResult, resultMapper, InlineExecutor.get());
                PreviewBinder binder = new PreviewBinder();
                binder.shouldShowRationale = shouldShowRationale;
                binder.providerResult = previewResult;
                binder.appContainers = appContainers;
                binder.cameraExecutor = cameraExecutor;
                binder.preferencesRepository = preferencesRepository;
                binder.previewView = previewView;
                binder.context = context;
                binder.controlsRepository = controlsRepository;
                binder.controlsRepository2 = controlsRepository2;
                VarHandle.storeStoreFence();
                // The binder is registered on previewResult with the main executor, and the view
                // is returned without waiting for it.
                previewResult.addListener(binder, context.getMainExecutor());
                return previewView;
            }
            default -> {
                // Reorders the request list in place: l32 entries move to the front in their
                // original order, entries before the last m32 are dropped, and entries superseded
                // by a later one are removed.
                List paletteConsumer = (List) arg0;

                final List result = new ArrayList<>();
                for (Object request : paletteConsumer) {
                    if (request instanceof l32) {
                        result.add(request);
                    }
                }
                paletteConsumer.removeAll(result);

                List revkdList;
                // Reversing before inserting each at index 0 keeps the original order: l32 entries
                // A, B become B, A, and inserting B then A at 0 leaves A, B at the front.
                if (result.size() <= 1) {
                    revkdList = CollectionsKt.toList(result);
                } else {
                    revkdList = CollectionsKt.toMutableList((Collection) result);
                    Collections.reverse(revkdList);
                }

                for (Object request : revkdList) {
                    paletteConsumer.add(0, request);
                }

                // Scanning back from the end finds the last m32; after previous(), nextIndex() is
                // that element's index, and lastIndex stays -1 when there is none.
                final ListIterator iterator = paletteConsumer.listIterator(paletteConsumer.size());
                int lastIndex = -1;
                while (iterator.hasPrevious()) {
                    if (iterator.previous() instanceof m32) {
                        lastIndex = iterator.nextIndex();
                        break;
                    }
                }
                // No m32, or one already at index 0, leaves the front untouched.
                if (lastIndex > 0) {
                    // The kept m32 is fetched first since each removal below shifts it; removing
                    // index 0 lastIndex times brings it to the front, so with lastIndex 3, three
                    // removals leave it first.
                    final m32 resultConsumer = (m32) paletteConsumer.get(lastIndex);
                    for (int i = 0; i < lastIndex; ++i) {
                        final Object remove = paletteConsumer.remove(0);
                        CompletableDeferred camera;
                        // Dropped n32 and m32 entries yield their CompletableDeferred, which goes
                        // to the kept m32's a.v inside a DispatchLambda2 of kind 13; other types
                        // yield none.
                        if (remove instanceof n32) {
                            camera = ((n32) remove).b;
                        } else if (remove instanceof m32) {
                            camera = ((m32) remove).a;
                        } else {
                            camera = null;
                        }

                        if (camera != null) {
                            final m31 state = resultConsumer.a;

                            DispatchLambda2 closeTask = new DispatchLambda2((byte) 13);

                            closeTask.target = camera;
                            VarHandle.storeStoreFence();

                            state.v(closeTask);
                        }
                        if (remove instanceof t32) {
                            ((t32) remove).a.a(null);
                        }
                    }
                }

                // Collect the positions of requests superseded by a later request.
                final Set set = new LinkedHashSet<>();
                // index tracks next's position, which for-each does not give; positions are only
                // recorded here and removed after the loop, so iteration stays valid.
                int index = 0;
                for (final Object next : paletteConsumer) {
                    final int nextIndex = index + 1;
                    Integer prunedBy = null;
                    if (next instanceof t32) {
                        t32 open = (t32) next;
                        String id = open.a.a;
                        // An entry's id set is its b collection plus lq.a of its own id, with
                        // duplicates removed by toSet.
                        final Set ids = CollectionsKt.toSet(CollectionsKt.plus((Collection) open.b, (Object) lq.a(id)));
                        final int size = paletteConsumer.size();
                        // Only later entries are searched, and the first that supersedes sets
                        // prunedBy.
                        for (int j = nextIndex; j < size; ++j) {
                            final Object value = paletteConsumer.get(j);
                            boolean superseded;
                            if (value instanceof n32) {
                                superseded = ids.contains(lq.a(((n32) value).a));
                            } else if (value instanceof t32) {
                                t32 laterOpen = (t32) value;
                                String laterId = laterOpen.a.a;
                                Set laterIds = CollectionsKt.toSet(CollectionsKt.plus((Collection) laterOpen.b, (Object) lq.a(laterId)));
                                // A later t32 supersedes when k2.y holds for the two ids or when
                                // its id set differs from this one's.
                                superseded = k2.y(id, laterId) || !ids.equals(laterIds);
                            } else {
                                superseded = false;
                            }
                            if (superseded) {
                                prunedBy = j;
                                break;
                            }
                        }
                    } else if (next instanceof n32) {
                        final int size2 = paletteConsumer.size();
                        for (int k = nextIndex; k < size2; ++k) {
                            final Object value2 = paletteConsumer.get(k);
                            // An n32 is superseded only by a later n32 for which k2.y holds on
                            // their a values; t32 entries don't count.
                            if (value2 instanceof n32 && k2.y(((n32) value2).a, ((n32) next).a)) {
                                prunedBy = k;
                                break;
                            }
                        }
                    }
                    if (prunedBy != null) {
                        final Object value3 = paletteConsumer.get(prunedBy);
                        Log.d("CXCP", next + " is pruned by " + value3);
                        // The set keeps each index once and in insertion order, which is ascending
                        // here.
                        set.add(index);
                        // When one n32 prunes another, the earlier one is passed to the later
                        // one's b.v inside a DispatchLambda2 of kind 14.
                        if (next instanceof n32 && value3 instanceof n32) {
                            final m31 mainWaiter = ((n32) value3).b;

                            DispatchLambda2 pruneTask = new DispatchLambda2((byte) 14);
                            pruneTask.target = (n32) next;
                            VarHandle.storeStoreFence();
                            mainWaiter.v(pruneTask);
                        }
                    }
                    index = nextIndex;
                }
                final List list2 = new ArrayList<>();
                // Ascending removals shift later positions down by one each, hence the
                // subtraction: positions 1 and 3 remove index 1, then index 3 - 1 = 2.
                for (Number position : (List<Number>) CollectionsKt.sorted(set)) {
                    Object remove2 = paletteConsumer.remove(position.intValue() - list2.size());
                    list2.add(remove2);
                }
                // Removed t32 entries get a(null) on their a after all removals, as in the front
                // drop above.
                for (Object removed : list2) {
                    if (removed instanceof t32) {
                        ((t32) removed).a.a(null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** Kind 9: a host time on this guest's clock. */
    private Object localTime(Object arg0) {
                // Result is relative to the session epoch (the host clock's offset): 1500 with epoch 1000 gives 500.
                return ((Number) arg0).longValue() - ((StreamConnection) this.receiver).transport.rttEstimator.clockOffset;
    }
}
