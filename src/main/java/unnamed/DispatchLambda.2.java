package unnamed;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.GestureDetector;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Function1 whose behaviour is selected by dispatchKind; the captured
 * values are held in the Object fields and cast back on invoke.
 */
public final class DispatchLambda implements Function1 {
    /**
     * The six fields are set by the creator before invoke, and each branch casts them to its own
     * types, so a mismatched type throws ClassCastException.
     */
    public Object field0;
    public Object field1;
    public Object field2;
    public Object field3;
    public Object field4;
    public Object field5;
    public final byte dispatchKind;

    public DispatchLambda(byte dispatchKind) {
        this.dispatchKind = dispatchKind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 places measured children; every other value builds and returns a camera preview
        // view.
        switch (dispatchKind) {
            case 0: {
                final SizeConstraintNode[] children = (SizeConstraintNode[]) field0;
                final List measurables = (List) field1;
                final LayoutMeasureScope measureScope = (LayoutMeasureScope) field2;
                final IntHolder measuredWidth = (IntHolder) field3;
                final IntHolder measuredHeight = (IntHolder) field4;
                final BoundsHolder rootNode = (BoundsHolder) field5;
                NodeScope sizeConstraintNodeScope = (NodeScope) arg;
                int measurableIndex = 0;
                // Measurables are read in step with children, so the list needs at least
                // children.length entries or get throws.
                int childCount = children.length;
                for (int i = 0; i < childCount; i++) {
                    int nextIndex = measurableIndex + 1;
                    SizeConstraintNode sizeConstraintNode = children[i];
                    // Throws NullPointerException on a null child before any placement happens for
                    // it.
                    sizeConstraintNode.getClass();
                    NodePlacement.place(sizeConstraintNodeScope, sizeConstraintNode, (MeasurableItem) measurables.get(measurableIndex), measureScope.getLayoutDirection(), measuredWidth.value, measuredHeight.value, rootNode.bounds);
                    measurableIndex = nextIndex;
                }
                return UnitResult.INSTANCE;
            }
            default: {
                final boolean[] shouldShowRationale = (boolean[]) field0;
                final AppContainer[] appContainers = (AppContainer[]) field1;
                final ExecutorService cameraExecutor = (ExecutorService) field2;
                final PreferencesRepository preferencesRepository = (PreferencesRepository) field3;
                final ControlsRepository controlsRepository = (ControlsRepository) field4;
                final Deck defaultDeck = DeckDefaults.DEFAULT_DECK;
                final ControlsRepository controlsRepository2 = (ControlsRepository) field5;
                Context context = (Context) arg;
                CameraPreviewView previewView = new CameraPreviewView(context, null, 0, 0);
                previewView.implementationMode = ImplementationModeType.PERFORMANCE;
                PreviewTransformation previewScaleTypeState = new PreviewTransformation();
                previewScaleTypeState.scaleType = PreviewScaleType.FILL_CENTER;
                previewView.previewTransformation = previewScaleTypeState;
                previewView.rotationEnabled = true;
                PreviewStreamState streamState = PreviewStreamState.IDLE;
                previewView.streamState = new ObservableValue(streamState);
                previewView.activeReference = new AtomicReference();
                TransformationController peViewTransformer = new TransformationController();
                peViewTransformer.pendingValue = null;
                peViewTransformer.transformation = previewScaleTypeState;
                // Orders the field writes on the new object before the store that publishes it, so
                // a reader on another thread sees it fully set. The later fences serve the same
                // purpose.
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
                // With a null attribute set and zero style arguments only theme values apply; the
                // TypedArray is recycled in the finally block.
                TypedArray attributes = theme.obtainStyledAttributes(null, previewViewAttrs, 0, 0);
                int saveLevel = AttributeSaveConfig.LEVEL;
                ViewAttributeSaver.save(previewView, context, previewViewAttrs, null, attributes, 0, 0);
                try {
                    // Obtain the scale type from XML or default to FILL_CENTER
                    int integer = attributes.getInteger(1, previewScaleTypeState.scaleType.id);
                    // Linear search by id; an id that matches no scale type throws
                    // IllegalArgumentException.
                    PreviewScaleType[] scaleTypes = PreviewScaleType.values();
                    int length = scaleTypes.length;
                    int i = 0;
                    scaleTypeLoop:
                    while (true) {
                        if (i >= length) {
                            throw new IllegalArgumentException("Unknown scale type id " + integer);
                        }
                        PreviewScaleType fromId = scaleTypes[i];
                        if (fromId.id == integer) {
                            previewView.setScaleType(fromId);
                            // The stored mode id is compared with 1 for a compatibility mode and 0
                            // otherwise, so the default 0 picks the first non-compatibility mode.
                            int integer2 = attributes.getInteger(0, 0);
                            for (ImplementationModeType fromId2 : ImplementationModeType.values()) {
                                if (((fromId2.compatibility) ? 1 : 0) == integer2) {
                                    previewView.setImplementationMode(fromId2);
                                    // Leaves both loops once scale type and mode are set; an
                                    // unmatched mode id throws instead.
                                    break scaleTypeLoop;
                                }
                            }
                            throw new IllegalArgumentException("Unknown implementation mode id " + integer2);
                        }
                        i++;
                    }
                } finally {
                    attributes.recycle();
                }
                ViewConfiguration.get(context).getScaledTouchSlop();
                GestureCallback gestureCallback = new GestureCallback((byte) 7);
                GestureHandler gestureHandler = new GestureHandler(gestureCallback);
                new GestureDetector(context, gestureHandler);
                VarHandle.storeStoreFence();
                // Black is applied only when no background was already set.
                if (previewView.getBackground() == null) {
                    previewView.setBackgroundColor(previewView.getContext().getColor(android.R.color.black));
                }
                OverlayView overlayView = new OverlayView(context, null, 0, 0);
                // -1 is opaque white; alpha 0 keeps it invisible, and Float.MAX_VALUE elevation
                // draws it above its siblings. The later -1 layout sizes mean MATCH_PARENT.
                overlayView.setBackgroundColor(-1);
                overlayView.setAlpha(0.0F);
                overlayView.setElevation(Float.MAX_VALUE);
                previewView.overlayView = overlayView;
                overlayView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                VarHandle.storeStoreFence();
                ProviderState providerState = AppContainer.shared.state;
                PendingResult providerResult;
                // The lock makes sure only one provider chain is ever built and cached, even when
                // several views are created at once.
                synchronized (providerState.lock) {
                    Object globalLock = GlobalLock.INSTANCE;
                    // Refreshed on every call, including when a cached provider is reused; below
                    // API 34 the value 0 is used.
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
                        // Stored while the lock is still held, so any later caller finds it and
                        // skips building another chain.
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
                // Binding runs on the main thread once the provider result completes; the view is
                // returned straight away, before binding.
                previewResult.addListener(binder, context.getMainExecutor());
                return previewView;
            }
        }
    }
}
