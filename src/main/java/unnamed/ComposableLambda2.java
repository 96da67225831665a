/*
 * A composable lambda with four captured slots, whose byte kind picks the body that invoke runs.
 * Kind 0 emits a node with an animated waveform block and a list of surfaces. Kind 1 shows an
 * effect built from four captured values. Every other kind renders the sound sheet from a session
 * host's router and its state holders. Each body takes a scope, the Composer and a changed
 * bitmask, and skips when the mask and the composer allow. Each body reads its remembered values
 * in a fixed order, because the composer matches remembered slots by call position.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Lambda class for composable functions; {@code kind} selects the body that runs.
 */
public final class ComposableLambda2 implements Function3 {
    public final byte kind;
    /**
     * Captured values, cast per kind in the body. Kind 0 expects ShownSurfaces, LayoutSize,
     * SavedStateHolder and ComposableLambdaImpl. Kind 1 expects three MutableValues around a
     * SetHandoverController. Other kinds expect a SessionHost and three state holders.
     */
    public Object capture0;
    public Object capture1;
    public Object capture2;
    public Object capture3;

    public ComposableLambda2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Kinds 0 and 1 run from invokeOther(), whose classes still have gaps; the guest's sound sheet runs meanwhile.
        return this.kind < 2 ? invokeOther(p1, p2, p3) : soundSheet(p1, p2, p3);
    }

    /**
     * Handles every kind below 2, including negative byte values; those reach the default branch
     * and fall through to soundSheet.
     */
    private Object invokeOther(Object p1, Object p2, Object p3) {
        byte b = this.kind;
        // Composer.Empty marks a remembered slot that has never been written; comparing against it
        // decides when a callback must be created.
        Object SENTINEL = Composer.Companion.getEmpty();

        switch (b) {
            case 0: {
                ShownSurfaces shownSurfaces = (ShownSurfaces) this.capture0;
                LayoutSize screenSize = (LayoutSize) this.capture1;
                SavedStateHolder savedState = (SavedStateHolder) this.capture2;
                ComposableLambdaImpl composrableLambda = (ComposableLambdaImpl) this.capture3;

                LayoutBounds bounds = (LayoutBounds) p1;
                Composer composer = (Composer) p2;
                int changed = ((Integer) p3).intValue();

                // If bits 1-2 of changed are zero, the caller did not say whether bounds changed,
                // so the composer is asked: 4 means changed, 2 means the same.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(bounds) ? 4 : 2;
                }

                // Skips only when changed & 19 equals 18, as with a mask of 18 (bounds unchanged,
                // bit 16 set, bit 0 clear); any other mask, such as 20 after bounds changed, runs
                // the body.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    DensityScale density = bounds.density;
                    long constraints = bounds.size;
                    // Height from the packed size, converted to dp through the bounds' density, or
                    // positive infinity when Constraints.isSpecified rejects it.
                    float dpH = Constraints.isSpecified(constraints) ? density.intPxToDp(Constraints.getHeight(constraints)) : Float.POSITIVE_INFINITY;

                    ElevationElement element = ShapeDefaults.defaultElement;
                    ProvidedValue providedCompositionLocals = LocalProvider.provides(ComposeUtils.localDefaultNone,
                            CacheKeys.policyKey, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Chainable materialized = ComposeRuntime.materialize(composer, element);

                    // startNode must pair with the endNode below; on first composition a new node
                    // is created, and on recomposition the existing one is reused.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(Node.PLACEHOLDER);
                    } else {
                        composer.useNode();
                    }

                    // Applies the provided local, the current local map and the compound key hash
                    // to the node, and commits them before the materialized modifier is set.
                    NodeUpdater.set(CacheKeys.setPolicy, composer, providedCompositionLocals);
                    NodeUpdater.set(CacheKeys.setLocals, composer, locals);
                    Integer valueOfInt = compositeKeyHash;
                    NodeUpdater.set(CacheKeys.setKeyHash, composer, valueOfInt);
                    NodeUpdater.commit(composer);
                    NodeUpdater.set(CacheKeys.setModifier, composer, materialized);

                    // The animated block shows only when a waveform is present and the layout size
                    // is THREE.
                    boolean show = shownSurfaces.hasWaveform() && screenSize == LayoutSize.THREE;

                    PaddingModifier fillMaxWidth = ModifierFactory.enter(CharUtil.sizeOf(350, null, 6), 12);
                    SizeSpec size = CharUtil.sizeOf(350, null, 6);
                    // The enter callback is created once for its slot and then reused across
                    // recompositions, so the transition gets the same object each time.
                    Object callback = composer.rememberedValue();
                    if (callback == SENTINEL) {
                        callback = new CallbackLambda((byte) 8);
                        composer.updateRememberedValue(callback);
                    }
                    
                    fillMaxWidth = fillMaxWidth.plus(ModifierFactory.enterOffset(size, (Function1) callback));
                    
                    ModifierFactory2 height = ModifierFactory.exit(CharUtil.sizeOf(350, null, 6), 12);
                    SizeSpec size2 = CharUtil.sizeOf(350, null, 6);
                    // Same remember pattern for the exit callback; this read must stay after the
                    // first one so each callback keeps its own slot.
                    Object callback2 = composer.rememberedValue();
                    if (callback2 == SENTINEL) {
                        callback2 = new CallbackLambda((byte) 9);
                        composer.updateRememberedValue(callback2);
                    }
                    
                    height = height.plus(ModifierFactory.exitOffset(size2, (Function1) callback2));

                    // Captures the computed height, the saved state and the content for the
                    // visibility body; the fence publishes these fields before the lambda is
                    // remembered.
                    ToggleLambda toggle = new ToggleLambda();
                    toggle.height = dpH;
                    toggle.savedState = savedState;
                    toggle.content = composrableLambda;
                    VarHandle.storeStoreFence();
                    
                    AnimationUtils2.animateVisibility(show, null, fillMaxWidth, height, 
                            null, Decoder.rememberLambda(1923719653, toggle, composer), composer, 1600518);

                    // Surfaces are recomputed for the current layout size on every run of this
                    // body and placed in a new Box.
                    List surfaces = shownSurfaces.computeSurfaces(screenSize);
                    Box box = new Box(1.0F, true);
                    
                    LambdaBody lambdaBody = new LambdaBody((byte) 0);
                    lambdaBody.savedState = savedState;
                    lambdaBody.content = composrableLambda;
                    VarHandle.storeStoreFence();
                    DeckScreenUi.showSurfaces(surfaces, box, Decoder.rememberLambda(1376904010, lambdaBody, composer), composer, 384);
                    
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableValue firstValue = (MutableValue) this.capture0;
                SetHandoverController watchViewController = (SetHandoverController) this.capture1;
                MutableValue secondValue = (MutableValue) this.capture2;
                MutableValue thirdValue = (MutableValue) this.capture3;

                PanelScope scope = (PanelScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Integer) p3).intValue();

                // This body compares no parameter of its own: it skips only when changed & 17
                // equals 16, that is, bit 16 set and bit 0 clear.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The four captures are copied into a kind-1 ComposeTask, which Effects.show
                    // receives as a remembered lambda.
                    ComposeTask task = new ComposeTask((byte) 1);
                    task.capture0 = firstValue;
                    task.capture1 = watchViewController;
                    task.capture2 = secondValue;
                    task.capture3 = thirdValue;
                    VarHandle.storeStoreFence();
                    Effects.show(Decoder.rememberLambda(-780354384, task, composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                return soundSheet(p1, p2, p3);
        }
    }

    /**
     * The guest's sound sheet (its default kind): this phone's outputs from the session's router,
     * whether the set's sound has arrived, and the acoustic sync with its Sync button.
     */
    private Object soundSheet(Object p1, Object p2, Object p3) {
        Object SENTINEL = Composer.Companion.getEmpty();
        // The switch has only a default branch, so every kind routed here renders the sheet.
        switch (this.kind) {
            default: {
                SessionHost soundViewModel = (SessionHost) this.capture0;
                FlowHolder busesState = (MutableValue) this.capture1;
                FlowHolder monitorState = (MutableValue) this.capture2;
                FlowHolder outputsState = (MutableValue) this.capture3;

                PanelScope scope = (PanelScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Integer) p3).intValue();

                // Skips under the same rule as kind 1: changed & 17 equal to 16.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    List snapshot = (List) busesState.getValue();
                    AudioOutputRouter app = soundViewModel.engine;
                    // The assign reference is rebuilt when the session's router is a different
                    // instance from the last composition, or when nothing has been remembered yet;
                    // otherwise the remembered one is reused.
                    boolean changed2 = composer.changedInstance(app);
                    Object callback = composer.rememberedValue();
                    if (changed2 || callback == SENTINEL) {
                        SwitchFunction lambda = new SwitchFunction(2, app, AudioOutputRouter.class, 
                                "assign", "assign(Ljava/lang/String;Lcom/brariria/link/AudioBus;)V", 0, (byte) 5);
                        composer.updateRememberedValue(lambda);
                        callback = lambda;
                    }
                    Function2 assign = (Function2) (FunctionBase) callback;

                    // setTrim follows the same pattern; both references check the same router
                    // field, each in its own remembered slot.
                    AudioOutputRouter app2 = soundViewModel.engine;
                    changed2 = composer.changedInstance(app2);
                    callback = composer.rememberedValue();
                    if (changed2 || callback == SENTINEL) {
                        SwitchFunction lambda = new SwitchFunction(2, app2, AudioOutputRouter.class, 
                                "setTrim", "setTrim(Ljava/lang/String;I)V", 0, (byte) 6);
                        composer.updateRememberedValue(lambda);
                        callback = lambda;
                    }
                    Function2 setTrim = (Function2) (FunctionBase) callback;

                    // The monitor state must hold a Boolean, because it is unboxed directly.
                    Object monitor = monitorState.getValue();
                    boolean monitorOn = ((Boolean) monitor).booleanValue();
                    
                    ListeningSpec outputs = (ListeningSpec) outputsState.getValue();
                    // The last callback is a reference to start on the session's active emitter,
                    // rebuilt when that emitter instance changes.
                    PlaybackEngine graphicEqualizerRepository = soundViewModel.activeEmitter;
                    boolean changed3 = composer.changedInstance(graphicEqualizerRepository);
                    Object ref = composer.rememberedValue();
                    if (changed3 || ref == SENTINEL) {
                        BoundMethodReference start = new BoundMethodReference(0, graphicEqualizerRepository, 
                                PlaybackEngine.class, "start", "start()V", 0, (byte) 10);
                        composer.updateRememberedValue(start);
                        ref = start;
                    }
                    
                    SoundPanels.showSoundScreen(snapshot, assign, setTrim, monitorOn, null, outputs, (Function0) (FunctionBase) ref, composer, 0, 16);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
