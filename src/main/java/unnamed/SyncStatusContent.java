/*
 * Two-argument lambda whose variant picks one of three pieces of code. Each reads the flag and the
 * five object slots, whose types differ per variant. Variant 0 handles a drag change and updates
 * offset or scale state. Variant 1 passes its captured values to a panel composable. All other
 * variants compose the sync card. The card is a column with a row holding a weighted text column
 * and a Sync/Listening button, then a microphone note. Last comes a section chosen by the sync
 * state's type. The composer calls must stay balanced: each startReusableNode with an endNode, and
 * each startReplaceGroup with an endReplaceGroup.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

/**
 * flag and first through fifth are set by whoever builds the lambda; each branch below casts them
 * to its own types.
 */
public final class SyncStatusContent implements Function2 {
    public boolean flag;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public final byte variant;

    public SyncStatusContent(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 run from invokeOther(), whose classes still have gaps; the sync card runs meanwhile.
        return this.variant < 2 ? invokeOther(obj, obj2) : syncCard(obj, obj2);
    }

    /**
     * Handles variants 0 and 1; any other selector falls through to syncCard.
     */
    private Object invokeOther(Object obj, Object obj2) {
        byte selector = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (selector) {
            case 0:
                {
                    boolean dragging = this.flag;
                    LayoutCoordinates coordinates = (LayoutCoordinates) this.first;
                    MutableState offsetState = (MutableState) this.second;
                    State scaleProvider = (MutableState) this.third;
                    State scaleState = (MutableState) this.fourth;
                    MutableState resultState = (MutableState) this.fifth;
                    PageItem change = (PageItem) obj;
                    float delta = (Float) obj2;
                    // getClass on a null change throws NullPointerException before any state is
                    // touched.
                    change.getClass();
                    change.consume();
                    if (dragging) {
                        Float value = (Float) offsetState.getValue();
                        // A null offset counts as 0.
                        float current = value != null ? value.floatValue() : 0.0F;
                        // The node's width sits in the high 32 bits of measuredSize. For example,
                        // delta 30 on a width of 300 gives a fraction of 0.1. With a scale factor
                        // of 2, the offset drops by 0.2.
                        float fraction = delta / (int) (((NodeCoordinator) coordinates).measuredSize >> 32);
                        offsetState.setValue(current - ((FloatScale) ((Function0) scaleProvider.getValue()).invoke()).getFactor() * fraction);
                    } else {
                        // When not dragging, the stored scale is used, or the provider's scale if
                        // none is stored. It is scaled by the pointer x position, read as float
                        // bits from the high half of position, over the width. For example, x 150
                        // on width 300 gives 0.5.
                        FloatScale value = (FloatScale) scaleState.getValue();
                        resultState.setValue((value == null ? (FloatScale) ((Function0) scaleProvider.getValue()).invoke() : value)
                                .scale(Float.intBitsToFloat((int) (change.position >> 32)) / (int) (((NodeCoordinator) coordinates).measuredSize >> 32)));
                    }
                    return unit;
                }
            case 1:
                {
                    Function0 action = (Function0) this.first;
                    Modifier modifier = (Modifier) this.second;
                    boolean enabled = this.flag;
                    PanelContent content = (PanelContent) this.third;
                    PanelStyle style = (PanelStyle) this.fourth;
                    PanelModel model = (PanelModel) this.fifth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    CharUtil.panel(ChangedFlags.update(1572865), model, action, composer, content, modifier, style, enabled);
                    return unit;
                }
            default:
                return syncCard(obj, obj2);
        }
    }

