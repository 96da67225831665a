package unnamed;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DeckScreenUi {
    /**
     * Two-deck section order: DECK_A, MIXER, DECK_B, PLAYLIST, WAVEFORM, SOUNDBOARD, BEAT_FX.
     * sectionToggles lays out its chips in this order unless the enabled sections contain DECK_C.
     */
    public static final List mainSections;
    /**
     * Holds only DECK_A and DECK_B. defaultDecksFor returns this list when the A/B pair is
     * incomplete, no MIXER_CD is present, and neither DECK_C nor DECK_D appears anywhere.
     */
    public static final List deckSections;
    /**
     * Composition local carrying the list of enabled sections. sectionToggles reads it to choose
     * between mainSections and its ten-item order. The default value comes from the
     * DefaultValueLambda given to Lazies.localOf.
     */
    public static final ProvidableCompositionLocal LocalEnabledSections;
    /**
     * Four-deck order: DECK_C, DECK_A, MIXER, MIXER_CD, DECK_B, DECK_D, SOUNDBOARD, BEAT_FX,
     * PLAYLIST. Unlike mainSections it has no WAVEFORM entry and puts PLAYLIST last.
     */
    public static final List fourDeckSections;
    /**
     * Boolean composition local that mixerPanel consumes. When it is true, the mixer inserts a row
     * with one crossfaderAssign selector per deck above the crossfader label.
     */
    public static final ProvidableCompositionLocal LocalShowCrossfaderAssign;
    // Crossfader assignment choices with the value stored for each.
    public static final List crossfaderAssignOptions;

    static {
        // The arrays are filled by index and each is wrapped once by NodeChain.listOf. The
        // constants captured through chained assignments (deckA, mixer, deckB, playlist,
        // soundboard, beatFx) are reused when the four-deck order is built further down.
        ChannelType[] fourDeckOrder = new ChannelType[9];
        ChannelType[] deckPair = new ChannelType[2];
        ChannelType[] mainOrder = new ChannelType[7];
        ChannelType deckA = ChannelType.DECK_A;
        mainOrder[0] = deckA;
        ChannelType mixer = mainOrder[1] = ChannelType.MIXER;
        ChannelType deckB = ChannelType.DECK_B;
        mainOrder[2] = deckB;
        ChannelType playlist = mainOrder[3] = ChannelType.PLAYLIST;
        mainOrder[4] = ChannelType.WAVEFORM;
        ChannelType soundboard = mainOrder[5] = ChannelType.SOUNDBOARD;
        ChannelType beatFx = mainOrder[6] = ChannelType.BEAT_FX;
        deckPair[0] = deckA;
        deckPair[1] = deckB;
        mainSections = NodeChain.listOf(mainOrder);
        deckSections = NodeChain.listOf(deckPair);
        LocalEnabledSections = Lazies.localOf(new DefaultValueLambda((byte) 17));
        fourDeckOrder[0] = ChannelType.DECK_C;
        fourDeckOrder[1] = deckA;
        fourDeckOrder[2] = mixer;
        fourDeckOrder[3] = ChannelType.MIXER_CD;
        fourDeckOrder[4] = deckB;
        fourDeckOrder[5] = ChannelType.DECK_D;
        fourDeckOrder[6] = soundboard;
        fourDeckOrder[7] = beatFx;
        fourDeckOrder[8] = playlist;
        fourDeckSections = NodeChain.listOf(fourDeckOrder);
        LocalShowCrossfaderAssign = Lazies.localOf(new NodeFactoryLambda((byte) 18));
        // crossfaderAssign compares the stored float with these three values by exact equality. A
        // stored value outside -1, 0 and 1 therefore lights none of the buttons, while tapping
        // always writes one of these three.
        KeyValue[] options = new KeyValue[3];
        Float left = -1.0F;
        options[0] = new KeyValue("A", left);
        Float thru = 0.0F;
        options[1] = new KeyValue("THRU", thru);
        Float right = 1.0F;
        options[2] = new KeyValue("B", right);
        crossfaderAssignOptions = NodeChain.listOf(options);
    }

    /**
     * Draws one channel's crossfader assign selector: a 32dp-high rounded row of three tap
     * targets, with the one matching the stored value filled in the accent colour. weight is the
     * base modifier the row height and clip are applied to. A tap is handled by a remembered
     * AssignTapHandler that holds the state, the assign key and that option's value.
     */
    public static final void crossfaderAssign(ChannelType channel, Map values, DeckState state, long accent, WeightModifier weight,
            Composer composer, int flags) {
        Function2 setModifier = CacheKeys.SET_MODIFIER;
        Function2 setKeyHash = CacheKeys.SET_KEY_HASH;
        Function2 setLocals = CacheKeys.SET_LOCALS;
        Function2 setPolicy = CacheKeys.SET_POLICY;
        ShapeHolder rectangle = ModifierUtils.RECTANGLE;
        // The integer is this function's restart-group key. It must stay constant so the composer
        // can match the slots this call stored on earlier passes.
        composer.startRestartGroup(-567474842);
        // Dirty mask layout: bit 0 forces execution, and each parameter takes three bits (channel
        // 0x6, values 0x30, state 0x180, accent 0xc00, weight 0x6000). In each group the low bit
        // means unchanged, the next bit means changed, and the top bit asks for an identity
        // comparison.
        int dirty;
        // A nonzero group from the caller is trusted as is. Only when the caller left the group at
        // zero does this call ask the composer, then set 4 (changed) or 2 (unchanged) for the
        // channel, shifted for later parameters.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(channel.ordinal()) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // Bit 0x40 set by the caller switches the comparison to changedInstance, an identity
        // check, instead of changed, an equality check. The same pattern repeats for state with
        // 0x200.
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? composer.changed(values) : composer.changedInstance(values)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= ((flags & 0x200) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(accent) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(weight) ? 16384 : 8192;
        }
        // The mask 0x2493 keeps bit 0 and the "unchanged" bit of all five parameters, and 9362
        // (0x2492) is all five marked unchanged with no forced run. Only in that case may
        // shouldExecute return false and let the body be skipped.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            float[] defaults = LevelMath.DEFAULTS;
            // The assign value sits in the MIXER block at a slot LevelMath.assignSlot derives from
            // the channel. When the map has no entry, LevelMath.defaultAssign supplies the
            // starting value, so one button is lit even before anything is stored.
            int assignKey = LevelMath.key(ChannelType.MIXER, LevelMath.assignSlot(channel));
            Float stored = (Float) values.get(assignKey);
            float current = stored != null ? stored.floatValue() : LevelMath.defaultAssign(channel);
            // The row is clipped to an 8dp rounded shape before the surface background is drawn,
            // so the selected option's fill, clipped the same way, sits inside the row's rounded
            // corners.
            Chainable rowModifier = ModifierUtils.background(LogConfig.clip(SizeModifiers.height(weight, 32.0F), Dimens.rounded(8.0F)),
                    Palette.SURFACE, rectangle);
            Style rowPolicy = Rows.policy(Arrangements.START, CacheKeys.TOP, composer, 0);
            // Key hash, composition locals and the materialized modifier are all read before the
            // node is started. The writes after createNode/useNode need these values, and the
            // composer's position changes once the node begins.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Chainable rowMaterialized = NodeChain.materialize(composer, rowModifier);
            NodeChecks.INSTANCE.getClass();
            // Node emission: a new layout node is created while the composer is inserting,
            // otherwise the existing node is reused. Then policy, locals, key hash and modifier
            // are written in that order. Every startReusableNode here is closed by a matching
            // endNode, and children go between them.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactoryLambda constructor = Node.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            MathUtils.update(setPolicy, composer, rowPolicy);
            MathUtils.update(setLocals, composer, locals);
            MathUtils.update(setKeyHash, composer, keyHash);
            MathUtils.attach(composer);
            MathUtils.update(setModifier, composer, rowMaterialized);
            // The option loop runs inside its own replace group so its remembered slots are
            // grouped apart from the row's and can be replaced as one unit.
            composer.startReplaceGroup(-322493729);
            // Options are always visited in A, THRU, B order. Each iteration remembers one tap
            // handler, so the three handlers occupy consecutive slots in that order.
            for (KeyValue option : (List<KeyValue>) DeckScreenUi.crossfaderAssignOptions) {
                String label = (String) option.first;
                float optionValue = ((Number) option.second).floatValue();
                int selected;
                if (current == optionValue) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                // THRU gets weight 1.5 and A and B get 1. With three options THRU takes 1.5/3.5,
                // about 43% of the row width, and each side about 29%.
                float optionWeight = optionValue == 0.0F ? 1.5F : 1.0F;
                // Weights must be positive. A zero or negative weight stops here through
                // Assertions.fail, and a weight above Float.MAX_VALUE is clamped before it reaches
                // WeightModifier with fill set to true.
                if (!(optionWeight > 0.0)) {
                    Assertions.fail("invalid weight; must be greater than zero");
                }
                // Only the selected option gets the accent background; the other two stay
                // transparent so the row's surface colour shows through.
                Chainable optionModifier = ModifierUtils.background(LogConfig.clip(
                        new WeightModifier(optionWeight = optionWeight > Float.MAX_VALUE ? Float.MAX_VALUE : optionWeight, true)
                                .then(SizeModifiers.FILL_HEIGHT),
                        Dimens.rounded(8.0F)), selected != 0 ? accent : ColorValue.TRANSPARENT, rectangle);
                Float boxedValue = optionValue;
                // The handler is rebuilt when state is reported changed (bits 0x380 equal 256, or
                // the identity check when 0x200 asks for one), or when the key or option value
                // changed. Otherwise the instance stored on the previous pass is reused.
                boolean invalid = ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.changedInstance(state))
                        | composer.changed(assignKey) | composer.changed(optionValue);
                Object remembered = composer.rememberedValue();
                // Composer.Companion.getEmpty() marks a slot never written, which is the case on
                // the first composition. Every remembered value in this class is created under
                // that check.
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    AssignTapHandler tapHandler = new AssignTapHandler();
                    remembered = tapHandler;
                    tapHandler.state = state;
                    tapHandler.key = assignKey;
                    tapHandler.value = optionValue;
                    // The store-store fence orders the handler's field writes before the object is
                    // published into the slot table. Any reader of the remembered handler then
                    // sees state, key and value already set.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                // pointerInput takes the option's boxed value as its key, so gesture handling for
                // that box restarts if the key differs between passes.
                Chainable tappable = Pointers.pointerInput(optionModifier, boxedValue, (PointerInputEventHandler) remembered);
                BoxPolicy boxPolicy = Boxes.policy(CacheKeys.TOP_START, false);
                int boxHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Chainable boxMaterialized = NodeChain.materialize(composer, tappable);
                NodeChecks.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                MathUtils.update(setPolicy, composer, boxPolicy);
                MathUtils.update(setLocals, composer, boxLocals);
                MathUtils.update(setKeyHash, composer, boxHash);
                MathUtils.attach(composer);
                MathUtils.update(setModifier, composer, boxMaterialized);
                // Text is TEXT_ON on the lit button and TEXT_DIM on the others, bold at 12sp.
                long textColor = selected != 0 ? Palette.TEXT_ON : Palette.TEXT_DIM;
                FontWeights bold = FontWeights.BOLD;
                TextViews.text(label, null, textColor, TextUnits.sp(12), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262058);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group read state that can invalidate it.
        // The restart object copies every argument plus the caller's original flags so the runtime
        // can re-run crossfaderAssign for this row by itself.
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            ComposableRestart restart = new ComposableRestart((byte) 2);
            restart.channel = channel;
            restart.values = values;
            restart.state = state;
            restart.color = accent;
            restart.modifier = weight;
            restart.flags = flags;
            VarHandle.storeStoreFence();
            handle.updateScope(restart);
        }
    }

    /**
     * Builds one deck's column. From top to bottom: the header, the jog wheel with an FX button at
     * its bottom end, a CUE/LOOP and PLAY transport row, two rows of four pads (loop lengths while
     * looping is enabled, hot cues otherwise), a tempo row with range toggle and sync, and a pitch
     * slider. The flags groups follow the order channel, values, state, deck, title, waveform, as
     * the checks below show, not the parameter list order.
     */
    public static final void deckPanel(int flags, DeckView deck, Composer composer, DeckState state, ChannelType channel,
            WaveformData waveform, String title, Map values) {
        VerticalAlignment topAlign = CacheKeys.TOP;
        Function2 setModifier = CacheKeys.SET_MODIFIER;
        Function2 setKeyHash = CacheKeys.SET_KEY_HASH;
        Function2 setLocals = CacheKeys.SET_LOCALS;
        Function2 setPolicy = CacheKeys.SET_POLICY;
        // Every parameter check below follows crossfaderAssign's three-bits-per-parameter scheme.
        // The deck parameter is compared by identity only, and waveform by identity when 0x40000
        // is set.
        composer.startRestartGroup(1911182330);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(channel.ordinal()) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? composer.changed(values) : composer.changedInstance(values)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= ((flags & 0x200) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedInstance(deck) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(title) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            dirty |= ((flags & 0x40000) == 0 ? composer.changed(waveform) : composer.changedInstance(waveform)) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 plus the unchanged bit of all six parameters, and 74898 (0x12492)
        // means all six unchanged, the only case where the body may be skipped.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // One accent colour per channel is shared by the jog wheel, LOOP, the pads, the range
            // toggle, sync and the pitch slider.
            long accent = Palette.accent(channel);
            // The outer column has no modifier and sets no fill, so its width comes from the
            // enclosing section container.
            ColumnPolicy columnPolicy = Columns.policy(Arrangements.TOP, CacheKeys.START, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            EmptyChainable base = EmptyChainable.INSTANCE;
            Chainable columnMaterialized = NodeChain.materialize(composer, base);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactoryLambda constructor = Node.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            MathUtils.update(setPolicy, composer, columnPolicy);
            MathUtils.update(setLocals, composer, locals);
            Strings.updateKeyHash(keyHash, composer, setKeyHash, composer);
            MathUtils.update(setModifier, composer, columnMaterialized);
            Spacers.gap(8, 6, composer);
            // channelBits equals 4 exactly when the channel was reported changed. Every remembered
            // callback below that captures the channel ORs that test into its rebuild condition.
            int channelBits = dirty & 0xe;
            // shifted moves each group three bits right, i.e. one parameter position. The jogWheel
            // call uses it to put the deck's bits into jogWheel's third slot.
            int shifted = dirty >> 3;
            // The flags word is regrouped into the slot order header expects, and 0x40000 is set
            // so header compares the waveform by identity, as channelSection also does for
            // deckPanel.
            DeckComponents.header(shifted & 0x1c00 | (dirty >> 6 & 0x70 | channelBits | dirty << 3 & 0x380) | dirty << 6 & 0xe000
                    | 0x40000 | dirty & 0x70000, deck, composer, state, channel, waveform, title, values);
            Spacers.gap(8, 6, composer);
            // Three nested boxes: a full-width box, an inner box at 90% width with centred content
            // holding the wheel, and the FX button aligned to the bottom end of that full-width
            // box's scope.
            Chainable jogArea = SizeModifiers.fillMaxWidth(base, 1.0F);
            BoxPolicy jogPolicy = Boxes.policy(CacheKeys.TOP_START, false);
            int jogHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap jogLocals = composer.getCurrentCompositionLocalMap();
            Chainable jogMaterialized = NodeChain.materialize(composer, jogArea);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            MathUtils.update(setPolicy, composer, jogPolicy);
            MathUtils.update(setLocals, composer, jogLocals);
            Strings.updateKeyHash(jogHash, composer, setKeyHash, composer);
            MathUtils.update(setModifier, composer, jogMaterialized);
            CacheKeys boxScope = CacheKeys.INSTANCE;
            Chainable wheelArea = SizeModifiers.fillMaxWidth(base, 0.9F);
            BoxPolicy wheelPolicy = Boxes.policy(CacheKeys.CENTER, false);
            int wheelHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap wheelLocals = composer.getCurrentCompositionLocalMap();
            Chainable wheelMaterialized = NodeChain.materialize(composer, wheelArea);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            MathUtils.update(setPolicy, composer, wheelPolicy);
            MathUtils.update(setLocals, composer, wheelLocals);
            Strings.updateKeyHash(wheelHash, composer, setKeyHash, composer);
            MathUtils.update(setModifier, composer, wheelMaterialized);
            Chainable wheelModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            // stateBits equal 256 when state was reported changed. With 0x200 set, a
            // changedInstance check decides instead. This pair recurs in every rebuild test of
            // this method.
            int stateBits = dirty & 0x380;
            // ScratchCallback captures state and channel, so it is rebuilt when either is reported
            // changed. Otherwise jogWheel receives the same instance, and its identity check on
            // onScratch stays unchanged.
            int scratchInvalid = (stateBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(state)) ? 0 : 1)
                    | (channelBits == 4 ? 1 : 0);
            Object scratchSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scratchInvalid != 0 || scratchSlot == empty) {
                ScratchCallback scratch = new ScratchCallback((byte) 1);
                scratchSlot = scratch;
                scratch.state = state;
                scratch.channel = channel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(scratchSlot);
            }
            // shifted & 0x380 moves deck's bits from 0xc00 into jogWheel's third group. 0x30 fills
            // the modifier group so jogWheel skips comparing it. colour and onScratch are left for
            // jogWheel to check.
            jogWheel(accent, wheelModifier, deck, (JogListener) scratchSlot, composer, shifted & 0x380 | 0x30);
            // The overlay modifier aligns the FX button to the bottom end of the outer jog box,
            // over the corner of the wheel.
            Chainable overlayModifier = boxScope.align(base, CacheKeys.BOTTOM_END);
            int valuesBits = dirty & 0x70;
            // The FX button gets the deck index from LevelMath.deck(channel) and receives this
            // method's channel, values and state bits unchanged.
            CommonUtils.DeckFxButton(LevelMath.deck(channel), values, state, overlayModifier, composer, dirty & 0x3fe);
            composer.endNode();
            composer.endNode();
            Spacers.gap(16, 6, composer);
            // Keys 64, 11 and 13 of the channel are read as booleans through Objects2.isValue
            // against 1.0. They decide the PLAY/PAUSE label, the loop mode of the pads and the
            // loop label.
            boolean playing = Objects2.isValue((Float) values.get(LevelMath.key(channel, 64)), 1.0F);
            boolean loopEnabled = Objects2.isValue((Float) values.get(LevelMath.key(channel, 11)), 1.0F);
            boolean loopSet = Objects2.isValue((Float) values.get(LevelMath.key(channel, 13)), 1.0F);
            // The coroutine scope is remembered once and kept for the life of this composition;
            // the press and release callbacks launch their work in it.
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = CharUtil.scope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            // The long-press timeout comes from the view settings local, and haptics from its own
            // local. Both feed LoopPressAction, so a change in either rebuilds it.
            long timeout = ((ViewSettings) composer.consume(Renderer.VIEW_SETTINGS)).longPressTimeout();
            Haptics haptics = (Haptics) composer.consume(Renderer.HAPTICS);
            // One mutable holder is handed to both LoopPressAction and LoopRelease, so whatever
            // the press stores there, the release can reach.
            Object jobSlot = composer.rememberedValue();
            if (jobSlot == empty) {
                jobSlot = ExactValue.mutable(null);
                composer.updateRememberedValue(jobSlot);
            }
            MutableValue loopJob = (MutableValue) jobSlot;
            // The animatable is created once. Its current value is read each pass as the LOOP
            // button's fill fraction, and both loop callbacks receive it.
            Object progressSlot = composer.rememberedValue();
            if (progressSlot == empty) {
                progressSlot = Objects2.newAnimatable();
                composer.updateRememberedValue(progressSlot);
            }
            AnimatedFloat progress = (AnimatedFloat) progressSlot;
            // loopSet and loopEnabled are also wrapped in holders from ExactValue.updated and
            // passed to LoopPressAction alongside the plain loopEnabled flag.
            MutableValue loopSetState = ExactValue.updated(loopSet, composer);
            MutableValue loopEnabledState = ExactValue.updated(loopEnabled, composer);
            // The transport row holds a weighted sub-row with CUE and LOOP spaced 8dp apart, then
            // PLAY. All three have weight 1, so PLAY takes half the width and CUE and LOOP a
            // quarter each.
            VerticalArrangement buttonSpacing = Arrangements.spacedBy(12.0F);
            Chainable buttonsModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            Style buttonsPolicy = Rows.policy(buttonSpacing, topAlign, composer, 6);
            int buttonsHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
            Chainable buttonsMaterialized = NodeChain.materialize(composer, buttonsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            MathUtils.update(setPolicy, composer, buttonsPolicy);
            MathUtils.update(setLocals, composer, buttonsLocals);
            Strings.updateKeyHash(buttonsHash, composer, setKeyHash, composer);
            MathUtils.update(setModifier, composer, buttonsMaterialized);
            VerticalArrangement transportSpacing = Arrangements.spacedBy(8.0F);
            Chainable transportModifier = RowWeights.weight(1.0F);
            Style transportPolicy = Rows.policy(transportSpacing, topAlign, composer, 6);
            int transportHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap transportLocals = composer.getCurrentCompositionLocalMap();
            Chainable transportMaterialized = NodeChain.materialize(composer, transportModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            MathUtils.update(setPolicy, composer, transportPolicy);
            MathUtils.update(setLocals, composer, transportLocals);
            Strings.updateKeyHash(transportHash, composer, setKeyHash, composer);
            MathUtils.update(setModifier, composer, transportMaterialized);
            // CUE passes defaults 504 (0x1F8), which selects the default height, active, outlined,
            // text size, fill and long press. The button is therefore 72dp high, lit only while
            // pressed, and has 16sp text.
            long cueColor = Palette.CUE;
            Chainable cueModifier = RowWeights.weight(1.0F);
            // DeckButtonAction variant 1 captures state and channel, so the usual state/channel
            // test decides whether it is rebuilt.
            int cueInvalid = (stateBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(state)) ? 0 : 1)
                    | (channelBits == 4 ? 1 : 0);
            Object cueSlot = composer.rememberedValue();
            if (cueInvalid != 0 || cueSlot == empty) {
                DeckButtonAction cueAction = new DeckButtonAction((byte) 1);
                cueSlot = cueAction;
                cueAction.state = state;
                cueAction.channel = channel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(cueSlot);
            }
            padButton("CUE", cueColor, cueModifier, 0, false, false, 0, 0.0F, null, (Function1) cueSlot, composer, 6, 504);
            // Key 88 holds the loop length. The same key is read again further down to choose
            // which loop pad is selected.
            Float loopLength = (Float) values.get(LevelMath.key(channel, 88));
            // Example: with looping enabled and set and a stored length of 4, the label becomes
            // "LOOP " plus LevelMath.formatLength(4). A missing, zero or negative length leaves
            // plain "LOOP".
            String loopLabel = loopEnabled && loopSet && loopLength != null && loopLength > 0.0F
                    ? Strings.concat("LOOP ", LevelMath.formatLength(loopLength)) : "LOOP";
            Chainable loopModifier = RowWeights.weight(1.0F);
            // The longer label with a length uses 13sp text, and the plain "LOOP" uses 16sp.
            int loopTextSize = loopEnabled && loopSet ? 13 : 16;
            // The animatable's current value becomes padButton's fill, a darkened bar drawn from
            // the left while the value is above zero.
            float loopProgress = ((Number) progress.current()).floatValue();
            // LoopRelease holds the scope, job holder and animatable, so it is rebuilt only when
            // one of the first two instances changes. The job holder itself never changes once
            // remembered.
            boolean releaseInvalid = composer.changedInstance(scope) | composer.changedInstance(progress);
            Object releaseSlot = composer.rememberedValue();
            if (releaseInvalid || releaseSlot == empty) {
                LoopRelease release = new LoopRelease();
                releaseSlot = release;
                release.scope = scope;
                release.job = loopJob;
                release.progress = progress;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(releaseSlot);
            }
            Function0 onRelease = (Function0) releaseSlot;
            // LoopPressAction captures many inputs (scope, progress, timeout, state, channel, both
            // state holders, haptics, loopEnabled), and a change in any of them gives a new
            // instance.
            boolean pressChanged = composer.changedInstance(scope) | composer.changedInstance(progress) | composer.changed(timeout);
            boolean stateChanged;
            if (stateBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(state))) {
                stateChanged = false;
            } else {
                stateChanged = true;
            }
            boolean pressInvalid = pressChanged | stateChanged | channelBits == 4 | composer.changed(loopSetState)
                    | composer.changed(loopEnabledState) | composer.changedInstance(haptics) | composer.changed(loopEnabled);
            Object pressSlot = composer.rememberedValue();
            if (pressInvalid || pressSlot == empty) {
                LoopPressAction press = new LoopPressAction();
                pressSlot = press;
                press.scope = scope;
                press.state = state;
                press.enabled = loopEnabled;
                press.progress = progress;
                press.timeout = timeout;
                press.haptics = haptics;
                press.channel = channel;
                press.loopSetState = loopSetState;
                press.loopEnabledState = loopEnabledState;
                press.job = loopJob;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(pressSlot);
            }
            // defaults 40 (0x28) selects only default height and outlined: 72dp high, filled. The
            // button is lit while loopEnabled, and its long-press slot carries the release
            // callback.
            padButton(loopLabel, accent, loopModifier, 0, loopEnabled, false, loopTextSize, loopProgress, onRelease,
                    (Function1) pressSlot, composer, 0, 40);
            composer.endNode();
            // The play key decides both the label and whether the PLAY button is lit.
            String playLabel = playing ? "PAUSE" : "PLAY";
            long playColor = Palette.PLAY;
            Chainable playModifier = RowWeights.weight(1.0F);
            int stateTouched;
            if (stateBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(state))) {
                stateTouched = 0;
            } else {
                stateTouched = 1;
            }
            // playInvalid uses the same state and channel tests as the CUE action, since
            // DeckButtonAction variant 2 captures the same two values.
            int playInvalid = (channelBits == 4 ? 1 : 0) | stateTouched;
            Object playSlot = composer.rememberedValue();
            if (playInvalid != 0 || playSlot == empty) {
                DeckButtonAction playAction = new DeckButtonAction((byte) 2);
                playSlot = playAction;
                playAction.state = state;
                playAction.channel = channel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(playSlot);
            }
            // defaults 488 (0x1E8) selects default height, outlined, text size, fill and long
            // press, while active is set to the playing flag.
            padButton(playLabel, playColor, playModifier, 0, playing, false, 0, 0.0F, null, (Function1) playSlot, composer, 0, 488);
            composer.endNode();
            Spacers.gap(12, 6, composer);
            // A missing loop length becomes 0, so no loop pad is selected unless LevelMath.loopPad
            // returns a length of exactly 0.
            Float activeLength = (Float) values.get(LevelMath.key(channel, 88));
            float selectedLength = activeLength != null ? activeLength.floatValue() : 0.0F;
            // Two rows of four pads, pads 0–3 then 4–7. The 8dp gap before the second row sits in
            // a replace group whose key differs from the first row's empty group, so the slot
            // layout is the same on every pass.
            composer.startReplaceGroup(185780711);
            for (int row = 0; row < 2; row++) {
                if (row > 0) {
                    composer.startReplaceGroup(185781066);
                    Spacers.gap(8, 6, composer);
                } else {
                    composer.startReplaceGroup(1464251518);
                }
                composer.endReplaceGroup();
                VerticalArrangement rowSpacing = Arrangements.spacedBy(8.0F);
                Chainable rowModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
                Style rowPolicy = Rows.policy(rowSpacing, topAlign, composer, 6);
                int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Chainable rowMaterialized = NodeChain.materialize(composer, rowModifier);
                NodeChecks.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                MathUtils.update(setPolicy, composer, rowPolicy);
                MathUtils.update(setLocals, composer, rowLocals);
                Strings.updateKeyHash(rowHash, composer, setKeyHash, composer);
                MathUtils.update(setModifier, composer, rowMaterialized);
                composer.startReplaceGroup(1400245270);
                // pad runs from row*4 to row*4+3 and is used both as a loop-pad index and as a
                // hot-cue index. Row 1 therefore covers indices 4 to 7.
                int pad = row * 4;
                int end = pad + 4;
                for (; pad < end; pad++) {
                    // Each pad opens a replace group keyed by mode, so switching loopEnabled
                    // replaces the pad's remembered action instead of reusing one built for the
                    // other mode.
                    if (loopEnabled) {
                        composer.startReplaceGroup(457980074);
                        // LevelMath.loopPad maps the pad index and loopSet to a pair of the key
                        // written on tap and the loop length shown on the button.
                        KeyValue loopPad = LevelMath.loopPad(pad, loopSet);
                        int padKey = ((Number) loopPad.first).intValue();
                        float length = ((Number) loopPad.second).floatValue();
                        String padLabel = LevelMath.formatLength(length);
                        Chainable padModifier = RowWeights.weight(1.0F);
                        boolean selected;
                        // The comparison uses exact float equality with the stored loop length, so
                        // only a length stored exactly as the pad's value lights the pad.
                        if (selectedLength == length) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        boolean padStateTouched;
                        if (stateBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(state))) {
                            padStateTouched = false;
                        } else {
                            padStateTouched = true;
                        }
                        // PadAction variant 0 captures state, the pad key and channel, and is
                        // rebuilt when state or channel changes or when loopPad returned a
                        // different key for this slot.
                        boolean padInvalid = padStateTouched | channelBits == 4 | composer.changed(padKey);
                        Object padSlot = composer.rememberedValue();
                        if (padInvalid || padSlot == empty) {
                            PadAction padAction = new PadAction((byte) 0);
                            padSlot = padAction;
                            padAction.state = state;
                            padAction.index = padKey;
                            padAction.channel = channel;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(padSlot);
                        }
                        // Loop pads are 48dp high (3072 fills the height group so it is not
                        // compared) and lit when selected. They are outlined while a loop is set,
                        // and defaults 448 selects default text size, fill and long press.
                        padButton(padLabel, accent, padModifier, 48, selected, loopSet, 0, 0.0F, null, (Function1) padSlot, composer,
                                3072, 448);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(458396900);
                        // Hot-cue positions live at keys 80 to 87 of the channel: pad 0 reads key
                        // 80 and pad 7 reads key 87.
                        Float cuePosition = (Float) values.get(LevelMath.key(channel, pad + 80));
                        DeckTrack track;
                        boolean cueSet;
                        // A missing position counts as -1. A cue is shown as set only when its
                        // position is zero or more and the deck has a track that reports itself
                        // valid.
                        if ((cuePosition != null ? cuePosition.floatValue() : -1.0F) >= 0.0F && deck != null
                                && (track = deck.track) != null && track.isValid()) {
                            cueSet = true;
                        } else {
                            cueSet = false;
                        }
                        String padLabel = Objects2.cueLabel(pad);
                        // Each hot cue takes its colour from Palette.HOT_CUES at the pad index, so
                        // that list needs at least eight entries.
                        long padColor = ((ColorValue) Palette.HOT_CUES.get(pad)).value;
                        Chainable padModifier = RowWeights.weight(1.0F);
                        boolean padStateTouched;
                        if (stateBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(state))) {
                            padStateTouched = false;
                        } else {
                            padStateTouched = true;
                        }
                        // PadAction variant 1 stores the raw pad index rather than a map key, so a
                        // change of pad index, state or channel rebuilds it.
                        boolean padInvalid = channelBits == 4 | padStateTouched | composer.changed(pad);
                        Object padSlot = composer.rememberedValue();
                        if (padInvalid || padSlot == empty) {
                            PadAction padAction = new PadAction((byte) 1);
                            padSlot = padAction;
                            padAction.state = state;
                            padAction.index = pad;
                            padAction.channel = channel;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(padSlot);
                        }
                        // Hot-cue pads are 48dp high and lit when the cue is set. defaults 480
                        // selects default outlined, text size, fill and long press.
                        padButton(padLabel, padColor, padModifier, 48, cueSet, false, 0, 0.0F, null, (Function1) padSlot, composer,
                                3072, 480);
                        composer.endReplaceGroup();
                    }
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            Spacers.gap(12, 6, composer);
            // The tempo row centres its children vertically. Its last child is the sync box at 30%
            // of the width.
            VerticalAlignment centerAlign = CacheKeys.CENTER_VERTICALLY;
            Style tempoPolicy = Rows.policy(Arrangements.START, centerAlign, composer, 48);
            int tempoHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap tempoLocals = composer.getCurrentCompositionLocalMap();
            Chainable tempoMaterialized = NodeChain.materialize(composer, base);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            MathUtils.update(setPolicy, composer, tempoPolicy);
            MathUtils.update(setLocals, composer, tempoLocals);
            Strings.updateKeyHash(tempoHash, composer, setKeyHash, composer);
            MathUtils.update(setModifier, composer, tempoMaterialized);
            Object[] formatArgs = new Object[1];
            // LevelMath.tempoOffset returns a fraction that is scaled to percent. An offset of
            // 0.034 becomes 3.4 and formats as "Tempo +3.4%". The %+ flag always prints a sign, so
            // zero shows as "+0.0%".
            float tempoPercent = LevelMath.tempoOffset(channel, values) * 100.0F;
            // Key 10 selects the wide tempo range. It sets the range toggle's label and lit state,
            // and RangeToggle captures it.
            boolean wideRange = Objects2.isValue((Float) values.get(LevelMath.key(channel, 10)), 1.0F);
            formatArgs[0] = tempoPercent;
            String tempoLabel = String.format("Tempo %+.1f%%", Arrays.copyOf(formatArgs, 1));
            long labelColor = Palette.LABEL;
            long labelSize = TextUnits.sp(13);
            WeightModifier labelWeight = new WeightModifier(1.0F, true);
            boolean noChange = false;
            TextViews.text(tempoLabel, labelWeight, labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24576, 0, 262120);
            // The label is "±100%" for the wide range and "±8%" otherwise.
            String rangeLabel = wideRange ? "\u00b1100%" : "\u00b18%";
            Chainable rangeModifier = SizeModifiers.width(base, 76.0F);
            boolean rangeStateTouched;
            if (stateBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(state))) {
                rangeStateTouched = false;
            } else {
                rangeStateTouched = true;
            }
            // RangeToggle captures the current wideRange, so a change of that value rebuilds the
            // toggle along with state or channel.
            boolean rangeInvalid = rangeStateTouched | (channelBits == 4 ? true : noChange) | composer.changed(wideRange);
            Object rangeSlot = composer.rememberedValue();
            if (rangeInvalid || rangeSlot == empty) {
                RangeToggle rangeToggle = new RangeToggle((byte) 1);
                rangeSlot = rangeToggle;
                rangeToggle.state = state;
                rangeToggle.wide = wideRange;
                rangeToggle.channel = channel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rangeSlot);
            }
            // The range toggle is 76dp wide and 40dp high and lit in wide mode. flags 3456 (0xD80)
            // fill the height and modifier groups so they are not compared.
            padButton(rangeLabel, accent, rangeModifier, 40, wideRange, false, 0, 0.0F, null, (Function1) rangeSlot, composer, 3456,
                    480);
            // An 8dp spacer separates the range toggle from the sync button.
            Gaps.space(composer, SizeModifiers.width(base, 8.0F));
            // syncButton receives this method's channel, values, state and deck bits in the same
            // positions. 0x30000 fills its modifier group, since the fill-width modifier is
            // rebuilt on every pass.
            syncButton(channel, values, state, deck, accent, SizeModifiers.fillMaxWidth(base, 0.3F), composer,
                    channelBits | 0x30000 | valuesBits | stateBits | dirty & 0x1c00);
            composer.endNode();
            // The displayed pitch comes from LevelMath.pitchDisplay, while the slider itself
            // writes key 5 over the range -1 to 1.
            float pitch = LevelMath.pitchDisplay(channel, values);
            int pitchKey = LevelMath.key(channel, 5);
            FloatRange pitchRange = MathUtils.range(-1.0F, 1.0F);
            // ValueFormat variant 3 captures the current pitch, so it is replaced whenever the
            // pitch value differs from the last pass.
            boolean pitchChanged = composer.changed(pitch);
            Object formatSlot = composer.rememberedValue();
            if (pitchChanged || formatSlot == empty) {
                ValueFormat format = new ValueFormat((byte) 3);
                formatSlot = format;
                format.value = pitch;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(formatSlot);
            }
            // The pitch slider is enabled unless key 67 reads as 1.0. dirty & 0x3f0 keeps values
            // and state in their slots and leaves the key and colour groups for the slider to
            // compare.
            parameterSlider(pitchKey, values, state, accent, pitchRange, (Function1) formatSlot,
                    !Objects2.isValue((Float) values.get(LevelMath.key(channel, 67)), 1.0F), composer, dirty & 0x3f0, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // As in crossfaderAssign, the restart copies all arguments and the caller's flags so the
        // runtime can re-run deckPanel alone.
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            DeckPanelRestart restart = new DeckPanelRestart((byte) 1);
            restart.channel = channel;
            restart.values = values;
            restart.state = state;
            restart.deck = deck;
            restart.title = title;
            restart.waveform = waveform;
            restart.flags = flags;
            VarHandle.storeStoreFence();
            handle.updateScope(restart);
        }
    }

    /**
     * Draws one channel's echo row: ◀ and ▶ buttons that step the rate, a weighted ECHO button
     * labelled with the current beat division that handles both taps and long presses, and below
     * it a 0–1 slider for FX parameter 2.
     */
    public static final void echoControls(ChannelType channel, Map values, DeckState state, long color, Composer composer,
            int flags) {
        composer.startRestartGroup(102661503);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(channel.ordinal()) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? composer.changed(values) : composer.changedInstance(values)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= ((flags & 0x200) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(color) ? 2048 : 1024;
        }
        // Four parameters, so 0x493 keeps bit 0 plus four unchanged bits, and 1170 (0x492) is all
        // four unchanged.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // FX parameter 0 holds the on/off value and parameter 1 the rate index, both under
            // keys from LevelMath.fxKey.
            int enabledKey = LevelMath.fxKey(channel, 0);
            int rateKey = LevelMath.fxKey(channel, 1);
            Float enabledValue = (Float) values.get(enabledKey);
            boolean enabled;
            // The echo counts as on at 0.5 or above. A missing value reads as 0 and so as off.
            if ((enabledValue != null ? enabledValue.floatValue() : 0.0F) >= 0.5F) {
                enabled = true;
            } else {
                enabled = false;
            }
            Float rateValue = (Float) values.get(rateKey);
            // The stored rate is truncated to an int; a missing value gives 4. A stored 2.7
            // becomes index 2.
            int rate = (int) (rateValue != null ? rateValue.floatValue() : 4.0F);
            // The enabled flag is wrapped in a holder for EchoPress, so the press action can be
            // rebuilt by the holder check below.
            MutableValue enabledState = ExactValue.updated(enabled, composer);
            Object scopeSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeSlot == empty) {
                scopeSlot = CharUtil.scope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            long timeout = ((ViewSettings) composer.consume(Renderer.VIEW_SETTINGS)).longPressTimeout();
            // The job holder and the held and latched flags are remembered once. EchoPress gets
            // all three, and EchoLongPress gets job and held, so both actions work on the same
            // instances.
            Object jobSlot = composer.rememberedValue();
            if (jobSlot == empty) {
                jobSlot = ExactValue.mutable(null);
                composer.updateRememberedValue(jobSlot);
            }
            MutableValue job = (MutableValue) jobSlot;
            Object heldSlot = composer.rememberedValue();
            if (heldSlot == empty) {
                heldSlot = ExactValue.mutable(Boolean.FALSE);
                composer.updateRememberedValue(heldSlot);
            }
            MutableValue held = (MutableValue) heldSlot;
            Object latchedSlot = composer.rememberedValue();
            if (latchedSlot == empty) {
                latchedSlot = ExactValue.mutable(Boolean.FALSE);
                composer.updateRememberedValue(latchedSlot);
            }
            MutableValue latched = (MutableValue) latchedSlot;
            // The row uses 6dp spacing and full width. The two arrow buttons have a fixed 36dp
            // width and the ECHO button takes the remaining weight.
            VerticalArrangement spacing = Arrangements.spacedBy(6.0F);
            EmptyChainable base = EmptyChainable.INSTANCE;
            Chainable rowModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            Style rowPolicy = Rows.policy(spacing, CacheKeys.TOP, composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Chainable rowMaterialized = NodeChain.materialize(composer, rowModifier);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(Node.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            MathUtils.update(CacheKeys.SET_POLICY, composer, rowPolicy);
            MathUtils.update(CacheKeys.SET_LOCALS, composer, locals);
            Integer boxedHash = keyHash;
            MathUtils.update(CacheKeys.SET_KEY_HASH, composer, boxedHash);
            MathUtils.attach(composer);
            MathUtils.update(CacheKeys.SET_MODIFIER, composer, rowMaterialized);
            Chainable previousModifier = SizeModifiers.width(base, 36.0F);
            boolean rateChanged = composer.changed(rate);
            int stateBits = dirty & 0x380;
            // Each EchoRateStep captures the current rate, state and rate key, so a change in any
            // of the three replaces it.
            boolean previousInvalid = rateChanged | (stateBits == 256 || (dirty & 0x200) != 0 && composer.changedInstance(state))
                    | composer.changed(rateKey);
            Object previousSlot = composer.rememberedValue();
            if (previousInvalid || previousSlot == empty) {
                EchoRateStep step = new EchoRateStep((byte) 0);
                previousSlot = step;
                step.rate = rate;
                step.state = state;
                step.key = rateKey;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(previousSlot);
            }
            Function1 onPrevious = (Function1) previousSlot;
            // dirty >> 6 & 0x70 moves this method's colour bits from 0xc00 into padButton's colour
            // group at 0x30.
            int colorFlags = dirty >> 6 & 0x70;
            // 0x180d86 fills padButton's label, modifier, height and text-size groups, so those
            // are not compared and only colour, active, outlined, fill and the callbacks are
            // checked.
            int arrowFlags = colorFlags | 0x180d86;
            padButton("\u25c0", color, previousModifier, 44, false, false, 12, 0.0F, null, onPrevious, composer, arrowFlags, 432);
            float[] divisions = LevelMath.ECHO_DIVISIONS;
            // The rate index is clamped into the ECHO_DIVISIONS range, so a rate beyond either end
            // shows the first or last division.
            int index = MathUtils.clampInt(rate, 0, divisions.length - 1);
            String division;
            // Index 3 is always labelled "3/4" no matter what value ECHO_DIVISIONS holds there.
            if (index == 3) {
                division = "3/4";
            } else {
                float beats = divisions[index];
                // Whole beats print as an integer, so 2.0 shows "2". Fractions print as one over
                // the rounded reciprocal, so 0.125 gives 1/0.125 = 8 and shows "1/8".
                division = beats >= 1.0F ? String.valueOf((int) beats) : Texts.join("1/", Math.round(1.0F / beats));
            }
            // Strings.concat builds the label, for example "ECHO 1/8" or "ECHO 3/4".
            String echoLabel = Strings.concat("ECHO ", division);
            WeightModifier echoWeight = new WeightModifier(1.0F, true);
            boolean stateChanged;
            if (stateBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(state))) {
                stateChanged = false;
            } else {
                stateChanged = true;
            }
            // EchoLongPress captures state, the enabled key, the job holder and held. Since the
            // last two never change after creation, state and key decide when it is rebuilt.
            boolean longPressInvalid = stateChanged | composer.changed(enabledKey);
            Object longPressSlot = composer.rememberedValue();
            if (longPressInvalid || longPressSlot == empty) {
                EchoLongPress longPress = new EchoLongPress();
                longPressSlot = longPress;
                longPress.state = state;
                longPress.key = enabledKey;
                longPress.job = job;
                longPress.held = held;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(longPressSlot);
            }
            Function0 onLongPress = (Function0) longPressSlot;
            // EchoPress also captures scope, timeout and the enabled holder. A change in any of
            // those, or in state or key, gives a new instance.
            boolean pressInvalid = composer.changed(enabledState)
                    | (stateBits == 256 || (dirty & 0x200) != 0 && composer.changedInstance(state))
                    | composer.changed(enabledKey) | composer.changedInstance(scope) | composer.changed(timeout);
            Object pressSlot = composer.rememberedValue();
            if (pressInvalid || pressSlot == empty) {
                EchoPress press = new EchoPress();
                pressSlot = press;
                press.state = state;
                press.key = enabledKey;
                press.scope = scope;
                press.enabled = enabledState;
                press.held = held;
                press.latched = latched;
                press.timeout = timeout;
                press.job = job;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(pressSlot);
            }
            // The ECHO button is 44dp high with 14sp text and is lit when the echo is on. defaults
            // 160 (0xA0) selects default outlined and fill.
            padButton(echoLabel, color, echoWeight, 44, enabled, false, 14, 0.0F, onLongPress, (Function1) pressSlot, composer,
                    colorFlags | 0x180c00, 160);
            Chainable nextModifier = SizeModifiers.width(base, 36.0F);
            // The ▶ step uses variant 1 of EchoRateStep with the same captures and rebuild rule as
            // the ◀ step.
            boolean nextInvalid = composer.changed(rate)
                    | (stateBits == 256 || (dirty & 0x200) != 0 && composer.changedInstance(state)) | composer.changed(rateKey);
            Object nextSlot = composer.rememberedValue();
            if (nextInvalid || nextSlot == empty) {
                EchoRateStep step = new EchoRateStep((byte) 1);
                nextSlot = step;
                step.rate = rate;
                step.state = state;
                step.key = rateKey;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(nextSlot);
            }
            padButton("\u25b6", color, nextModifier, 44, false, false, 12, 0.0F, null, (Function1) nextSlot, composer, arrowFlags, 432);
            composer.endNode();
            // defaults 96 (0x60) selects the default formatter and enabled true. dirty & 0x1ff0
            // forwards values, state and colour in place and leaves the key to be compared.
            parameterSlider(LevelMath.fxKey(channel, 2), values, state, color, MathUtils.range(0.0F, 1.0F), null, false, composer,
                    dirty & 0x1ff0, 96);
        } else {
            composer.skipToGroupEnd();
        }
        // PanelRestart variant 4 reuses generic field names: subject is the channel, payload the
        // values and handler the state.
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            PanelRestart restart = new PanelRestart((byte) 4);
            restart.subject = channel;
            restart.payload = values;
            restart.handler = state;
            restart.color = color;
            restart.flags = flags;
            VarHandle.storeStoreFence();
            handle.updateScope(restart);
        }
    }

    /**
     * Draws the round jog wheel for one deck and turns touches into scratching. While the deck
     * plays, the rotation follows the playhead. A drag sets the angle directly and reports through
     * onScratch. A release may store a fling that adds a decaying offset. Each pass also estimates
     * the angular velocity, keeps a 32-sample history of unwrapped angles, and from it fills the
     * motion trail that JogDrawer paints.
     */
    public static final void jogWheel(long color, Chainable modifier, DeckView deck, JogListener onScratch, Composer composer,
            int flags) {
        composer.startRestartGroup(-738100112);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(color) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(deck) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedInstance(onScratch) ? 2048 : 1024;
        }
        // Four parameters: colour compared by value, modifier by equality, deck and onScratch by
        // identity.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // dragAngle stays null while the wheel is not touched. A non-null value is the
            // finger's angle and overrides the playback angle below.
            Object dragSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dragSlot == empty) {
                dragSlot = ExactValue.mutable(null);
                composer.updateRememberedValue(dragSlot);
            }
            MutableValue dragAngle = (MutableValue) dragSlot;
            // touching and dragStart are written by JogDragHandler and also read by JogDrawer, so
            // both share these exact instances.
            Object touchingSlot = composer.rememberedValue();
            if (touchingSlot == empty) {
                touchingSlot = ExactValue.mutable(Boolean.FALSE);
                composer.updateRememberedValue(touchingSlot);
            }
            MutableValue touching = (MutableValue) touchingSlot;
            Object startSlot = composer.rememberedValue();
            if (startSlot == empty) {
                startSlot = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(startSlot);
            }
            MutableFloatState dragStart = (MutableFloatState) startSlot;
            // The scratch listener is passed through ExactValue.updated so the drag handler
            // receives a holder rather than the callback itself.
            MutableValue scratchListener = ExactValue.updated(onScratch, composer);
            // fling holds either null or a pair of the fling amount and its start time in the same
            // microsecond clock as now.
            Object flingSlot = composer.rememberedValue();
            if (flingSlot == empty) {
                flingSlot = ExactValue.mutable(null);
                composer.updateRememberedValue(flingSlot);
            }
            MutableValue fling = (MutableValue) flingSlot;
            // The current fling pair is read once before the effect so it can serve as the launch
            // key.
            KeyValue flingKey = (KeyValue) fling.getValue();
            // ResetEffect is launched keyed on the fling pair, so it restarts each time a new
            // fling is stored and gets the fling holder to work on.
            Object resetSlot = composer.rememberedValue();
            if (resetSlot == empty) {
                resetSlot = new ResetEffect(fling, null);
                composer.updateRememberedValue(resetSlot);
            }
            CharUtil.launched((Function2) resetSlot, composer, flingKey);
            DeckPlayhead playhead;
            // A playhead is used only when its serial matches the loaded track's serial. Otherwise
            // the wheel treats the deck as stopped.
            if (deck == null || (playhead = deck.playhead) == null || playhead.serial != deck.track.serial) {
                playhead = null;
            }
            Object trackerSlot = composer.rememberedValue();
            // SpinTracker starts with lastAngle NaN, so the first drag sample cannot produce a
            // velocity.
            if (trackerSlot == empty) {
                SpinTracker created = new SpinTracker();
                trackerSlot = created;
                created.lastAngle = Float.NaN;
                composer.updateRememberedValue(trackerSlot);
            }
            SpinTracker tracker = (SpinTracker) trackerSlot;
            // The history keeps 32 time/angle pairs in parallel arrays plus a 24-point trail
            // buffer. The fences publish the trail before the history object and the history
            // before the slot write.
            Object historySlot = composer.rememberedValue();
            if (historySlot == empty) {
                AngleHistory created = new AngleHistory();
                historySlot = created;
                created.times = new long[32];
                created.angles = new float[32];
                created.lastAngle = Float.NaN;
                float[] trailPoints = new float[24];
                TrailData trailData = new TrailData();
                trailData.points = trailPoints;
                VarHandle.storeStoreFence();
                created.trail = trailData;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(historySlot);
            }
            AngleHistory history = (AngleHistory) historySlot;
            // The FrameState object is created once and passed to JogDrawer; the draw rebuild
            // checks it by identity.
            Object framesSlot = composer.rememberedValue();
            if (framesSlot == empty) {
                framesSlot = FrameStates.create();
                composer.updateRememberedValue(framesSlot);
            }
            FrameState frames = (FrameState) framesSlot;
            // colorRef is replaced only when the colour group reports a change, so the drawer can
            // compare instances to notice a new colour.
            int colorBits = dirty & 0xe;
            int colorChanged = colorBits == 4 ? 1 : 0;
            Object colorSlot = composer.rememberedValue();
            if (colorChanged != 0 || colorSlot == empty) {
                ColorRef created = new ColorRef();
                colorSlot = created;
                created.value = color;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(colorSlot);
            }
            ColorRef colorRef = (ColorRef) colorSlot;
            // Frames are requested while the deck plays and is not being dragged, while a drag
            // spins faster than 0.02 revolutions per second, or while a fling is active. Otherwise
            // frameTime is asked not to animate.
            boolean animating;
            if ((playhead == null || (!playhead.playing || (Float) dragAngle.getValue() != null))
                    && (((Float) dragAngle.getValue() == null || !(Math.abs(tracker.velocity) >= 0.02F))
                            && (KeyValue) fling.getValue() == null)) {
                animating = false;
            } else {
                animating = true;
            }
            // now is in microseconds: the fling decays over 250000 of these units, and the
            // velocity code divides by 1E06 to get seconds.
            long now = DeckComponents.frameTime(animating, composer, 0);
            // Each 1800 ms of playhead position is one full turn. A position of 900 ms gives π, a
            // half turn, and 2700 ms gives 3π, drawn as a half turn.
            float playAngle = (float) ((playhead != null ? playhead.positionAt(now) : 0.0) / 1800.0 * 2.0 * 3.141592653589793);
            KeyValue flingNow = (KeyValue) fling.getValue();
            float flingOffset;
            // With no fling stored the offset is zero and angle equals the playback angle.
            if (flingNow != null) {
                float flingAmount = ((Number) flingNow.first).floatValue();
                // The fling fades out over 250 ms on a squared curve. 125 ms after the start the
                // decay is 0.5, so the offset is amount × 0.25. After 250 ms or more it is 0.
                float decay = MathUtils.clampFloat(1.0F - (now - ((Number) flingNow.second).longValue()) / 250000.0F, 0.0F, 1.0F);
                flingOffset = flingAmount * decay * decay;
            } else {
                flingOffset = 0.0F;
            }
            MutableValue playheadState = ExactValue.updated(playhead, composer);
            // The angle state and the playhead state are handed to the drag handler, so its
            // rebuild check sees every change in angle.
            float angle = playAngle + flingOffset;
            MutableValue angleState = ExactValue.updated(angle, composer);
            // following means the deck is playing and not being dragged. The velocity then comes
            // from the playback rate instead of angle differences.
            int following;
            if (playhead != null && (playhead.playing && (Float) dragAngle.getValue() == null)) {
                following = 1;
            } else {
                following = 0;
            }
            float velocity;
            if (following != 0) {
                playhead.getClass();
                // Playback velocity is in revolutions per second: rate × 1000 / 1800, so a rate of
                // 1.0 gives about 0.556. lastAngle is cleared so a later drag starts without a
                // stale sample.
                velocity = tracker.track((float) (playhead.rate * 1000.0 / 1800.0), now);
                tracker.lastAngle = Float.NaN;
            } else if ((Float) dragAngle.getValue() == null && (KeyValue) fling.getValue() == null) {
                tracker.lastAngle = Float.NaN;
                tracker.velocity = 0.0F;
                velocity = 0.0F;
            } else {
                // During a drag the velocity follows the finger angle. During a fling it follows
                // the fling-offset angle.
                Float dragValue = (Float) dragAngle.getValue();
                float target;
                if (dragValue != null) {
                    target = dragValue;
                } else {
                    target = angle;
                }
                long sampleAt;
                // When the frame time has not advanced past the last sample but the angle moved,
                // the wall clock in microseconds is used instead, so the sample gets a later time
                // stamp and is not discarded.
                if (now <= tracker.lastTime && target != tracker.lastAngle) {
                    sampleAt = System.nanoTime() / 1000L;
                } else {
                    sampleAt = now;
                }
                // A sample needs a previous angle and a strictly later time. Otherwise only
                // lastAngle and lastTime are updated.
                if (!Float.isNaN(tracker.lastAngle) && sampleAt > tracker.lastTime) {
                    // Float % keeps the sign of the dividend, and the two checks fold the result
                    // into [-π, π]. A raw difference of 6.0 rad becomes 6.0 − 6.283 = −0.283.
                    float delta = (target - tracker.lastAngle) % 6.2831855F;
                    if (delta > 3.141592653589793) {
                        delta -= 6.2831855F;
                    }
                    if (delta < -3.141592653589793) {
                        delta += 6.2831855F;
                    }
                    // Steps larger than a quarter turn (π/2) are treated as jumps and give no
                    // velocity sample.
                    if (Math.abs(delta) <= 1.5707963267948966) {
                        // Revolutions per second: 0.1 rad over 16000 µs gives 0.1 / 6.283 / 0.016
                        // ≈ 0.99.
                        tracker.track((float) (delta / 6.283185307179586 / ((sampleAt - tracker.lastTime) / 1E06)), sampleAt);
                    }
                }
                // The target and time are always stored, even when the sample was rejected, so the
                // next delta is measured from here.
                tracker.lastAngle = target;
                tracker.lastTime = sampleAt;
                velocity = tracker.velocity;
            }
            // While dragging, the shown angle is the finger angle instead of playback plus fling.
            Float dragged = (Float) dragAngle.getValue();
            if (dragged != null) {
                angle = dragged;
            }
            // The history is checked against expected motion only while following playback with no
            // fling.
            int smoothFollow = following != 0 && (KeyValue) fling.getValue() == null ? 1 : 0;
            // Ring buffer of recent angles; used to draw the motion trail behind the marker.
            TrailData trail = history.trail;
            // angles holds unwrapped angles that keep growing past 2π, so consecutive entries
            // never jump across the wrap point.
            float[] angles = history.angles;
            long[] times = history.times;
            long sampleTime;
            // The same wall-clock fallback as the tracker applies here when the frame time has not
            // advanced past the newest entry but the angle changed.
            if (history.count != 0 && now <= times[history.head] && angle != history.lastAngle) {
                sampleTime = System.nanoTime() / 1000L;
            } else {
                sampleTime = now;
            }
            float delta;
            // The first sample after a reset has no previous angle, so its delta is 0.
            if (Float.isNaN(history.lastAngle)) {
                delta = 0.0F;
            } else {
                delta = (angle - history.lastAngle) % 6.2831855F;
            }
            // The delta is folded into [-π, π] the same way as the tracker's.
            if (delta > 3.141592653589793) {
                delta -= 6.2831855F;
            }
            if (delta < -3.141592653589793) {
                delta += 6.2831855F;
            }
            float expected;
            // expected is the angle playback should have covered since the newest entry, in
            // radians: revolutions per second × 2π × elapsed seconds.
            if (history.count == 0) {
                expected = 0.0F;
            } else {
                // Example: 0.556 rev/s over 16667 µs gives 0.556 × 6.283 × 0.0167 ≈ 0.058 rad.
                expected = (float) (velocity * 2.0F * 3.141592653589793 * (sampleTime - times[history.head]) / 1E06);
            }
            // The history is cleared after a jump of more than a quarter turn, or when following
            // playback drifts more than 0.05 rad from the expected step, for example after a seek.
            if (Math.abs(delta) > 1.5707963267948966 || smoothFollow != 0 && Math.abs(delta - expected) > 0.05F) {
                history.count = 0;
            }
            int count = history.count;
            float unwrapped;
            // An empty history starts from the shown angle. Otherwise the new value extends the
            // newest entry by the folded delta, which keeps the series continuous.
            if (count == 0) {
                unwrapped = angle;
            } else {
                unwrapped = angles[history.head] + delta;
            }
            int head;
            // The labelled block either appends a new slot or, when the time has not advanced past
            // the newest entry, falls through to overwrite the newest angle in place.
            push: {
                if (count != 0) {
                    head = history.head;
                    // Equal or earlier times never open a slot, so times in the ring stay strictly
                    // increasing from oldest to newest.
                    if (sampleTime <= times[head]) {
                        break push;
                    }
                }
                // The head wraps at 32, and count stops at 32 so the oldest entry is overwritten
                // once the ring is full.
                history.head = (history.head + 1) % 32;
                count++;
                history.count = Math.min(count, 32);
                head = history.head;
                times[head] = sampleTime;
            }
            // Both paths write the unwrapped angle into the head slot, and lastAngle keeps the raw
            // shown angle for the next delta.
            angles[head] = unwrapped;
            history.lastAngle = angle;
            // The trail depends only on speed, not direction.
            float speed = Math.abs(velocity);
            float trailAlpha;
            // Below 0.02 revolutions per second the trail is emptied and nothing is drawn behind
            // the marker.
            if (speed < 0.02F) {
                trail.size = 0;
                trailAlpha = 1.0F;
            } else {
                // span is in degrees: 27 × speed capped at 15, but never below 6 × speed. At 0.5
                // rev/s, min(13.5, 15) = 13.5 and 6 × 0.5 = 3, so span = 13.5.
                float span = Math.max(Math.min(27.0F * speed, 15.0F), 6.0F * speed);
                // One point per 2 degrees of span, rounded up: 13.5 gives 7.
                int steps = (int) (float) Math.ceil(span / 2.0F);
                // stepMicros is how long the wheel takes to cover span at this speed: 13.5 / (360
                // × 0.5) s = 75000 µs.
                long stepMicros = (long) (span / (360.0F * speed) * 1E06);
                // The point count is kept between 8 and 24, the size of the trail buffer. The
                // example's 7 becomes 8.
                int pointCount = MathUtils.clampInt(steps, 8, 24);
                int next;
                for (int index = 0; index < pointCount; index = next) {
                    float[] points = (float[]) trail.points;
                    next = index + 1;
                    // Points are spread evenly back over stepMicros using integer division. With 8
                    // points and 75000 µs, point i lies (i+1) × 9375 µs before the newest sample.
                    long at = sampleTime - next * stepMicros / pointCount;
                    int filled = history.count;
                    int back = 0;
                    float sampled;
                    // Walk back through the history to interpolate the angle at the given time.
                    while (true) {
                        int newest = history.head;
                        if (back >= filled) {
                            // When every stored sample is newer than the target time, the oldest
                            // entry is used. Its index is head − count + 1, with 33 added before
                            // the modulo to keep it positive.
                            sampled = angles[(newest - history.count + 33) % 32];
                            break;
                        }
                        // Walking back from the newest slot, the first sample at or before the
                        // target time is taken as the left edge for interpolation.
                        int slotIndex = (newest - back + 32) % 32;
                        long slotTime = times[slotIndex];
                        if (slotTime > at) {
                            back++;
                            continue;
                        }
                        // When the newest sample is already old enough there is nothing newer to
                        // blend with, so its angle is used directly.
                        if (back == 0) {
                            sampled = angles[slotIndex];
                        } else {
                            // Otherwise the angle is interpolated linearly between this slot and
                            // the next newer one. A gap of less than 1 µs is raised to 1 to avoid
                            // dividing by zero.
                            int after = (slotIndex + 1) % 32;
                            float elapsed = at - slotTime;
                            long gap = times[after] - slotTime;
                            if (gap < 1L) {
                                gap = 1L;
                            }
                            // The fraction is clamped to [0, 1], so the result always lies between
                            // the two stored angles.
                            float fraction = MathUtils.clampFloat(elapsed / gap, 0.0F, 1.0F);
                            float from = angles[slotIndex];
                            sampled = from + (angles[after] - from) * fraction;
                        }
                        break;
                    }
                    // Subtracting unwrapped and adding angle moves the point from the history's
                    // unwrapped frame back to the shown angle.
                    points[index] = sampled + angle - unwrapped;
                }
                // Only the first pointCount entries of the 24-slot buffer are valid; trail.size
                // tells the drawer how many to read.
                trail.size = pointCount;
                trailAlpha = 1.0F;
                // Strength grows linearly with speed and reaches 1 at 0.3 rev/s, so at 0.15 rev/s
                // it is 0.5.
                trail.strength = Math.min(speed / 0.3F, 1.0F);
            }
            // live animates toward 1 over 500 ms while following playback and toward 0 over 300 ms
            // otherwise, and the drawer receives the animated value.
            float liveTarget = following == 0 ? 0.0F : trailAlpha;
            ReadableValue live = Animators.animateFloat(liveTarget, CharUtil.tween(following != 0 ? 500 : 300, Easings.STANDARD, 2),
                    "live", composer, 3072, 20);
            DeckTrack track;
            Float bpm;
            // The BPM comes from the loaded track and may be null.
            if (deck != null && (track = deck.track) != null) {
                bpm = track.bpm;
            } else {
                bpm = null;
            }
            Double beat;
            // Beat position: (position − first beat) ÷ ms per beat. At 120 BPM a beat is 500 ms,
            // so position 2500 ms with the first beat at 500 ms gives 4.0.
            if (playhead != null && bpm != null && bpm > 0.0F) {
                beat = (playhead.positionAt(now) - deck.track.firstBeatMs) / (60000.0 / bpm.floatValue());
            } else {
                beat = null;
            }
            // The modifier is made square and then clipped to a circle, so both drawing and touch
            // use the round area.
            Chainable wheelModifier = NodeChain.clipCircle(Lazies.square(modifier));
            // JogDragHandler is replaced only when one of the angle, listener or playhead holders
            // changes. The other holders it receives are created once.
            boolean handlerInvalid = composer.changed(angleState) | composer.changed(scratchListener) | composer.changed(playheadState);
            Object handlerSlot = composer.rememberedValue();
            if (handlerInvalid || handlerSlot == empty) {
                JogDragHandler dragHandler = new JogDragHandler();
                handlerSlot = dragHandler;
                dragHandler.touching = touching;
                dragHandler.angle = angleState;
                dragHandler.dragAngle = dragAngle;
                dragHandler.onScratch = scratchListener;
                dragHandler.dragStart = dragStart;
                dragHandler.playhead = playheadState;
                dragHandler.fling = fling;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(handlerSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            // Unit as the pointerInput key means gesture handling is not restarted by a changing
            // key. Changes reach the handler through the holders it was given.
            Chainable pointerModifier = Pointers.pointerInput(wheelModifier, Unit.INSTANCE, handler);
            boolean colorFlag = colorBits == 4;
            // The drawer captures the angle, so it is rebuilt whenever the angle changes, which
            // happens on most frames while the wheel moves.
            boolean drawInvalid = composer.changedInstance(colorRef) | colorFlag | composer.changed(angle)
                    | composer.changedInstance(trail) | composer.changedInstance(frames) | composer.changed(beat)
                    | composer.changed(live);
            Object drawSlot = composer.rememberedValue();
            if (drawInvalid || drawSlot == empty) {
                JogDrawer drawer = new JogDrawer();
                drawSlot = drawer;
                drawer.color = color;
                drawer.colorRef = colorRef;
                drawer.angle = angle;
                drawer.trail = trail;
                drawer.frames = frames;
                drawer.beat = beat;
                drawer.touching = touching;
                drawer.dragStart = dragStart;
                drawer.live = live;
                drawer.dragAngle = dragAngle;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(drawSlot);
            }
            // Canvas draws with the remembered JogDrawer over the clipped, touch-enabled modifier.
            ModifierUtils.canvas(0, (Function1) drawSlot, composer, pointerModifier);
        } else {
            composer.skipToGroupEnd();
        }
        // PanelRestart variant 3 maps colour, modifier, deck and onScratch onto its generic
        // fields.
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            PanelRestart restart = new PanelRestart((byte) 3);
            restart.color = color;
            restart.subject = modifier;
            restart.payload = deck;
            restart.handler = onScratch;
            restart.flags = flags;
            VarHandle.storeStoreFence();
            handle.updateScope(restart);
        }
    }

    /**
     * Gives the jog angle for a playhead holder at the current wall-clock microsecond instead of
     * the frame time, with 1800 ms of position per full turn as in jogWheel. A null playhead gives
     * 0.
     */
    public static final float jogAngle(MutableValue playheadState) {
        DeckPlayhead playhead = (DeckPlayhead) playheadState.getValue();
        return (float) ((playhead != null ? playhead.positionAt(System.nanoTime() / 1000L) : 0.0) / 1800.0 * 2.0
                * 3.141592653589793);
    }

    /**
     * Converts an uptimeMillis time stamp to the System.nanoTime microsecond clock by subtracting
     * its age from now. An event 20 ms old maps to nowMicros − 20000. A time stamp in the future
     * counts as age 0.
     */
    public static final long toFrameMicros(long uptimeMillis) {
        long nowMicros = System.nanoTime() / 1000L;
        long age = SystemClock.uptimeMillis() - uptimeMillis;
        return nowMicros - (age < 0L ? 0L : age) * 1000L;
    }

    /**
     * Draws a flashing overlay on the sync button. While the deck plays with a known positive BPM,
     * its level drops from 1 to 0 over each beat. Otherwise it follows a slow sine wave. Drawing
     * is done by a remembered PulseDrawer.
     */
    public static final void beatPulse(DeckView deck, long color, Chainable modifier, Composer composer, int flags) {
        composer.startRestartGroup(1342203721);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changedInstance(deck) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // Three parameters: 0x93 keeps bit 0 plus their unchanged bits, and 146 (0x92) is all
        // three unchanged.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DeckPlayhead playhead;
            if (deck != null) {
                playhead = deck.playhead;
            } else {
                playhead = null;
            }
            DeckTrack track;
            if (deck != null) {
                track = deck.track;
            } else {
                track = null;
            }
            // frameTime is asked to animate on every pass, so this composable keeps requesting
            // frames for as long as it is shown.
            long now = DeckComponents.frameTime(true, composer, 6);
            Float bpm;
            // A missing, zero or negative BPM leaves no beat grid, and the idle sine is used
            // instead.
            if (track == null || (bpm = track.bpm) == null || !(bpm.floatValue() > 0.0F)) {
                bpm = null;
            }
            float level;
            if (playhead != null && playhead.playing && bpm != null) {
                double beats = (playhead.positionAt(now) - track.firstBeatMs) / (60000.0 / bpm.floatValue());
                // remaining is what is left of the current beat, and squaring it gives a fast
                // decay. A quarter of the way into a beat, 0.75² = 0.5625.
                float remaining = 1.0F - (float) (beats - Math.floor(beats));
                level = remaining * remaining;
            } else {
                // The idle level is 0.5 + 0.5·sin(π·seconds), which repeats every 2 seconds and
                // stays within 0 to 1.
                level = 0.5F + (float) Math.sin(now / 1E06 * 3.141592653589793) * 0.5F;
            }
            // PulseDrawer captures the level and colour, so it is rebuilt when the level changes
            // (every frame while playing) or the colour group reports a change.
            boolean colorChanged = (dirty & 0x70) == 32;
            boolean invalid = composer.changed(level) | colorChanged;
            Object slot = composer.rememberedValue();
            if (invalid || slot == Composer.Companion.getEmpty()) {
                PulseDrawer drawer = new PulseDrawer((byte) 1);
                slot = drawer;
                drawer.color = color;
                drawer.level = level;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(slot);
            }
            // dirty >> 6 & 0xe moves the modifier's bits from 0x180 into canvas's first group.
            ModifierUtils.canvas(dirty >> 6 & 0xe, (Function1) slot, composer, modifier);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            PulseRestart restart = new PulseRestart((byte) 1);
            restart.deck = deck;
            restart.color = color;
            restart.modifier = modifier;
            restart.flags = flags;
            VarHandle.storeStoreFence();
            handle.updateScope(restart);
        }
    }

    /**
     * A parameterSlider over 0 to 1 that formats with PercentFormat. The five flag groups are
     * checked here and forwarded unchanged to the slider.
     */
    public static final void unitSlider(int key, Map values, DeckState state, long color, boolean enabled, Composer composer,
            int flags) {
        // values must be non-null: getClass() throws NullPointerException on null before any group
        // is started.
        values.getClass();
        composer.startRestartGroup(-796914438);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(key) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? composer.changed(values) : composer.changedInstance(values)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= ((flags & 0x200) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(color) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            FloatRange unitRange = MathUtils.range(0.0F, 1.0F);
            Object slot = composer.rememberedValue();
            if (slot == Composer.Companion.getEmpty()) {
                // PercentFormat.INSTANCE is a shared object, so it is stored once and never
                // replaced.
                slot = PercentFormat.INSTANCE;
                composer.updateRememberedValue(slot);
            }
            // dirty << 6 & 0x380000 moves enabled from 0x6000 into the slider's enabled group.
            // 0x30000 fills the formatter group so it is not compared, and range is left for the
            // slider to check.
            parameterSlider(key, values, state, color, unitRange, (Function1) (FunctionRef) slot, enabled, composer,
                    dirty & 0xe | 0x30000 | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | dirty << 6 & 0x380000, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            UnitSliderRestart restart = new UnitSliderRestart();
            restart.key = key;
            restart.values = values;
            restart.state = state;
            restart.color = color;
            restart.enabled = enabled;
            restart.flags = flags;
            VarHandle.storeStoreFence();
            handle.updateScope(restart);
        }
    }

    /**
     * Draws the mixer for a pair of decks: a column per deck (title, track name, pad grid with
     * optional extras, EQ and filter sliders, echo row, volume, cue), level meters painted over
     * that row, an optional crossfader-assign row, then crossfader, main level and a master meter
     * strip. Drag-and-drop overlays are drawn on top, positioned from the panel's placement. Meter
     * values come from a LevelMeter updated by a launched job, and the mixer also receives the
     * caller's onTick through a holder.
     */
    public static final void mixerPanel(KeyValue decks, Map values, DeckState state, Map deckViews, Function0 onTick,
            Composer composer, int flags) {
        VerticalArrangement top = Arrangements.TOP;
        Function2 setModifier = CacheKeys.SET_MODIFIER;
        Function2 setKeyHash = CacheKeys.SET_KEY_HASH;
        Function2 setLocals = CacheKeys.SET_LOCALS;
        Function2 setPolicy = CacheKeys.SET_POLICY;
        // decks is a pair whose first item is the left deck and whose second is the right;
        // channelSection passes A/B or C/D.
        Object rightDeck = decks.second;
        Object leftDeck = decks.first;
        VerticalAlignment topAlign = CacheKeys.TOP;
        HorizontalAlignment startAlign = CacheKeys.START;
        composer.startRestartGroup(198002271);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = flags | (composer.changed(decks) ? 4 : 2);
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? composer.changed(values) : composer.changedInstance(values)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= ((flags & 0x200) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= ((flags & 0x1000) == 0 ? composer.changed(deckViews) : composer.changedInstance(deckViews)) ? 2048 : 1024;
        }
        // fullDirty adds the onTick group to the four checked above.
        int fullDirty = (flags & 0x6000) == 0 ? dirty | (composer.changedInstance(onTick) ? 16384 : 8192) : dirty;
        if (composer.shouldExecute((fullDirty & 0x2493) != 9362, fullDirty & 1)) {
            Object dragSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dragSlot == empty) {
                // DragState holds the dragged item, the drop target, an index starting at -1, an
                // offset and a snapshot map of bounds. The PositionCallback of each deck column
                // and both overlays share this one instance.
                DragState created = new DragState();
                dragSlot = created;
                created.dragged = ExactValue.mutable(null);
                created.target = ExactValue.mutable(null);
                created.index = new MutableInt(-1);
                created.offset = ExactValue.mutable(PackedOffset.of(0L));
                created.bounds = ExactValue.snapshotMap();
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(dragSlot);
            }
            DragState dragState = (DragState) dragSlot;
            Object dropSlot = composer.rememberedValue();
            if (dropSlot == empty) {
                // DropState starts with no item, index -1, zero size, unit scale and visible true.
                // padGrid and dragOverlay both receive it.
                DropState created = new DropState();
                dropSlot = created;
                created.item = ExactValue.mutable(null);
                created.source = ExactValue.mutable(null);
                created.index = new MutableInt(-1);
                created.size = ExactValue.mutable(SizeValues.ZERO);
                created.scaleX = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
                created.scaleY = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0F);
                created.visible = ExactValue.mutable(Boolean.TRUE);
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(dropSlot);
            }
            DropState dropState = (DropState) dropSlot;
            Object[] noInputs = new Object[0];
            Object expandedInit = composer.rememberedValue();
            if (expandedInit == empty) {
                expandedInit = new DefaultValueLambda((byte) 16);
                composer.updateRememberedValue(expandedInit);
            }
            // The expanded flag is kept through Saveables.remember with no inputs, starting from
            // the value DefaultValueLambda variant 16 gives.
            MutableValue expanded = (MutableValue) Saveables.remember(noInputs, (Function0) expandedInit, composer);
            DeckPreferences prefs = DeckPreferences.Companion.get((Context) composer.consume(Locals.CONTEXT));
            Iterable pair = CollectionsKt.listOf(leftDeck, rightDeck);
            // One pad count per deck in the pair, taken from the size of ModifierUtils.padsFor for
            // that channel, values and preferences.
            ArrayList padCounts = new ArrayList<>(IterableUtils.sizeOr(pair, 10));
            for (ChannelType channel : (Iterable<ChannelType>) pair) {
                padCounts.add(Integer.valueOf(ModifierUtils.padsFor(channel, values, prefs).size()));
            }
            Iterator counts = padCounts.iterator();
            if (!counts.hasNext()) {
                Throwers.noSuchElement();
                return;
            }
            // Pads are laid two per row, so a deck needs ceil(count / 2) rows, and both grids use
            // the larger value. Counts 5 and 8 give max(3, 4) = 4 rows.
            int rows = (((Number) counts.next()).intValue() + 1) / 2;
            while (counts.hasNext()) {
                int candidate = (((Number) counts.next()).intValue() + 1) / 2;
                if (rows < candidate) {
                    rows = candidate;
                }
            }
            // maxPads is the larger raw count, 8 in that example, and padExtras receives it.
            int maxPads = ((Number) CollectionUtils.max(padCounts)).intValue();
            Object offsetSlot = composer.rememberedValue();
            if (offsetSlot == empty) {
                offsetSlot = ExactValue.mutable(PackedOffset.of(0L));
                composer.updateRememberedValue(offsetSlot);
            }
            // panelOffset receives the panel's placement from SizeCallback and is read as a packed
            // offset when positioning the overlays.
            MutableValue panelOffset = (MutableValue) offsetSlot;
            int meterFlags = fullDirty >> 12 & 0xe | fullDirty << 3 & 0x70;
            int slotCount = Meters.SLOT_COUNT;
            onTick.getClass();
            // The meter is rebuilt when the decks pair is reported changed, either from the flags
            // or from a fresh comparison when the caller left its bits unset.
            int meterInvalid = (meterFlags & 0x70 ^ 0x30) > 32 && composer.changed(decks) || (meterFlags & 0x30) == 32 ? 1 : 0;
            Object meterSlot = composer.rememberedValue();
            if (meterInvalid != 0 || meterSlot == empty) {
                // Each of the four meter channels starts at negative infinity with slot -1 and the
                // earliest possible times, and all eight peaks start at -2.
                LevelMeter created = new LevelMeter();
                meterSlot = created;
                created.decks = decks;
                MeterChannel[] channels = new MeterChannel[4];
                for (int index = 0; index < 4; index++) {
                    MeterChannel meterChannel = new MeterChannel();
                    meterChannel.level = Float.NEGATIVE_INFINITY;
                    meterChannel.slot = -1;
                    meterChannel.updatedAt = Long.MIN_VALUE;
                    meterChannel.heldAt = Long.MIN_VALUE;
                    channels[index] = meterChannel;
                }
                created.channels = channels;
                created.timestamp = new MutableLong(0L);
                int[] peaks = new int[8];
                for (int index = 0; index < 8; index++) {
                    peaks[index] = -2;
                }
                created.peaks = peaks;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(meterSlot);
            }
            LevelMeter meter = (LevelMeter) meterSlot;
            // Passing onTick through a holder lets the meter job reach the newest callback without
            // being restarted for it.
            MutableValue tickState = ExactValue.updated(onTick, composer);
            boolean jobInvalid = composer.changed(meter) | composer.changed(tickState);
            Object jobSlot = composer.rememberedValue();
            if (jobInvalid || jobSlot == empty) {
                // MeterJob is launched keyed on the meter instance, so a rebuilt meter restarts
                // the job and the old one is cancelled.
                jobSlot = new MeterJob(meter, tickState, null, (byte) 26);
                composer.updateRememberedValue(jobSlot);
            }
            CharUtil.launched((Function2) jobSlot, composer, meter);
            // The crossfader-assign row is drawn only when this local is true.
            boolean showAssign = (Boolean) composer.consume(LocalShowCrossfaderAssign);
            Object heightSlot = composer.rememberedValue();
            if (heightSlot == empty) {
                heightSlot = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(heightSlot);
            }
            // meterHeight is written by the placement callback of the 8dp spacer in each deck
            // column and read by MeterDrawer.
            MutableFloatState meterHeight = (MutableFloatState) heightSlot;
            Object positionedSlot = composer.rememberedValue();
            if (positionedSlot == empty) {
                SizeCallback sizeCallback = new SizeCallback((byte) 3);
                positionedSlot = sizeCallback;
                sizeCallback.target = panelOffset;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(positionedSlot);
            }
            Function1 onPositioned = (Function1) positionedSlot;
            EmptyChainable base = EmptyChainable.INSTANCE;
            Chainable rootModifier = NodeChain.onPlaced(base, onPositioned);
            BoxAlignment center = CacheKeys.CENTER;
            BoxPolicy rootPolicy = Boxes.policy(center, false);
            ReadableValue offsetState = panelOffset;
            int rootHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Chainable rootMaterialized = NodeChain.materialize(composer, rootModifier);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactoryLambda constructor = Node.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            MathUtils.update(setPolicy, composer, rootPolicy);
            MathUtils.update(setLocals, composer, rootLocals);
            Strings.updateKeyHash(rootHash, composer, setKeyHash, composer);
            MathUtils.update(setModifier, composer, rootMaterialized);
            CacheKeys boxScope = CacheKeys.INSTANCE;
            ColumnPolicy columnPolicy = Columns.policy(top, startAlign, composer, 0);
            int columnHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Chainable columnMaterialized = NodeChain.materialize(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            MathUtils.update(setPolicy, composer, columnPolicy);
            MathUtils.update(setLocals, composer, columnLocals);
            Strings.updateKeyHash(columnHash, composer, setKeyHash, composer);
            MathUtils.update(setModifier, composer, columnMaterialized);
            Spacers.gap(8, 6, composer);
            BoxPolicy decksPolicy = Boxes.policy(center, false);
            int decksHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap decksLocals = composer.getCurrentCompositionLocalMap();
            Chainable decksMaterialized = NodeChain.materialize(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            MathUtils.update(setPolicy, composer, decksPolicy);
            MathUtils.update(setLocals, composer, decksLocals);
            Strings.updateKeyHash(decksHash, composer, setKeyHash, composer);
            MathUtils.update(setModifier, composer, decksMaterialized);
            // The two deck columns share the width equally with 37dp between them.
            VerticalArrangement deckSpacing = Arrangements.spacedBy(37.0F);
            Chainable deckRowModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            Style deckRowPolicy = Rows.policy(deckSpacing, topAlign, composer, 6);
            int deckRowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap deckRowLocals = composer.getCurrentCompositionLocalMap();
            Chainable deckRowMaterialized = NodeChain.materialize(composer, deckRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            MathUtils.update(setPolicy, composer, deckRowPolicy);
            MathUtils.update(setLocals, composer, deckRowLocals);
            Strings.updateKeyHash(deckRowHash, composer, setKeyHash, composer);
            MathUtils.update(setModifier, composer, deckRowMaterialized);
            composer.startReplaceGroup(-1599160031);
            Object[] deckArray = new Object[2];
            deckArray[0] = leftDeck;
            deckArray[1] = rightDeck;
            for (ChannelType channel : (List<ChannelType>) NodeChain.listOf(deckArray)) {
                int mixerSlot = LevelMath.mixerSlot(channel);
                WeightModifier columnWeight = new WeightModifier(1.0F, true);
                // PositionCallback records each deck column's placement in dragState under its
                // channel, so drops can be matched to a column.
                boolean positionInvalid = composer.changedInstance(dragState) | composer.changed(channel.ordinal());
                Object placeSlot = composer.rememberedValue();
                if (positionInvalid || placeSlot == empty) {
                    PositionCallback positionCallback = new PositionCallback((byte) 4);
                    placeSlot = positionCallback;
                    positionCallback.dragState = dragState;
                    positionCallback.channel = channel;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(placeSlot);
                }
                Chainable deckColumnModifier = NodeChain.onPlaced(columnWeight, (Function1) placeSlot);
                ColumnPolicy deckColumnPolicy = Columns.policy(top, startAlign, composer, 0);
                int deckColumnHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap deckColumnLocals = composer.getCurrentCompositionLocalMap();
                Chainable deckColumnMaterialized = NodeChain.materialize(composer, deckColumnModifier);
                NodeChecks.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                MathUtils.update(setPolicy, composer, deckColumnPolicy);
                MathUtils.update(setLocals, composer, deckColumnLocals);
                Strings.updateKeyHash(deckColumnHash, composer, setKeyHash, composer);
                MathUtils.update(setModifier, composer, deckColumnMaterialized);
                Spacers.deckTitle(channel, composer, 0);
                // A missing deck, missing track, null title or empty title all show "Empty".
                DeckView deckView = (DeckView) deckViews.get(channel);
                String trackTitle;
                if (deckView != null) {
                    DeckTrack track = deckView.track;
                    if (track != null) {
                        trackTitle = track.title;
                        if (trackTitle != null) {
                            if (trackTitle.length() == 0) {
                                trackTitle = null;
                            }
                            if (trackTitle == null) {
                                trackTitle = "Empty";
                            }
                        } else {
                            trackTitle = "Empty";
                        }
                    } else {
                        trackTitle = "Empty";
                    }
                } else {
                    trackTitle = "Empty";
                }
                // Track titles are capped at two lines.
                TextViews.text(trackTitle, null, Palette.TEXT_DIM, TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 24576, 24960, 241642);
                Chainable heightModifier = SizeModifiers.height(base, 8.0F);
                Object measureSlot = composer.rememberedValue();
                if (measureSlot == empty) {
                    DrawCallback measure = new DrawCallback((byte) 2);
                    measureSlot = measure;
                    measure.target = meterHeight;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(measureSlot);
                }
                // The spacer's onPlaced callback gets meterHeight as its target.
                Gaps.space(composer, NodeChain.onPlaced(heightModifier, (Function1) measureSlot));
                int valuesBits = fullDirty & 0x70;
                int stateBits = fullDirty & 0x380;
                int passBits = fullDirty & 0x3f0;
                // Both decks' grids use the shared row count so they line up. passBits forwards
                // values and state.
                ModifierUtils.padGrid(channel, values, state, dragState, dropState, rows, composer, passBits);
                // Extras appear only while expanded, inside a replace group keyed apart from the
                // empty branch.
                if ((Boolean) expanded.getValue()) {
                    composer.startReplaceGroup(-1551281048);
                    Spacers.gap(6, 6, composer);
                    ModifierUtils.padExtras(channel, values, state, maxPads, composer, passBits);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1551164767);
                    composer.endReplaceGroup();
                }
                boolean isExpanded = (Boolean) expanded.getValue();
                // ToggleCallback captures the expanded holder itself, so it is rebuilt only if
                // that holder instance changes.
                boolean expandedChanged = composer.changed(expanded);
                Object toggleSlot = composer.rememberedValue();
                if (expandedChanged || toggleSlot == empty) {
                    ToggleCallback toggle = new ToggleCallback((byte) 17);
                    toggleSlot = toggle;
                    toggle.state = expanded;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(toggleSlot);
                }
                ModifierUtils.expandToggle(isExpanded, (Function0) toggleSlot, composer, 0);
                long deckAccent = Palette.accent(channel);
                composer.startReplaceGroup(-1989695092);
                // Band offsets 1 to 4 follow the deck's volume slot. Each band writes key(MIXER,
                // mixerSlot + offset) over -1 to 1 and is labelled through EqFormat.
                KeyValue[] bands = new KeyValue[4];
                Integer high = 1;
                bands[0] = new KeyValue("High", high);
                Integer mid = 2;
                bands[1] = new KeyValue("Mid", mid);
                Integer low = 3;
                bands[2] = new KeyValue("Low", low);
                Integer filter = 4;
                bands[3] = new KeyValue("Filter", filter);
                for (KeyValue band : (List<KeyValue>) NodeChain.listOf(bands)) {
                    String bandLabel = (String) band.first;
                    int bandOffset = ((Number) band.second).intValue();
                    Spacers.gap(6, 6, composer);
                    TextViews.text(bandLabel, null, Palette.TEXT_DIM, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 24576, 0, 262122);
                    float[] bandDefaults = LevelMath.DEFAULTS;
                    int bandKey = LevelMath.key(ChannelType.MIXER, mixerSlot + bandOffset);
                    FloatRange bipolar = MathUtils.range(-1.0F, 1.0F);
                    Object bandFormat = composer.rememberedValue();
                    if (bandFormat == empty) {
                        bandFormat = EqFormat.INSTANCE;
                        composer.updateRememberedValue(bandFormat);
                    }
                    // defaults 64 selects enabled true while the EqFormat formatter is used.
                    // 0x30000 fills the formatter group.
                    parameterSlider(bandKey, values, state, deckAccent, bipolar, (Function1) (FunctionRef) bandFormat, false,
                            composer, valuesBits | 0x30000 | stateBits, 64);
                }
                composer.endReplaceGroup();
                Spacers.gap(10, 6, composer);
                // The echo row gets the deck accent and passBits, so values and state keep their
                // positions.
                echoControls(channel, values, state, deckAccent, composer, passBits);
                Spacers.gap(6, 6, composer);
                TextViews.text("Volume", null, Palette.LABEL, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24582, 0, 262122);
                float[] volumeDefaults = LevelMath.DEFAULTS;
                ChannelType mixer = ChannelType.MIXER;
                // Volume writes key(MIXER, mixerSlot) over 0 to 1 with the default formatter and
                // enabled true.
                parameterSlider(LevelMath.key(mixer, mixerSlot), values, state, deckAccent, MathUtils.range(0.0F, 1.0F), null,
                        false, composer, passBits, 96);
                Spacers.gap(6, 6, composer);
                // Each deck's cue listen flag sits five slots after its volume.
                int cueKey = LevelMath.key(mixer, mixerSlot + 5);
                boolean cueActive = Objects2.isValue((Float) values.get(cueKey), 1.0F);
                long cueColor = Palette.CUE;
                Chainable cueModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
                // CueToggle captures the current active flag, so a change of that flag, of the key
                // or of state rebuilds it.
                boolean cueInvalid = (stateBits == 256 || (fullDirty & 0x200) != 0 && composer.changedInstance(state))
                        | composer.changed(cueKey) | composer.changed(cueActive);
                Object cueSlot = composer.rememberedValue();
                if (cueInvalid || cueSlot == empty) {
                    CueToggle cueToggle = new CueToggle();
                    cueSlot = cueToggle;
                    cueToggle.state = state;
                    cueToggle.key = cueKey;
                    cueToggle.active = cueActive;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(cueSlot);
                }
                // The mixer CUE fills the column width, is 40dp high and lit while active.
                // defaults 480 selects default outlined, text size, fill and long press.
                padButton("CUE", cueColor, cueModifier, 40, cueActive, false, 0, 0.0F, null, (Function1) cueSlot, composer, 3462, 480);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The meter canvas covers the whole deck row through matchParentSize, drawn in a
            // graphics layer after the columns so it paints over them.
            Chainable meterLayer = ModifierUtils.graphicsLayer(boxScope.matchParentSize(), 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false,
                    0L, 0L, 1048575);
            // MeterDrawer captures the meter, the decks pair and the height holder, so a new meter
            // or a changed decks pair rebuilds it.
            boolean meterDrawInvalid = composer.changed(meter) | (fullDirty & 0xe) == 4;
            Object meterDrawSlot = composer.rememberedValue();
            if (meterDrawInvalid || meterDrawSlot == empty) {
                MeterDrawer meterDrawer = new MeterDrawer((byte) 19);
                meterDrawSlot = meterDrawer;
                meterDrawer.meter = meter;
                meterDrawer.decks = decks;
                meterDrawer.height = meterHeight;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(meterDrawSlot);
            }
            ModifierUtils.canvas(0, (Function1) meterDrawSlot, composer, meterLayer);
            composer.endNode();
            if (showAssign) {
                composer.startReplaceGroup(1039079944);
                Spacers.gap(12, 6, composer);
                VerticalArrangement assignSpacing = Arrangements.spacedBy(37.0F);
                Chainable assignModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
                Style assignPolicy = Rows.policy(assignSpacing, topAlign, composer, 6);
                int assignHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap assignLocals = composer.getCurrentCompositionLocalMap();
                Chainable assignMaterialized = NodeChain.materialize(composer, assignModifier);
                NodeChecks.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                MathUtils.update(setPolicy, composer, assignPolicy);
                MathUtils.update(setLocals, composer, assignLocals);
                Strings.updateKeyHash(assignHash, composer, setKeyHash, composer);
                MathUtils.update(setModifier, composer, assignMaterialized);
                composer.startReplaceGroup(-2014683214);
                // One selector per deck in left-then-right order, each weighted equally in the
                // row.
                for (ChannelType channel : (List<ChannelType>) (List) CollectionsKt.listOf(leftDeck, rightDeck)) {
                    crossfaderAssign(channel, values, state, Palette.accent(channel), new WeightModifier(1.0F, true), composer,
                            fullDirty & 0x3f0);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1039348063);
                composer.endReplaceGroup();
            }
            Spacers.gap(12, 6, composer);
            long labelColor = Palette.LABEL;
            TextViews.text("Crossfader", null, labelColor, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24582, 0, 262122);
            float[] crossfaderDefaults = LevelMath.DEFAULTS;
            ChannelType mixer = ChannelType.MIXER;
            // The crossfader writes MIXER slot 1 over -1 to 1 and is labelled through
            // CrossfaderFormat.
            int crossfaderKey = LevelMath.key(mixer, 1);
            long masterColor = Palette.MASTER;
            FloatRange bipolar = MathUtils.range(-1.0F, 1.0F);
            Object crossfaderFormat = composer.rememberedValue();
            if (crossfaderFormat == empty) {
                crossfaderFormat = CrossfaderFormat.INSTANCE;
                composer.updateRememberedValue(crossfaderFormat);
            }
            parameterSlider(crossfaderKey, values, state, masterColor, bipolar, (Function1) (FunctionRef) crossfaderFormat, false,
                    composer, fullDirty & 0x70 | 0x30000 | fullDirty & 0x380, 64);
            Spacers.gap(12, 6, composer);
            TextViews.text("Main level", null, labelColor, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24582, 0, 262122);
            // Main level writes MIXER slot 4 over 0 to 1.
            parameterSlider(LevelMath.key(mixer, 4), values, state, masterColor, MathUtils.range(0.0F, 1.0F), null, false, composer,
                    fullDirty & 0x3f0, 96);
            // A 10dp full-width strip in its own graphics layer; DrawCallback variant 3 paints it
            // from the meter.
            Chainable masterLayer = ModifierUtils.graphicsLayer(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 10.0F),
                    0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048575);
            boolean meterChanged = composer.changed(meter);
            Object masterSlot = composer.rememberedValue();
            if (meterChanged || masterSlot == empty) {
                DrawCallback masterDraw = new DrawCallback((byte) 3);
                masterSlot = masterDraw;
                masterDraw.target = meter;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(masterSlot);
            }
            ModifierUtils.canvas(6, (Function1) masterSlot, composer, masterLayer);
            composer.endNode();
            // Both overlays come after the content inside the root box, so they draw above it,
            // offset by the panel's stored placement.
            ModifierUtils.dragOverlay(dropState, dragState, ((PackedOffset) offsetState.getValue()).packed, composer, 0);
            ModifierUtils.dropOverlay(dragState, ((PackedOffset) offsetState.getValue()).packed, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            MixerRestart restart = new MixerRestart((byte) 1);
            restart.decks = decks;
            restart.values = values;
            restart.state = state;
            restart.deckViews = deckViews;
            restart.onTick = onTick;
            restart.flags = flags;
            VarHandle.storeStoreFence();
            handle.updateScope(restart);
        }
    }

    /**
     * A rounded press button used across the screen. It is filled with the colour while pressed or
     * active, otherwise shows the surface colour, or transparency with a 70% alpha border when
     * outlined. A remembered PressHandler sets pressed and calls onClick, or onLongPress when
     * given. fill above zero adds a darkened bar from the left covering that fraction of the
     * width.
     */
    public static final void padButton(String label, long color, Chainable modifier, int height, boolean active, boolean outlined,
            int textSize, float fill, Function0 onLongPress, Function1 onClick, Composer composer, int flags, int defaults) {
        // label, modifier and onClick must be non-null. getClass() throws NullPointerException for
        // a null argument.
        label.getClass();
        modifier.getClass();
        onClick.getClass();
        composer.startRestartGroup(-1630076870);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // Each bit of defaults tells the function to ignore the passed argument: 0x8 height, 0x10
        // active, 0x20 outlined, 0x40 text size, 0x80 fill, 0x100 long press. Setting a bit also
        // fills that flag group so the value is not compared.
        int heightDefault = defaults & 8;
        if (heightDefault != 0) {
            dirty |= 0xc00;
        } else if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(height) ? 2048 : 1024;
        }
        int activeDefault = defaults & 0x10;
        if (activeDefault != 0) {
            dirty |= 0x6000;
        } else if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(active) ? 16384 : 8192;
        }
        int outlinedDefault = defaults & 0x20;
        if (outlinedDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & flags) == 0) {
            dirty |= composer.changed(outlined) ? 131072 : 65536;
        }
        int textSizeDefault = defaults & 0x40;
        if (textSizeDefault != 0) {
            dirty |= 0x180000;
        } else if ((flags & 0x180000) == 0) {
            dirty |= composer.changed(textSize) ? 1048576 : 524288;
        }
        int fillDefault = defaults & 0x80;
        if (fillDefault != 0) {
            dirty |= 0xc00000;
        } else if ((flags & 0xc00000) == 0) {
            dirty |= composer.changed(fill) ? 8388608 : 4194304;
        }
        int longPressDefault = defaults & 0x100;
        if (longPressDefault != 0) {
            dirty |= 0x6000000;
        } else if ((flags & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onLongPress) ? 67108864 : 33554432;
        }
        if ((flags & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 536870912 : 268435456;
        }
        Function0 longPress;
        // Ten parameters: 0x12492493 keeps bit 0 plus ten unchanged bits, and 306783378
        // (0x12492492) means all ten unchanged.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            // Default values are 72dp height, inactive, not outlined, 16sp text, no fill and no
            // long press. They are applied only on the executing path.
            if (heightDefault != 0) {
                height = 72;
            }
            if (activeDefault != 0) {
                active = false;
            }
            if (outlinedDefault != 0) {
                outlined = false;
            }
            if (textSizeDefault != 0) {
                textSize = 16;
            }
            if (fillDefault != 0) {
                fill = 0.0F;
            }
            if (longPressDefault != 0) {
                longPress = null;
            } else {
                longPress = onLongPress;
            }
            Object pressedSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (pressedSlot == empty) {
                pressedSlot = ExactValue.mutable(Boolean.FALSE);
                composer.updateRememberedValue(pressedSlot);
            }
            // pressed starts false and is written by PressHandler. Because it is read during
            // composition, a press recomposes the button to light it.
            MutableValue pressed = (MutableValue) pressedSlot;
            // The click and long-press callbacks are passed through holders so PressHandler can be
            // kept across passes that give new lambdas.
            MutableValue clickState = ExactValue.updated(onClick, composer);
            MutableValue longPressState = ExactValue.updated(longPress, composer);
            int lit;
            // The button is lit while the finger is down or when active is set.
            if (!(Boolean) pressed.getValue() && !active) {
                lit = 0;
            } else {
                lit = 1;
            }
            Chainable clipped = LogConfig.clip(SizeModifiers.height(modifier, height), Dimens.rounded(8.0F));
            long background;
            if (lit != 0) {
                background = color;
            } else {
                // Unlit buttons use transparency when outlined and the surface colour otherwise.
                background = outlined ? ColorValue.TRANSPARENT : Palette.SURFACE;
            }
            ShapeHolder rectangle = ModifierUtils.RECTANGLE;
            Chainable filled = ModifierUtils.background(clipped, background, rectangle);
            EmptyChainable base = EmptyChainable.INSTANCE;
            Chainable border;
            // The 1.5dp border at 70% alpha is drawn only on outlined buttons that are not lit.
            if (outlined && lit == 0) {
                border = ModifierUtils.border(base, 1.5F, ColorValue.withAlpha(0.7F, color), Dimens.rounded(8.0F));
            } else {
                border = base;
            }
            Chainable styled = filled.then(border);
            // PressHandler is rebuilt only when one of the two callback holders changes.
            boolean handlerInvalid = composer.changed(clickState) | composer.changed(longPressState);
            Object handlerSlot = composer.rememberedValue();
            if (handlerInvalid || handlerSlot == empty) {
                PressHandler pressHandler = new PressHandler((byte) 1);
                handlerSlot = pressHandler;
                pressHandler.pressed = pressed;
                pressHandler.onClick = clickState;
                pressHandler.onLongPress = longPressState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(handlerSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            Chainable pressable = Pointers.pointerInput(styled, Unit.INSTANCE, handler);
            BoxPolicy policy = Boxes.policy(CacheKeys.TOP_START, false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Chainable materialized = NodeChain.materialize(composer, pressable);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(Node.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            MathUtils.update(CacheKeys.SET_POLICY, composer, policy);
            MathUtils.update(CacheKeys.SET_LOCALS, composer, locals);
            Integer boxedHash = keyHash;
            MathUtils.update(CacheKeys.SET_KEY_HASH, composer, boxedHash);
            MathUtils.attach(composer);
            MathUtils.update(CacheKeys.SET_MODIFIER, composer, materialized);
            CacheKeys boxScope = CacheKeys.INSTANCE;
            // Example: fill 0.4 draws a 30%-black box over the left 40% of the button, full
            // height, aligned centre-start.
            if (fill > 0.0F) {
                composer.startReplaceGroup(1313498508);
                Boxes.box(ModifierUtils.background(
                        SizeModifiers.fillMaxWidth(boxScope.align(base, CacheKeys.CENTER_START).then(SizeModifiers.FILL_HEIGHT), fill),
                        ColorValue.withAlpha(0.3F, ColorValue.BLACK), rectangle), composer, 0);
            } else {
                composer.startReplaceGroup(2063863406);
            }
            composer.endReplaceGroup();
            // Lit buttons use TEXT_ON for the label, and unlit buttons use the button colour.
            long textColor = lit != 0 ? Palette.TEXT_ON : color;
            FontWeights bold = FontWeights.BOLD;
            TextViews.text(label, null, textColor, TextUnits.sp(textSize), bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x180000, 0, 262058);
            composer.endNode();
        } else {
            // On the skip path the passed long-press callback is kept so the restart object still
            // holds it.
            composer.skipToGroupEnd();
            longPress = onLongPress;
        }
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            PadButtonRestart restart = new PadButtonRestart();
            restart.label = label;
            restart.color = color;
            restart.modifier = modifier;
            // The restart stores height as a byte and defaults as a short. The heights used here
            // (36 to 72) and defaults up to 0x1F8 fit.
            restart.height = (byte) height;
            restart.active = active;
            restart.outlined = outlined;
            restart.textSize = textSize;
            restart.fill = fill;
            restart.onLongPress = longPress;
            restart.onClick = onClick;
            restart.flags = flags;
            restart.defaults = (short) defaults;
            VarHandle.storeStoreFence();
            handle.updateScope(restart);
        }
    }

    /**
     * Frames a section's content. The waveform section gets a full-height column. Other sections
     * get a vertical scroll that centres an inner column, full width for the playlist and a fixed
     * 560dp otherwise, followed by a 24dp gap.
     */
    public static final void sectionContainer(ChannelType channel, Chainable modifier, ComposableLambda content, Composer composer,
            int flags) {
        Function2 setModifier = CacheKeys.SET_MODIFIER;
        Function2 setKeyHash = CacheKeys.SET_KEY_HASH;
        Function2 setLocals = CacheKeys.SET_LOCALS;
        Function2 setPolicy = CacheKeys.SET_POLICY;
        VerticalArrangement top = Arrangements.TOP;
        HorizontalAlignment startAlign = CacheKeys.START;
        composer.startRestartGroup(-1968661449);
        // All three groups are filled from composer checks alone, and no bit of the caller's flags
        // is trusted beyond being ORed in.
        int dirty = flags | (composer.changed(channel.ordinal()) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedInstance(content) ? 256 : 128);
        ScopeUpdateScope handle;
        SectionContent restart;
        restartBlock: {
            if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                ChannelType waveform = ChannelType.WAVEFORM;
                NodeFactoryLambda constructor = Node.CONSTRUCTOR;
                // The waveform branch has its own replace group and returns early after closing
                // the restart group, registering SectionContent variant 1 as its restart.
                if (channel == waveform) {
                    composer.startReplaceGroup(-614694691);
                    Chainable fullHeight = modifier.then(SizeModifiers.FILL_HEIGHT);
                    ColumnPolicy columnPolicy = Columns.policy(top, startAlign, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Chainable materialized = NodeChain.materialize(composer, fullHeight);
                    NodeChecks.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    MathUtils.update(setPolicy, composer, columnPolicy);
                    MathUtils.update(setLocals, composer, locals);
                    Strings.updateKeyHash(keyHash, composer, setKeyHash, composer);
                    MathUtils.update(setModifier, composer, materialized);
                    // The content gets the channel's bits in its first group and the composer's
                    // modifier bits shifted into the second.
                    content.invoke(channel, composer, dirty & 0xe | dirty >> 3 & 0x70);
                    composer.endNode();
                    composer.endReplaceGroup();
                    handle = composer.endRestartGroup();
                    if (handle != null) {
                        restart = new SectionContent((byte) 1);
                        break restartBlock;
                    }
                    return;
                }
                composer.startReplaceGroup(-614619733);
                composer.endReplaceGroup();
                // Scrolling wraps a full-width, full-height modifier, so the outer column fills
                // the section and scrolls its content vertically.
                Chainable scrolling = CharUtil.scroll(SizeModifiers.fillMaxWidth(modifier, 1.0F).then(SizeModifiers.FILL_HEIGHT),
                        CharUtil.scrollState(composer), true);
                ColumnPolicy outerPolicy = Columns.policy(top, CacheKeys.CENTER_HORIZONTALLY, composer, 48);
                int outerHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
                Chainable outerMaterialized = NodeChain.materialize(composer, scrolling);
                NodeChecks.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                MathUtils.update(setPolicy, composer, outerPolicy);
                MathUtils.update(setLocals, composer, outerLocals);
                Strings.updateKeyHash(outerHash, composer, setKeyHash, composer);
                MathUtils.update(setModifier, composer, outerMaterialized);
                ChannelType playlist = ChannelType.PLAYLIST;
                EmptyChainable base = EmptyChainable.INSTANCE;
                // requiredWidth keeps the 560dp column at that width even when the section is
                // narrower.
                Chainable innerModifier = channel == playlist ? SizeModifiers.fillMaxWidth(base, 1.0F)
                        : SizeModifiers.requiredWidth(base, 560.0F);
                ColumnPolicy innerPolicy = Columns.policy(top, startAlign, composer, 0);
                int innerHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                Chainable innerMaterialized = NodeChain.materialize(composer, innerModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                MathUtils.update(setPolicy, composer, innerPolicy);
                MathUtils.update(setLocals, composer, innerLocals);
                Strings.updateKeyHash(innerHash, composer, setKeyHash, composer);
                MathUtils.update(setModifier, composer, innerMaterialized);
                content.invoke(channel, composer, dirty & 0xe | dirty >> 3 & 0x70);
                Spacers.gap(24, 6, composer);
                composer.endNode();
                composer.endNode();
            } else {
                composer.skipToGroupEnd();
            }
            handle = composer.endRestartGroup();
            if (handle == null) {
                return;
            }
            // The scrolling path and the skip path share SectionContent variant 2 as their
            // restart.
            restart = new SectionContent((byte) 2);
        }
        restart.channel = channel;
        restart.modifier = modifier;
        restart.content = content;
        VarHandle.storeStoreFence();
        handle.updateScope(restart);
    }

    /**
     * Lays out the visible sections inside a constraints scope. A saveable SectionStateHolder is
     * kept per call site. When the configuration shows only the waveform at this size, that one
     * section fills the scope. Otherwise a BoxWithConstraints receives LayoutContent to arrange
     * the sections for the available space.
     */
    public static final void sectionsLayout(ConstraintsScope scope, ShownSurfaces config, LayoutSize size, ComposableLambda content,
            Composer composer, int flags) {
        composer.startRestartGroup(-1175184831);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(config) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            // The size class is compared by ordinal.
            dirty |= composer.changed(size.ordinal()) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        ScopeUpdateScope handle;
        LayoutRestart restart;
        restartBlock: {
            if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
                composer.startReplaceGroup(1967007413);
                Object[] noInputs = new Object[0];
                Saver saver = SectionStateHolder.SAVER;
                Object initSlot = composer.rememberedValue();
                if (initSlot == Composer.Companion.getEmpty()) {
                    initSlot = new NodeFactoryLambda((byte) 21);
                    composer.updateRememberedValue(initSlot);
                }
                // The holder is restored through SectionStateHolder.SAVER with no inputs and
                // starts from NodeFactoryLambda variant 21.
                SectionStateHolder holder = (SectionStateHolder) Saveables.rememberWith(noInputs, saver, (Function0) initSlot, composer,
                        384);
                // The current saveable-state registry is written to the holder on every executing
                // pass.
                holder.registry = composer.consume(SaveableStateRegistryKt.getLocalSaveableStateRegistry());
                composer.endReplaceGroup();
                // ShownSurfaces.isWaveformOnly decides the single-section path for this size
                // class.
                if (config.isWaveformOnly(size)) {
                    composer.startReplaceGroup(-1652488765);
                    ChannelType waveform = ChannelType.WAVEFORM;
                    // The waveform section sits in a movable group keyed by its channel, and flags
                    // 6 marks the holder as static for savedSection.
                    composer.startMovableGroup(223788864, waveform);
                    savedSection(holder, content, waveform, ConstraintsScope.modifierOf(scope), composer, 6);
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    handle = composer.endRestartGroup();
                    if (handle != null) {
                        restart = new LayoutRestart((byte) 0);
                        break restartBlock;
                    }
                    return;
                }
                composer.startReplaceGroup(-1652398431);
                composer.endReplaceGroup();
                Chainable fillModifier = SizeModifiers.fillMaxWidth(ConstraintsScope.modifierOf(scope), 1.0F);
                LayoutContent layoutContent = new LayoutContent((byte) 0);
                layoutContent.config = config;
                layoutContent.size = size;
                layoutContent.holder = holder;
                layoutContent.content = content;
                VarHandle.storeStoreFence();
                // LayoutContent receives config, size, holder and content, and runs inside the
                // constraints box as a remembered composable lambda.
                Lazies.boxWithConstraints(fillModifier, null, ComposableLambdas.remember(1456190999, layoutContent, composer),
                        composer, 3072);
            } else {
                composer.skipToGroupEnd();
            }
            handle = composer.endRestartGroup();
            if (handle == null) {
                return;
            }
            restart = new LayoutRestart((byte) 1);
        }
        restart.scope = scope;
        restart.config = config;
        restart.size = size;
        restart.content = content;
        restart.flags = flags;
        VarHandle.storeStoreFence();
        handle.updateScope(restart);
    }

    /**
     * Renders one section through the holder: the content, channel and modifier are bundled in
     * SectionContent and passed to holder.provide under the channel.
     */
    public static final void savedSection(SectionStateHolder holder, ComposableLambda content, ChannelType channel, Chainable modifier,
            Composer composer, int flags) {
        SectionContent sectionContent = new SectionContent((byte) 0);
        sectionContent.channel = channel;
        sectionContent.modifier = modifier;
        sectionContent.content = content;
        VarHandle.storeStoreFence();
        // The channel's flag bits are passed through and 0x30 fills the second group.
        holder.provide(channel, ComposableLambdas.remember(-64248403, sectionContent, composer), composer, flags & 0xe | 0x30);
    }

    /**
     * Places one or two sections side by side. With fewer than two channels the first one fills a
     * centred full-width box. Otherwise the first two are handed to PairContent inside a
     * BoxWithConstraints, and any further items in the list are not drawn.
     */
    public static final void sectionPair(List channels, Chainable modifier, ComposableLambda content, Composer composer, int flags) {
        composer.startRestartGroup(15930248);
        int dirty = flags | (composer.changed(channels) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        ScopeUpdateScope handle;
        PairRestart restart;
        restartBlock: {
            if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                // The single-item branch opens a movable group keyed by the channel, so that
                // section's state stays tied to it.
                if (channels.size() < 2) {
                    composer.startReplaceGroup(2131742648);
                    Chainable fillModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    BoxPolicy policy = Boxes.policy(CacheKeys.CENTER, false);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Chainable materialized = NodeChain.materialize(composer, fillModifier);
                    NodeChecks.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(Node.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    MathUtils.update(CacheKeys.SET_POLICY, composer, policy);
                    MathUtils.update(CacheKeys.SET_LOCALS, composer, locals);
                    Integer boxedHash = keyHash;
                    MathUtils.update(CacheKeys.SET_KEY_HASH, composer, boxedHash);
                    MathUtils.attach(composer);
                    MathUtils.update(CacheKeys.SET_MODIFIER, composer, materialized);
                    composer.startMovableGroup(-2007894677, CollectionUtils.first(channels));
                    // 432 marks the channel and modifier groups as already known for the content
                    // call.
                    content.invoke(CollectionUtils.first(channels), SizeModifiers.FILL_SIZE, composer, 432);
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                    handle = composer.endRestartGroup();
                    if (handle != null) {
                        restart = new PairRestart((byte) 0);
                        break restartBlock;
                    }
                    return;
                }
                composer.startReplaceGroup(2131867578);
                composer.endReplaceGroup();
                // Only indices 0 and 1 are read.
                ChannelType first = (ChannelType) channels.get(0);
                ChannelType second = (ChannelType) channels.get(1);
                Chainable fillModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                PairContent pairContent = new PairContent((byte) 0);
                pairContent.second = second;
                pairContent.first = first;
                pairContent.content = content;
                VarHandle.storeStoreFence();
                Lazies.boxWithConstraints(fillModifier, null, ComposableLambdas.remember(1416497758, pairContent, composer), composer,
                        3072);
            } else {
                composer.skipToGroupEnd();
            }
            handle = composer.endRestartGroup();
            if (handle == null) {
                return;
            }
            restart = new PairRestart((byte) 1);
        }
        restart.channels = channels;
        restart.modifier = modifier;
        restart.content = content;
        VarHandle.storeStoreFence();
        handle.updateScope(restart);
    }

    /**
     * A slider bound to one key of the values map. It shows the stored value, or 0 when missing,
     * and while a drag is in progress it shows the drag value instead. Each change goes through
     * SliderChange, which gets the formatter, state, key and both drag holders. SliderFinish runs
     * when the drag ends. The colour fills the thumb and active track, with 50% alpha versions
     * used while disabled.
     */
    public static final void parameterSlider(int key, Map values, DeckState state, long color, FloatRange range, Function1 formatter,
            boolean enabled, Composer composer, int flags, int defaults) {
        // values must be non-null: getClass() throws NullPointerException before the group starts.
        values.getClass();
        composer.startRestartGroup(-1128500203);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(key) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? composer.changed(values) : composer.changedInstance(values)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= ((flags & 0x200) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(color) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(range) ? 16384 : 8192;
        }
        // Defaults bit 0x20 drops the formatter for a remembered DefaultFormat, and bit 0x40
        // forces enabled to true. Each set bit also fills its flag group so the value is not
        // compared.
        int formatterDefault = defaults & 0x20;
        Function1 currentFormatter;
        if (formatterDefault != 0) {
            dirty |= 0x30000;
            currentFormatter = formatter;
        } else if ((0x30000 & flags) == 0) {
            currentFormatter = formatter;
            dirty |= composer.changedInstance(formatter) ? 131072 : 65536;
        } else {
            currentFormatter = formatter;
        }
        int enabledDefault = defaults & 0x40;
        if (enabledDefault != 0) {
            dirty |= 0x180000;
        } else if ((flags & 0x180000) == 0) {
            dirty |= composer.changed(enabled) ? 1048576 : 524288;
        }
        int none = 0;
        if (composer.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            Object empty = Composer.Companion.getEmpty();
            if (formatterDefault != 0) {
                Object formatSlot = composer.rememberedValue();
                if (formatSlot == empty) {
                    formatSlot = new DefaultFormat((byte) 10);
                    composer.updateRememberedValue(formatSlot);
                }
                currentFormatter = (Function1) formatSlot;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            // dragging and dragValue are shared by SliderChange and SliderFinish, so both
            // callbacks work on the same drag.
            Object draggingSlot = composer.rememberedValue();
            if (draggingSlot == empty) {
                draggingSlot = ExactValue.mutable(Boolean.FALSE);
                composer.updateRememberedValue(draggingSlot);
            }
            MutableValue dragging = (MutableValue) draggingSlot;
            Object dragValueSlot = composer.rememberedValue();
            if (dragValueSlot == empty) {
                dragValueSlot = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(dragValueSlot);
            }
            MutableFloatState dragValue = (MutableFloatState) dragValueSlot;
            Boolean enabledKey = enabled;
            int enabledBits = dirty & 0x380000;
            int enabledChanged = enabledBits == 1048576 ? 1 : 0;
            Object effectSlot = composer.rememberedValue();
            if (enabledChanged != 0 || effectSlot == empty) {
                // ResetEffect is rebuilt when the enabled group reports a change and is launched
                // keyed on enabled, so it restarts when enabled flips, with the dragging holder in
                // hand.
                effectSlot = new ResetEffect(enabled, dragging, null, (byte) 1);
                composer.updateRememberedValue(effectSlot);
            }
            CharUtil.launched((Function2) effectSlot, composer, enabledKey);
            float shown;
            // A drag value shows only while dragging and enabled. A disabled slider always shows
            // the stored value.
            if ((Boolean) dragging.getValue() && enabled) {
                shown = dragValue.getFloatValue();
            } else {
                Float stored = (Float) values.get(key);
                shown = stored != null ? stored.floatValue() : 0.0F;
            }
            SliderStyles styles = SliderStyles.INSTANCE;
            long disabledThumb = ColorValue.withAlpha(0.5F, color);
            long disabledActive = ColorValue.withAlpha(0.5F, color);
            int shifted = dirty >> 9;
            long unspecified = ColorValue.UNSPECIFIED;
            SliderPalette fallback = SliderStyles.defaultColors((ThemeColors) composer.consume(ThemeLocals.COLORS));
            // A colour equal to 16L takes the theme's thumb and active-track colours instead.
            long thumb = color == 16L ? fallback.thumb : color;
            long activeTrack = color != 16L ? color : fallback.activeTrack;
            // compare is fixed by ColorValue.UNSPECIFIED alone. When nonzero, all tick and
            // inactive colours take that constant. When zero, they come from the theme fallback.
            int compare = unspecified < 16L ? -1 : unspecified == 16L ? 0 : 1;
            long activeTick;
            if (compare != 0) {
                activeTick = unspecified;
            } else {
                activeTick = fallback.activeTick;
            }
            long inactiveTrack = compare != 0 ? unspecified : fallback.inactiveTrack;
            long inactiveTick = compare != 0 ? unspecified : fallback.inactiveTick;
            long thumbDisabled = disabledThumb != 16L ? disabledThumb : fallback.disabledThumb;
            long activeTrackDisabled = disabledActive != 16L ? disabledActive : fallback.disabledActiveTrack;
            long activeTickDisabled = compare != 0 ? unspecified : fallback.disabledActiveTick;
            long inactiveTrackDisabled = compare != 0 ? unspecified : fallback.disabledInactiveTrack;
            long inactiveTickDisabled = compare != 0 ? unspecified : fallback.disabledInactiveTick;
            SliderPalette palette = new SliderPalette(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick, thumbDisabled,
                    activeTrackDisabled, activeTickDisabled, inactiveTrackDisabled, inactiveTickDisabled);
            int stateBits = dirty & 0x380;
            // SliderChange is rebuilt when the formatter reports a change (0x70000 equal to
            // 131072), state changed, or the key changed.
            int changeInvalid = ((0x70000 & dirty) == 131072 ? 1 : 0)
                    | (stateBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(state)) ? 0 : 1);
            int keyBits = dirty & 0xe;
            int changeInvalidAll = changeInvalid | (keyBits == 4 ? 1 : 0);
            Object changeSlot = composer.rememberedValue();
            if (changeInvalidAll != 0 || changeSlot == empty) {
                SliderChange change = new SliderChange((byte) 3);
                changeSlot = change;
                change.formatter = currentFormatter;
                change.state = state;
                change.key = key;
                change.dragging = dragging;
                change.dragValue = dragValue;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(changeSlot);
            }
            Function1 onChange = (Function1) changeSlot;
            // SliderFinish captures enabled, so an enabled change rebuilds it along with state and
            // key.
            int finishInvalid = (enabledBits == 1048576 ? 1 : 0)
                    | (stateBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(state)) ? 0 : 1)
                    | (keyBits == 4 ? 1 : none);
            Object finishSlot = composer.rememberedValue();
            if (finishInvalid != 0 || finishSlot == empty) {
                SliderFinish finish = new SliderFinish();
                finishSlot = finish;
                finish.enabled = enabled;
                finish.state = state;
                finish.key = key;
                finish.dragging = dragging;
                finish.dragValue = dragValue;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(finishSlot);
            }
            // shifted & 0x1c00 moves enabled's bits from 0x180000 to the slider's enabled group,
            // and 0xe000 passes the range group through in place.
            Sliders.slider(shown, onChange, null, enabled, range, (Function0) finishSlot, palette, null, composer,
                    shifted & 0x1c00 | 0xe000 & dirty);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            SliderRestart restart = new SliderRestart();
            restart.key = key;
            restart.values = values;
            restart.state = state;
            restart.color = color;
            restart.range = range;
            restart.formatter = currentFormatter;
            restart.enabled = enabled;
            restart.flags = flags;
            restart.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            handle.updateScope(restart);
        }
    }

    /**
     * Picks the content for one section by channel ordinal and passes along only the inputs that
     * content needs. The mixer gets a deck pair, a deck gets its view, title and waveform looked
     * up by channel, and the playlist lambda, waveform section, soundboard and beat-FX controls
     * get the shared maps and state.
     */
    public static final void channelSection(ChannelType channel, Map values, DeckState state, Map deckViews, LinkedHashMap titles,
            Map waveforms, Function0 onTick, ComposableLambda playlist, Composer composer, int flags) {
        // values, deckViews, waveforms and onTick must be non-null; each getClass() throws
        // NullPointerException on null.
        values.getClass();
        deckViews.getClass();
        waveforms.getClass();
        onTick.getClass();
        composer.startRestartGroup(-765357199);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(channel.ordinal()) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? composer.changed(values) : composer.changedInstance(values)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= ((flags & 0x200) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= ((flags & 0x1000) == 0 ? composer.changed(deckViews) : composer.changedInstance(deckViews)) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= ((0x8000 & flags) == 0 ? composer.changed(titles) : composer.changedInstance(titles)) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= ((flags & 0x40000) == 0 ? composer.changed(waveforms) : composer.changedInstance(waveforms)) ? 131072 : 65536;
        }
        if ((0x180000 & flags) == 0) {
            dirty |= composer.changedInstance(onTick) ? 1048576 : 524288;
        }
        if ((0xc00000 & flags) == 0) {
            dirty |= composer.changedInstance(playlist) ? 8388608 : 4194304;
        }
        // Eight parameters: 0x492493 keeps bit 0 plus eight unchanged bits, and 4793490 (0x492492)
        // is all eight unchanged.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // The switch uses ordinals. Ordinals 0 and 7 go to mixerPanel, 1, 2, 5 and 6 to
            // deckPanel, 3 to the playlist lambda, 4 to the waveform section, 8 to the soundboard
            // and 9 to beat FX. Any other ordinal fails through Throwers.noWhenBranch.
            switch (channel.ordinal()) {
                case 0:
                case 7:
                    {
                        composer.startReplaceGroup(1208698993);
                        // Mixer and deck content sit in movable groups keyed by the channel, so
                        // each keeps its own remembered state.
                        composer.startMovableGroup(-1068842982, channel);
                        KeyValue pair;
                        // MIXER_CD pairs decks C and D, and any other channel on this branch pairs
                        // A and B.
                        if (channel == ChannelType.MIXER_CD) {
                            ChannelType left = ChannelType.DECK_C;
                            ChannelType right = ChannelType.DECK_D;
                            pair = new KeyValue(left, right);
                        } else {
                            ChannelType left = ChannelType.DECK_A;
                            ChannelType right = ChannelType.DECK_B;
                            pair = new KeyValue(left, right);
                        }
                        // dirty & 0x1ff0 forwards values, state and deckViews in place, and dirty
                        // >> 6 & 0xe000 moves onTick from 0x380000 to mixerPanel's fifth group.
                        // The decks pair is left for mixerPanel to compare.
                        mixerPanel(pair, values, state, deckViews, onTick, composer, dirty & 0x1ff0 | dirty >> 6 & 0xe000);
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        break;
                    }
                case 1:
                case 2:
                case 5:
                case 6:
                    {
                        composer.startReplaceGroup(1208698993);
                        composer.startMovableGroup(-1068847154, channel);
                        DeckView deck = (DeckView) deckViews.get(channel);
                        String title = (String) titles.get(channel);
                        // dirty & 0x3fe forwards channel, values and state, and 0x40000 makes
                        // deckPanel compare the waveform by identity. The deck view may be null
                        // when the map has no entry.
                        deckPanel(dirty & 0x3fe | 0x40000, deck, composer, state, channel, (WaveformData) waveforms.get(channel), title,
                                values);
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        break;
                    }
                case 3:
                    {
                        composer.startReplaceGroup(-1068839877);
                        // dirty >> 21 & 0xe moves the playlist lambda's bits from 0xc00000 into
                        // its first group.
                        playlist.invoke(composer, dirty >> 21 & 0xe);
                        composer.endReplaceGroup();
                        break;
                    }
                case 4:
                    composer.startReplaceGroup(-1068838676);
                    // dirty >> 3 & 0xfffe shifts every group one parameter lower, since the
                    // channel is not passed on.
                    Objects2.waveformSection(values, state, deckViews, titles, waveforms, null, composer, dirty >> 3 & 0xfffe);
                    composer.endReplaceGroup();
                    break;
                case 8:
                    composer.startReplaceGroup(-1068835919);
                    EffectPanels.soundboard(values, state, composer, dirty >> 3 & 0x7e);
                    composer.endReplaceGroup();
                    break;
                case 9:
                    composer.startReplaceGroup(-1068834099);
                    CommonUtils.BeatFxControls(values, state, composer, dirty >> 3 & 0x7e);
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(-1068851980);
                    composer.endReplaceGroup();
                    Throwers.noWhenBranch();
                    return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            SectionRestart restart = new SectionRestart((byte) 1);
            restart.channel = channel;
            restart.values = values;
            restart.state = state;
            restart.deckViews = deckViews;
            restart.titles = titles;
            restart.waveforms = waveforms;
            restart.onTick = onTick;
            restart.playlist = playlist;
            restart.flags = flags;
            VarHandle.storeStoreFence();
            handle.updateScope(restart);
        }
    }

    /**
     * Shows a horizontally scrolling row of filter chips, one per section. A chip is selected when
     * visible contains its channel, and a tap runs a ToggleAction built from onToggle and that
     * channel.
     */
    public static final void sectionToggles(List visible, Function1 onToggle, Composer composer, int flags) {
        onToggle.getClass();
        composer.startRestartGroup(108162227);
        // Both groups come from composer checks. Two parameters make 0x13 and 18 (0x12) the skip
        // test.
        int dirty = flags | (composer.changed(visible) ? 4 : 2) | (composer.changedInstance(onToggle) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            VerticalArrangement spacing = Arrangements.spacedBy(6.0F);
            Chainable rowModifier = CharUtil.scroll(SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F),
                    CharUtil.scrollState(composer), false);
            Style rowPolicy = Rows.policy(spacing, CacheKeys.TOP, composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Chainable materialized = NodeChain.materialize(composer, rowModifier);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(Node.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            MathUtils.update(CacheKeys.SET_POLICY, composer, rowPolicy);
            MathUtils.update(CacheKeys.SET_LOCALS, composer, locals);
            Integer boxedHash = keyHash;
            MathUtils.update(CacheKeys.SET_KEY_HASH, composer, boxedHash);
            MathUtils.attach(composer);
            MathUtils.update(CacheKeys.SET_MODIFIER, composer, materialized);
            composer.startReplaceGroup(2006236026);
            List enabledSections = (List) composer.consume(DeckScreenUi.LocalEnabledSections);
            enabledSections.getClass();
            ChannelType deckC = ChannelType.DECK_C;
            List order;
            // Without DECK_C among the enabled sections the chips follow mainSections. With it
            // they follow a ten-item order that puts C, MIXER_CD and D after the A/MIXER/B trio.
            if (!enabledSections.contains(deckC)) {
                order = DeckScreenUi.mainSections;
            } else {
                ChannelType[] extendedOrder = new ChannelType[10];
                extendedOrder[0] = ChannelType.DECK_A;
                extendedOrder[1] = ChannelType.MIXER;
                extendedOrder[2] = ChannelType.DECK_B;
                ChannelType mixerCd = ChannelType.MIXER_CD;
                ChannelType deckD = ChannelType.DECK_D;
                ChannelType playlist = ChannelType.PLAYLIST;
                ChannelType waveform = ChannelType.WAVEFORM;
                ChannelType soundboard = ChannelType.SOUNDBOARD;
                ChannelType beatFx = ChannelType.BEAT_FX;
                extendedOrder[3] = deckC;
                extendedOrder[4] = mixerCd;
                extendedOrder[5] = deckD;
                extendedOrder[6] = playlist;
                extendedOrder[7] = waveform;
                extendedOrder[8] = soundboard;
                extendedOrder[9] = beatFx;
                order = NodeChain.listOf(extendedOrder);
            }
            for (ChannelType channel : (List<ChannelType>) order) {
                boolean selected = visible.contains(channel);
                // ToggleAction is rebuilt when onToggle reports a change or the channel for this
                // slot differs from the last pass.
                boolean invalid = (dirty & 0x70) == 32 | composer.changed(channel.ordinal());
                Object slot = composer.rememberedValue();
                if (invalid || slot == Composer.Companion.getEmpty()) {
                    ToggleAction toggleAction = new ToggleAction((byte) 1);
                    slot = toggleAction;
                    toggleAction.onToggle = onToggle;
                    toggleAction.channel = channel;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(slot);
                }
                Function0 onSelect = (Function0) slot;
                // The label lambda is remembered under a fixed key and given the channel through
                // ToggleLabel.
                ToggleLabel labelContent = new ToggleLabel((byte) 25);
                labelContent.channel = channel;
                VarHandle.storeStoreFence();
                ComposableLambda label = ComposableLambdas.remember(911059180, labelContent, composer);
                float chipHeight = ChipStyles.HEIGHT;
                long chipAccent = Palette.accent(channel);
                long chipText = Palette.TEXT_ON;
                // Chips use the section's accent colour when selected and TEXT_ON for text, from
                // ChipStyles.colors.
                Chips.filterChip(selected, onSelect, label, null, false, null,
                        ChipStyles.colors(Palette.LABEL, chipAccent, chipText, composer), null, null, composer, 384);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            TogglesRestart restart = new TogglesRestart((byte) 15);
            restart.visible = visible;
            restart.onToggle = onToggle;
            VarHandle.storeStoreFence();
            handle.updateScope(restart);
        }
    }

    /**
     * A SYNC button lit while sync is on. When the pulse flag is set, a beatPulse overlay fills
     * the button's box, drawn in black while synced and in the button colour otherwise.
     */
    public static final void syncButton(ChannelType channel, Map values, DeckState state, DeckView deck, long color,
            Chainable modifier, Composer composer, int flags) {
        composer.startRestartGroup(1123332773);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(channel.ordinal()) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? composer.changed(values) : composer.changedInstance(values)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= ((flags & 0x200) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedInstance(deck) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(color) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // Key 65 is the sync flag and key 68 the pulse flag, both read against 1.0.
            boolean synced = Objects2.isValue((Float) values.get(LevelMath.key(channel, 65)), 1.0F);
            boolean showPulse = Objects2.isValue((Float) values.get(LevelMath.key(channel, 68)), 1.0F);
            BoxPolicy policy = Boxes.policy(CacheKeys.CENTER, false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Chainable materialized = NodeChain.materialize(composer, modifier);
            NodeChecks.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(Node.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            MathUtils.update(CacheKeys.SET_POLICY, composer, policy);
            MathUtils.update(CacheKeys.SET_LOCALS, composer, locals);
            Integer boxedHash = keyHash;
            MathUtils.update(CacheKeys.SET_KEY_HASH, composer, boxedHash);
            MathUtils.attach(composer);
            MathUtils.update(CacheKeys.SET_MODIFIER, composer, materialized);
            CacheKeys boxScope = CacheKeys.INSTANCE;
            Chainable buttonModifier = SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F);
            // DeckButtonAction variant 3 captures state and channel, so either one changing
            // rebuilds it.
            int invalid = ((dirty & 0x380) != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(state)) ? 0 : 1)
                    | ((dirty & 0xe) == 4 ? 1 : 0);
            Object slot = composer.rememberedValue();
            if (invalid != 0 || slot == Composer.Companion.getEmpty()) {
                DeckButtonAction syncAction = new DeckButtonAction((byte) 3);
                slot = syncAction;
                syncAction.state = state;
                syncAction.channel = channel;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(slot);
            }
            Function1 onSync = (Function1) slot;
            int shifted = dirty >> 9;
            // shifted & 0x70 moves the colour group from 0x6000 into padButton's colour slot.
            // 0xd86 fills label, modifier and height, and defaults 480 selects default outlined,
            // text size, fill and long press.
            padButton("SYNC", color, buttonModifier, 40, synced, false, 0, 0.0F, null, onSync, composer, shifted & 0x70 | 0xd86, 480);
            long pulseColor = color;
            if (showPulse) {
                composer.startReplaceGroup(1981096565);
                // shifted & 0xe moves the deck's bits from 0xc00 into beatPulse's first group.
                beatPulse(deck, synced ? ColorValue.BLACK : pulseColor, boxScope.matchParentSize(), composer, shifted & 0xe);
            } else {
                composer.startReplaceGroup(1284522487);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            SyncRestart restart = new SyncRestart();
            restart.channel = channel;
            restart.values = values;
            restart.state = state;
            restart.deck = deck;
            restart.color = color;
            restart.modifier = modifier;
            restart.flags = flags;
            VarHandle.storeStoreFence();
            handle.updateScope(restart);
        }
    }

    /**
     * Returns true when sections holds at least three distinct deck channels. Otherwise it counts
     * deck channels in extra alone, duplicates included, and returns whether that count reaches
     * three. The two collections are never counted together.
     */
    public static final boolean hasThreeDecks(ArrayList sections, Collection extra) {
        // extra must be non-null; getClass() throws NullPointerException before any counting.
        extra.getClass();
        ArrayList decks = new ArrayList<>();
        int size = sections.size();
        int i = 0;
        while (i < size) {
            Object item = sections.get(i);
            i++;
            if (((ChannelType) item).isDeck()) {
                decks.add(item);
            }
        }
        // Distinct decks only: sections listing DECK_A twice and DECK_B once count as two.
        if (CollectionUtils.toSet(decks).size() < 3) {
            Iterable extraItems;
            Iterable candidates = extraItems = (Iterable) extra;
            int count;
            if (((Collection) extraItems).isEmpty()) {
                count = 0;
            } else {
                count = 0;
                for (ChannelType channel : (Iterable<ChannelType>) candidates) {
                    // The overflow check can only fire after more than Integer.MAX_VALUE decks.
                    if (channel.isDeck() && ++count < 0) {
                        NodeChain.throwCountOverflow();
                        throw null;
                    }
                }
            }
            if (count < 3) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the visible section list: every channel resolveSurfaces gives for this size, in that
     * order, followed by any DECK_C, DECK_D or MIXER_CD from computeSurfaces. Entries already in
     * the first list are not removed from the added part.
     */
    public static final ArrayList visibleSections(ShownSurfaces config, LayoutSize size) {
        List primary = NodeChain.toList(channels(config.resolveSurfaces(size)));
        Iterable extra = channels(config.computeSurfaces(size));
        ArrayList added = new ArrayList<>();
        for (Object item : extra) {
            Object current;
            Object kept = current = item;
            ChannelType channel = (ChannelType) current;
            if (channel != ChannelType.DECK_C && channel != ChannelType.DECK_D && channel != ChannelType.MIXER_CD) {
                continue;
            }
            added.add(kept);
        }
        return CollectionUtils.plus(primary, added);
    }

    /** The same sections as ChannelType, which the panels take (the same constants as Deck). */
    private static List channels(List decks) {
        // Converts each Deck to the ChannelType at the same ordinal. A Deck ordinal beyond
        // ChannelType's range throws ArrayIndexOutOfBoundsException.
        ArrayList channels = new ArrayList<>();
        for (Object deck : decks) {
            channels.add(ChannelType.values()[((Deck) deck).ordinal()]);
        }
        return channels;
    }

    /**
     * Classifies the screen from the configuration local. Width of at least 700dp and height of at
     * least 500dp give TWO, or THREE when the shorter side is also at least 800dp, and anything
     * else gives ONE. 900×600 gives TWO, 1280×800 gives THREE, and 650×900 gives ONE.
     */
    public static final LayoutSize layoutSize(Composer composer) {
        Configuration configuration = (Configuration) composer.consume(Locals.CONFIGURATION);
        int screenWidthDp = configuration.screenWidthDp;
        if (screenWidthDp >= 700) {
            int screenHeightDp = configuration.screenHeightDp;
            if (screenHeightDp >= 500) {
                if (Math.min(screenWidthDp, screenHeightDp) >= 800) {
                    return LayoutSize.THREE;
                }
                return LayoutSize.TWO;
            }
        }
        return LayoutSize.ONE;
    }

    /**
     * Returns DECK_A and DECK_B as defaults only when sections lacks one of them, has no MIXER_CD,
     * and neither DECK_C nor DECK_D appears in sections or extra. Every other case returns an
     * empty list.
     */
    public static final List defaultDecksFor(ArrayList sections, Collection extra) {
        extra.getClass();
        // Sections holding both A and B, or holding MIXER_CD, skip straight to the empty result.
        if ((!sections.contains(ChannelType.DECK_A) || !sections.contains(ChannelType.DECK_B))
                && !sections.contains(ChannelType.MIXER_CD)) {
            List extraDecks = NodeChain.listOf(new ChannelType[]{ChannelType.DECK_C, ChannelType.DECK_D});
            if (!extraDecks.isEmpty()) {
                for (ChannelType channel : (List<ChannelType>) extraDecks) {
                    // The first of DECK_C or DECK_D found in either collection ends the search
                    // with an empty list.
                    if (!sections.contains(channel) && !extra.contains(channel)) {
                        continue;
                    }
                    ChannelType.Companion.getClass();
                    return Lists.empty();
                }
            }
            return deckSections;
        }
        ChannelType.Companion.getClass();
        return Lists.empty();
    }

    // The surfaces a guest picks from, in the order their chips show, and the order two shown
    // decks are laid out in.
    public static final List defaultOrder = List.of(Deck.DECK_A, Deck.MIXER, Deck.DECK_B, Deck.WAVEFORM);
    /**
     * Seven surfaces: the defaultOrder set plus DECK_C, MIXER_CD and DECK_D, with WAVEFORM last.
     */
    public static final List fxSections = List.of(Deck.DECK_A, Deck.MIXER, Deck.DECK_B, Deck.DECK_C, Deck.MIXER_CD, Deck.DECK_D,
            Deck.WAVEFORM);

    /** The guest's surface chips, one per surface it can show, lit when shown; a tap calls onPick with it. */
    public static final void drawSoundboardList(List shown, Function1 onPick, Composer composer, int flags) {
        // A full-width row with 6dp gaps and centred children, emitted through Node.layout with a
        // lambda that adds the chips.
        Node.layout(composer, Rows.policy(Arrangements.spacedBy(6.0F), CacheKeys.CENTER_VERTICALLY, composer, 0),
                SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F), () -> {
                    // One text chip per entry of defaultOrder, and entries in shown but not in
                    // defaultOrder get no chip.
                    for (Object deck : defaultOrder) {
                        ModifierElement border = new ModifierElement(11, 1.0F);
                        border.b = 8.0F;
                        // The border colour is Palette.accent for shown surfaces and
                        // Palette.deckOff for the rest, and the text colour switches the same way
                        // between textPrimary and textMuted.
                        border.color = shown.contains(deck) ? Palette.accent : Palette.deckOff;
                        ModifierElement click = new ModifierElement(8, 0.0F);
                        // Each chip's click element gets its own lambda capturing that chip's
                        // Deck, which it passes to onPick.
                        Function0<Unit> pick = () -> {
                            onPick.invoke(deck);
                            return Unit.INSTANCE;
                        };
                        click.action = pick;
                        TextViews.text(((Deck) deck).label, SizeModifiers.padding(border.then(click), 10.0F, 4.0F),
                                shown.contains(deck) ? Palette.textPrimary : Palette.textMuted, TextUnits.sp(13), null, null, 0L, null, 0L, 0,
                                false, 1, 1, null, composer, 0, 0, 0);
                    }
                });
    }
}