    /** The sync card: the Sync button, the microphone note and the sync's state. */
    private Object syncCard(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            default:
                {
                    ListeningSpec syncState = (ListeningSpec) this.first;
                    boolean listening = this.flag;
                    Context context = (Context) this.third;
                    Function0 onSync = (Function0) this.fourth;
                    PermissionRequester launcher = (PermissionRequester) this.fifth;
                    State micDenied = (MutableState) this.second;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // When the low two bits of changed equal 2, shouldExecute can return false,
                    // and the whole body is skipped through skipToGroupEnd.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        VerticalArrangement top = Arrangements.TOP;
                        HorizontalAlignment start = UiNodeDefaults.alignStart;
                        // The outer column stacks its children from the top and aligns them to the
                        // start.
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Chainable emptyModifier = EmptyDrawer.EMPTY;
                        Chainable columnModifier = NodeChain.materialize(composer, emptyModifier);
                        Node.CONSTRUCTOR.getClass();
                        // Each startReusableNode here is matched by a later endNode(). On first
                        // composition a node is created, otherwise the existing one is reused.
                        composer.startReusableNode();
                        boolean inserting = composer.getInserting();
                        NodeFactoryLambda factory = Node.FACTORY;
                        if (inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = UiNodeDefaults.setMeasurePolicy;
                        // Measure policy, local map and key hash are written to the new or reused
                        // node, then flushed before the modifier is set.
                        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                        Function2 setLocalMap = UiNodeDefaults.setLocalMap;
                        NodeUpdater.set(setLocalMap, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        Function2 setKeyHash = UiNodeDefaults.setCompositeKeyHash;
                        NodeUpdater.set(setKeyHash, composer, boxedKeyHash);
                        NodeUpdater.flush(composer);
                        Function2 setModifier = UiNodeDefaults.setModifier;
                        NodeUpdater.set(setModifier, composer, columnModifier);
                        VerticalAlignment centerVertically = UiNodeDefaults.alignCenterVertically;
                        // The row centers its children vertically; the texts, the gap and the
                        // button sit on one line.
                        Style rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Chainable rowModifier = NodeChain.materialize(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                        Strings.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, rowModifier);
                        // The text column's modifier comes from a weight of 1.0 with the second
                        // argument true.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnPolicy textColumnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                        int textKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
                        Chainable textModifier = NodeChain.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, textColumnPolicy);
                        NodeUpdater.set(setLocalMap, composer, textLocalMap);
                        Strings.updateKeyHash(textKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, textModifier);
                        // primary is reused for the title, the button background when idle, and
                        // both progress bars.
                        long primary = AppColors.primary;
                        Texts.text("Synchronize", null, primary, CommonUtils.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                24582, 0, 262122);
                        // textColor starts as secondary for the description. It is overwritten
                        // with onPrimary only when not listening, so the Listening label keeps the
                        // secondary colour.
                        long textColor = AppColors.secondary;
                        Texts.text("Each active speaker and headphone plays a hiss to synchronise their audio", null, textColor,
                                CommonUtils.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                        // Closes the text column; the next endNode() closes the row.
                        composer.endNode();
                        // A gap of width 6 separates the text column from the button.
                        Gaps.space(composer, SizeModifiers.width(EmptyDrawer.EMPTY, 6.0F));
                        String label;
                        if (listening) {
                            label = "Listening";
                        } else {
                            label = "Sync";
                        }
                        if (!listening) {
                            textColor = AppColors.onPrimary;
                        }
                        long labelSize = CommonUtils.sp(14);
                        FontWeights fontWeight = FontWeights.BOLD;
                        Chainable clipped = LogConfig.clip(emptyModifier, Dimens.rounded(18.0F));
                        long background;
                        // The button is accent while listening and primary otherwise; its corners
                        // come from the 18-unit rounded clip.
                        if (listening) {
                            background = AppColors.accent;
                        } else {
                            background = primary;
                        }
                        Chainable withBackground = ModifierUtils.background(clipped, background, ModifierUtils.RECTANGLE);
                        // The click handler is disabled while listening, so the label cannot start
                        // a second sync.
                        boolean enabled = !listening;
                        // The click lambda is rebuilt when context, onSync or launcher change, or
                        // on first composition. Otherwise the remembered instance is passed to
                        // clickable unchanged.
                        boolean inputsChanged = composer.changedInstance(context) | composer.changed(onSync) | composer.changedInstance(launcher);
                        Object onClick = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (inputsChanged || onClick == empty) {
                            TaskDispatcher3 actions = new TaskDispatcher3((byte) 10);
                            onClick = actions;
                            actions.first = context;
                            actions.second = onSync;
                            actions.third = launcher;
                            actions.fourth = micDenied;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onClick);
                        }
                        Texts.text(label, SizeModifiers.padding(ClickModifiers.clickable(withBackground, enabled, null, (Function0) onClick, 14), 16.0F, 8.0F),
                                textColor, labelSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
                        // Closes the row; the outer column stays open for the note and the state
                        // section.
                        composer.endNode();
                        // The microphone note appears only while micDenied holds true; each branch
                        // uses its own group key, so the composer tells the shown and hidden
                        // layouts apart.
                        if ((Boolean) micDenied.getValue()) {
                            composer.startReplaceGroup(39147352);
                            Spacers.vertical(8, 6, composer);
                            Texts.text("Needs the microphone. Allow it in Settings to sync.", null, AppColors.error, CommonUtils.sp(12), null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(39295346);
                            composer.endReplaceGroup();
                        }
                        // The state section is picked by type: idle adds nothing, preparing shows
                        // an indeterminate bar, DeadlineSpec a determinate bar, SyncResults a
                        // list, and SyncFailed its message.
                        if (Intrinsics.areEqual(syncState, SyncIdle.INSTANCE)) {
                            composer.startReplaceGroup(39358896);
                            composer.endReplaceGroup();
                        } else if (Intrinsics.areEqual(syncState, SyncPreparing.INSTANCE)) {
                            composer.startReplaceGroup(39410542);
                            Spacers.vertical(10, 6, composer);
                            ProgressBars.indeterminate(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), primary, AppColors.accent, 0, 0.0F, composer, 6);
                            Spacers.vertical(4, 6, composer);
                            Texts.text("Getting every phone ready\u2026", null, AppColors.muted, CommonUtils.sp(12), null, null, 0L, null, 0L,
                                    0, false, 0, 0, null, composer, 24582, 0, 262122);
                            composer.endReplaceGroup();
                        } else if (syncState instanceof DeadlineSpec) {
                            composer.startReplaceGroup(39763198);
                            // The start time is taken once per group, in microseconds (nanoTime /
                            // 1000, so 5,000,000,000 ns gives 5,000,000). Recompositions reuse the
                            // same LongHolder.
                            Object rememberedClock = composer.rememberedValue();
                            if (rememberedClock == empty) {
                                long startMicros = System.nanoTime() / 1000L;
                                LongHolder holder = new LongHolder(startMicros);
                                composer.updateRememberedValue(holder);
                                rememberedClock = holder;
                            }
                            LongHolder clock = (LongHolder) rememberedClock;
                            // The effect block is rebuilt when the state instance changes, and
                            // launched is keyed on syncState.
                            boolean stateChanged = composer.changedInstance(syncState);
                            Object effect = composer.rememberedValue();
                            if (stateChanged || effect == empty) {
                                effect = new EffectBlock(syncState, clock, null, (byte) 9);
                                composer.updateRememberedValue(effect);
                            }
                            CharUtil.launched((Function2) effect, composer, syncState);
                            DeadlineSpec listeningState = (DeadlineSpec) syncState;
                            // The window length is clamped to at least 1. For example, from equal
                            // to until gives 1 instead of 0, and a negative span also gives 1.
                            long duration = listeningState.until - listeningState.from;
                            if (duration < 1L) {
                                duration = 1L;
                            }
                            Spacers.vertical(10, 6, composer);
                            // The progress lambda captures state, duration and the shared clock;
                            // it is rebuilt when the state instance or duration changes.
                            boolean progressChanged = composer.changedInstance(syncState) | composer.changed(duration);
                            Object progress = composer.rememberedValue();
                            if (progressChanged || progress == empty) {
                                ProgressLambda progressLambda = new ProgressLambda((byte) 1);
                                progress = progressLambda;
                                progressLambda.state = syncState;
                                progressLambda.duration = duration;
                                progressLambda.clock = clock;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(progress);
                            }
                            ProgressBars.determinate((Function0) progress, SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), primary, AppColors.accent, 0, 0.0F,
                                    null, composer, 48);
                            Spacers.vertical(4, 6, composer);
                            Texts.text("Listening. Keep the phone still.", null, AppColors.muted, CommonUtils.sp(12), null, null, 0L, null, 0L,
                                    0, false, 0, 0, null, composer, 24582, 0, 262122);
                            composer.endReplaceGroup();
                        } else if (syncState instanceof SyncResults) {
                            composer.startReplaceGroup(40660772);
                            Spacers.vertical(10, 6, composer);
                            // The inner group wraps the result rows; showLatency is called once
                            // per item, in list order.
                            composer.startReplaceGroup(278407669);
                            SyncResults results = (SyncResults) syncState;
                            ArrayList items = results.items;
                            int size = items.size();
                            int i = 0;
                            while (i < size) {
                                Object item = items.get(i);
                                i++;
                                SoundPanels.showLatency((LatencyState) item, composer, 0);
                            }
                            composer.endReplaceGroup();
                            String note = results.note;
                            // A missing note adds nothing; separate group keys distinguish the
                            // null and present cases.
                            if (note == null) {
                                composer.startReplaceGroup(40775533);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(40775534);
                                Spacers.vertical(4, 6, composer);
                                Texts.text(note, null, AppColors.secondary, CommonUtils.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                                        null, composer, 24576, 0, 262122);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        } else {
                            // Any other state type calls Logger2.fail and returns null instead of
                            // Unit.
                            if (!(syncState instanceof SyncFailed)) {
                                composer.startReplaceGroup(278364479);
                                composer.endReplaceGroup();
                                Logger2.fail();
                                return null;
                            }
                            composer.startReplaceGroup(40965812);
                            Spacers.vertical(8, 6, composer);
                            Texts.text(((SyncFailed) syncState).message, null, AppColors.error, CommonUtils.sp(12), null, null, 0L, null,
                                    0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                            composer.endReplaceGroup();
                        }
                        // Closes the outer column opened at the top of this body.
                        composer.endNode();
                    } else {
                        // With nothing to run, the composer keeps the group's previous contents.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
