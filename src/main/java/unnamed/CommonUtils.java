/*
 * Static helpers for several unrelated jobs: shared sentinel and colour constants, camera
 * characteristic queries, layout node and bounds lookups, font style synthesis, accessibility
 * paging actions, Bundle conversion, index checks, a lock-free segment list walk, encoder profile
 * copying, a measurement cache and 4x4 matrix inversion. The composable builders (BeatFxControls,
 * DeckFxButton, Controls, ButtonRow) each follow one call order. Each opens a restart group, folds
 * the caller's change flags into dirty bits, then either emits its nodes or skips to the group
 * end. It then closes the group and registers a restart object holding the same arguments. Two
 * pieces of static state are shared between calls: CachedMeasure.lastCached, written by
 * obtainCachedMeasure, and the mutable sharedLookupCache.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlinx.coroutines.internal.Segment;
import kotlin.coroutines.Continuation;

import android.graphics.Point;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.media.EncoderProfiles;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.Display;
import android.view.RoundedCorner;

import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationVector1D;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sun.misc.Unsafe;

/**
 * Abstract only because of align, which subclasses must supply; every other member is static or
 * has a body, so the helpers are called without an instance.
 */
public abstract class CommonUtils {
    /**
     * Zero-length array shared so callers needing an empty Continuation array do not allocate one
     * each time.
     */
    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
    /**
     * Sentinel objects are compared by identity, so each token must stay a single shared instance;
     * the string is only its label.
     */
    public static final Sentinel resumeToken = new Sentinel("RESUME_TOKEN", (byte) 2);
    /**
     * findSegment returns this exact object when a segment's next link holds it, so callers test
     * the result against closedToken by reference.
     */
    public static final Sentinel closedToken = new Sentinel("CLOSED", (byte) 2);
    /**
     * One shared false wrapper, so code holding a BoolValue need not allocate a new one for false.
     */
    public static final BoolValue falseValue = new BoolValue(false);
    /**
     * Each WhitePoint is built from a pair of chromaticity coordinates, x first and y second.
     */
    public static final WhitePoint whitePointC = new WhitePoint(0.31006f, 0.31616f);

    /**
     * Shares the two-coordinate form of the white points above, for the illuminant this name
     * gives.
     */
    public static final WhitePoint D50 = new WhitePoint(0.34567f, 0.35850f);
    public static final WhitePoint D60 = new WhitePoint(0.32168f, 0.33767f);
    public static final WhitePoint whitePointD65 = new WhitePoint(0.31271f, 0.32902f);

    /**
     * XYZ triple with Y fixed at 1.0, so X and Z are relative to a luminance of one.
     */
    public static final float[] d50WhiteXyz = {0.964212f, 1.0f, 0.825188f};

    /**
     * Subclasses compute an aligned position from these five inputs; no shared implementation
     * exists here.
     */
    public abstract int align(int maxExpression, int nextExpression, LayoutDirection expression, SizeConstraintNode direction, int nextDelta);

    /**
     * Default returns null, which callers must treat as having no position from this base
     * implementation.
     */
    public Integer positionOf(SizeConstraintNode layout) {
        return null;
    }

    /**
     * TransformHolder with all three Method slots null, a shared marker for the case where no
     * methods apply.
     */
    public static final TransformHolder NO_METHODS = new TransformHolder((Method) null, (Method) null, (Method) null);
    /**
     * Mutable and static, so every caller sees the same holder; it starts as null.
     */
    public static TransformHolder sharedLookupCache;
    /**
     * Shared empty stack trace, reused wherever an empty trace is needed instead of a new array.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    /**
     * State sentinels for a registration lifecycle; like the tokens above they are matched by
     * reference, not by label.
     */
    public static final Sentinel registeredState = new Sentinel("STATE_REG", (byte) 2);
    public static final Sentinel completedState = new Sentinel("STATE_COMPLETED", (byte) 2);
    public static final Sentinel cancelledState = new Sentinel("STATE_CANCELLED", (byte) 2);
    public static final Sentinel noResult = new Sentinel("NO_RESULT", (byte) 2);
    /**
     * Further identity-compared marker; two Sentinel objects with equal labels would still be
     * treated as different.
     */
    public static final Sentinel paramClauseToken = new Sentinel("PARAM_CLAUSE_0", (byte) 2);
    /**
     * Shared ControlActionParser instance, variant 22, used as a fixed key object.
     */
    public static final ControlActionParser sentinelKey = new ControlActionParser((byte) 22);
    /**
     * Plain monitor object for synchronized blocks that need one shared lock.
     */
    public static final Object lock = new Object();

    /**
     * Reads FLASH_INFO_AVAILABLE and reduces every outcome to a boolean. A present value is
     * returned as is. A missing key logs a warning and yields false. A BufferUnderflowException
     * yields false, with a debug log when the device quirk is registered and an error log
     * otherwise.
     */
    public static boolean isFlashAvailable(CameraInfoHolder cameraInfo) {
        Boolean isFlashAvailable;
        try {
            // The wrapper held by the camera info is the source of all characteristic reads below.
            CameraCharacteristicsWrapper characteristics = cameraInfo.characteristics;
            CameraCharacteristics.Key<Boolean> key = CameraCharacteristics.FLASH_INFO_AVAILABLE;
            // The cast assumes the wrapper implements CharacteristicReader; otherwise this throws
            // ClassCastException, which the catch below does not handle.
            isFlashAvailable = (Boolean) ((CharacteristicReader) characteristics).get(key);
        } catch (BufferUnderflowException e) {
            // A registered quirk marks the exception as expected on this device, so it is logged
            // only at debug level (3) instead of as an error.
            if (ServiceRegistry.getInstance().getQuirk(FlashAvailabilityBufferUnderflowQuirk.class) != null) {
                // The device details are only read and formatted when debug logging is on for this
                // tag.
                if (FlowOps.isLoggable("CXCP", 3)) {
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    int version = Build.VERSION.SDK_INT;
                    Log.d("CXCP", "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: " + manufacturer + ", Model: " + model + ", API Level: " + version + "].");
                }
            } else if (FlowOps.isLoggable("CXCP", 6)) {
                // Error level (6): an unexpected underflow is reported with device manufacturer,
                // model and API level and the exception itself.
                String manufacturer2 = Build.MANUFACTURER;
                String model2 = Build.MODEL;
                int version2 = Build.VERSION.SDK_INT;
                Log.e("CXCP", "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: " + manufacturer2 + ", Model: " + model2 + ", API Level: " + version2 + "]. Flash is not available.", e);
            }
            // Either branch ends here, so an underflow always reports flash as unavailable rather
            // than rethrowing.
            isFlashAvailable = Boolean.FALSE;
        }
        // Null only arises when the reader returned no value; the catch path has already set
        // FALSE, so no warning is logged for it.
        if (isFlashAvailable == null && FlowOps.isLoggable("CXCP", 5)) {
            Log.w("CXCP", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.");
        }
        // A null value maps to false, so the method never throws for a missing key.
        return isFlashAvailable != null ? isFlashAvailable.booleanValue() : false;
    }

    /**
     * Searches the modifier chain after the owner's node for the first node whose kindSet shares a
     * bit with mask i. It gives up with null on reaching a node whose kindSet has bit 2 set. For
     * example, with i = 4 and following nodes of kindSet 1 then 4, the second node is returned. If
     * a node with bit 2 comes first, the result is null even when a later node matches.
     */
    public static final ObservableNode findModifierNode(NodeOwner nodeOwner, int i) {
        // The owner is cast to ObservableNode and the search begins at the node after its own
        // node, so the owner's node itself is never returned.
        ObservableNode header = ((ObservableNode) nodeOwner).node.next;
        // aggregateChildKindSet lets the walk be skipped entirely when no following node can have
        // a kind in the mask.
        if (header != null && (header.aggregateChildKindSet & i) != 0) {
            // The loop also ends with null if the chain runs out without a match or a stop node.
            for (ObservableNode observableNode = header; observableNode != null; observableNode = observableNode.next) {
                int kindFlags = observableNode.kindSet;
                // Stop at the first node that marks the end of this chain section
                if ((kindFlags & 2) != 0) {
                    return null;
                }
                // Any overlap with the mask counts, so a mask with several bits returns the first
                // node having any of them.
                if ((kindFlags & i) != 0) {
                    return observableNode;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Only BoxedResult is unwrapped, through ValueUtils.unwrap on its value; every other object,
     * including null, is returned unchanged.
     */
    public static final Object unwrapBoxed(Object obj) {
        // instanceof is false for null, so a null argument falls through and is returned as null.
        if (obj instanceof BoxedResult) {
            return ValueUtils.unwrap(((BoxedResult) obj).value);
        }
        return obj;
    }

    /** The name the font fetch (StateContinuation 14) calls applyTypefaceStyle by. */
    public static Object synthesize(int synthesis, Object obj, FontEntry font, FontWeights weight, int style) {
        return applyTypefaceStyle(synthesis, obj, font, weight, style);
    }

    /**
     * Adds fake bold or italic to a Typeface when the loaded font lacks what was asked for. Bit 1
     * of synthesis allows weight synthesis and bit 2 allows style synthesis. Anything that is not
     * a Typeface, such as a failed or pending load result, passes through unchanged.
     */
    public static final Object applyTypefaceStyle(int synthesis, Object obj, FontEntry fontSpec, FontWeights fontWeight, int style) {
        // Non-Typeface values are returned as they came, so callers may pass any load result here.
        if (!(obj instanceof Typeface)) {
            return obj;
        }
        boolean italic = false;
        boolean synthesizeWeight;
        // Weight is only synthesized when bit 1 is set and the requested weight differs from the
        // font's own weight.
        if ((synthesis & 1) != 0 && !Objects2.equalsValue(fontSpec.weight, fontWeight)) {
            FontWeights referenceWeight = FontWeights.SEMI_BOLD;
            // Both conditions are needed: the request must be at or above SEMI_BOLD and the font
            // itself below it. A request for BOLD on a font already at SEMI_BOLD therefore
            // synthesizes nothing.
            if (fontWeight.compareTo(referenceWeight) >= 0 && Objects2.compareValue(fontSpec.weight.value, referenceWeight.value) < 0) {
                synthesizeWeight = true;
            } else {
                synthesizeWeight = false;
            }
        } else {
            synthesizeWeight = false;
        }
        boolean synthesizeStyle;
        // Bit 2 alone does not force italic; any nonzero style value turns style synthesis on
        // here.
        if ((synthesis & 2) != 0) {
            synthesizeStyle = style != 0;
        } else {
            synthesizeStyle = false;
        }
        // Returning the original object when nothing is synthesized avoids creating a new
        // Typeface.
        if (!synthesizeStyle && !synthesizeWeight) {
            return obj;
        }
        // Without weight synthesis the font's own weight is kept, so a style-only change does not
        // alter the weight.
        int weight = synthesizeWeight ? fontWeight.value : fontSpec.weight.value;
        // Only style 1 yields italic; a nonzero style of 2 turns synthesis on yet leaves italic
        // false, so the call below rebuilds the face with italic off.
        if (synthesizeStyle && style == 1) {
            italic = true;
        }
        // The three-argument Typeface.create taking a weight needs API 28.
        return Typeface.create((Typeface) obj, weight, italic);
    }

    /**
     * Builds an AnimationState holding the float 0. Its one-dimensional vector is f, or 0 when bit
     * 2 of i is set, so i acts as a mask choosing the default for f.
     */
    public static AnimationState createDefaultSpec(float f, int i) {
        float f2;
        // For example, i = 2 with f = 5 gives a vector of 0, while i = 0 keeps 5.
        if ((i & 2) != 0) {
            f2 = 0.0f;
        } else {
            f2 = f;
        }
        // Both time fields are Long.MIN_VALUE, which Compose uses as the unspecified time, and the
        // final false marks the state as not running.
        return new AnimationState(Easings.DEFAULT_EASING, Float.valueOf(0.0f), new AnimationVector1D(f2), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Composable panel for the BEAT_FX deck, reading its current settings from map and reporting
     * taps through onChange. It builds a column with a header, then a row of beat-length buttons,
     * then a row of deck toggles with HOLD and TOGGLE buttons. Below those comes a grid of effect
     * buttons, three per row. Each click object is remembered in composition and rebuilt only when
     * onChange or its own inputs change.
     */
    public static final void BeatFxControls(Map map, DeckState onChange, androidx.compose.runtime.Composer composer, int flags) {
        NodeSetter modifierKey = CacheKeys.modifierKey;
        NodeSetter hashKey = CacheKeys.hashKey;
        NodeSetter localMapKey = CacheKeys.localMapKey;
        NodeSetter measurePolicyKey = CacheKeys.measurePolicyKey;
        VerticalAlign centerVertically = CacheKeys.centerVertically;
        // The group key must stay fixed so the composer can match this call's slots across
        // recompositions.
        composer.startRestartGroup(-1696178337);
        int dirty;
        // When bits 6 of flags are clear the caller gave no change state for map, so it is
        // compared here. A change sets 4 and no change sets 2. Bit 8 selects comparison by
        // instance instead of equals.
        if ((flags & 6) == 0) {
            dirty = flags | (((flags & 8) == 0 ? composer.changed(map) : composer.changedInstance(map)) ? 4 : 2);
        } else {
            dirty = flags;
        }
        // The same scheme for onChange, one slot higher: 32 for changed, 16 for unchanged, with
        // bit 0x40 choosing instance comparison.
        int dirty2 = (flags & 0x30) == 0 ? dirty | (((flags & 0x40) == 0 ? composer.changed(onChange) : composer.changedInstance(onChange)) ? 32 : 16) : dirty;
        // Mask 0x13 covers map-unchanged (2), onChange-unchanged (16) and the force bit (1). The
        // body is skipped only when the result is exactly 18, meaning both arguments unchanged and
        // no forced run.
        if (composer.shouldExecute((dirty2 & 0x13) != 18, dirty2 & 1)) {
            List palette = DeckColors.palette;
            Deck deck = Deck.BEAT_FX;
            long deckColor = DeckColors.colorFor(deck);
            // Level key 17 holds the selected beat index as a float. A missing value defaults to
            // 2, and the cast truncates, so 3.7 selects index 3.
            Float beatValue = (Float) map.get(getBeatFxIndex(17));
            int selectedBeat = (int) (beatValue != null ? beatValue.floatValue() : 2.0F);
            // TOGGLE mode is active when key 18 equals 0; holdMode is simply its negation, so
            // exactly one of the two mode buttons is shown selected.
            boolean toggleMode = Objects2.floatEquals((Float) map.get(getBeatFxIndex(18)), 0.0F);
            boolean holdMode = !toggleMode;
            Float effectValue = (Float) map.get(getBeatFxIndex(16));
            // Key 16 holds the selected effect. Since buttons compare it with index + 1, the
            // default 0 leaves no effect selected.
            int selectedEffect = (int) (effectValue != null ? effectValue.floatValue() : 0.0F);
            // Every emitted layout node follows the same steps: measure policy, composite key
            // hash, current locals and materialized modifier. It then starts a reusable node,
            // creates or reuses it, and sets those four values.
            ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(LayoutDsl.top, CacheKeys.startAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            EmptyChainable modifier = EmptyChainable.INSTANCE;
            Chainable materialized = ModifierOps.materialize(composer, modifier);
            // createNode is only called while inserting for the first time; on recomposition the
            // existing node is reused, and the setters below update only what changed.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactoryLambda factory = Node.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setters are applied in this order for every node here: policy, locals, key hash,
            // then modifier.
            NodeUpdater.set(measurePolicyKey, composer, columnPolicy);
            NodeUpdater.set(localMapKey, composer, locals);
            Strings.applyHash(hashCode, composer, hashKey, composer);
            NodeUpdater.set(modifierKey, composer, materialized);
            // Vertical gaps of 8 and 12 and the deck header come before the beat row.
            Spacers.verticalSpace(8, 6, composer);
            Spacers.deckHeader(deck, composer, 6);
            Spacers.verticalSpace(12, 6, composer);

            // Row of beat length buttons
            SpacedArrangement beatSpacing = LayoutDsl.spacedBy(4.0F);
            // The beat row fills the width and spaces its buttons 4 apart, centred vertically.
            Chainable beatRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            RowPolicy beatRowPolicy = RowPolicies.measurePolicy(beatSpacing, centerVertically, composer, 6);
            int beatRowHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap beatRowLocals = composer.getCurrentCompositionLocalMap();
            Chainable beatRowMaterialized = ModifierOps.materialize(composer, beatRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicyKey, composer, beatRowPolicy);
            NodeUpdater.set(localMapKey, composer, beatRowLocals);
            Strings.applyHash(beatRowHash, composer, hashKey, composer);
            NodeUpdater.set(modifierKey, composer, beatRowMaterialized);
            // A replaceable group wraps the loop, because the number of buttons inside can change
            // and the composer must keep the group boundary stable.
            composer.startReplaceableGroup(-1085439292);
            // Only the length of beatLengths fixes how many beat buttons are shown; the loop index
            // is also the value sent back on click.
            int beatCount = BeatFxCatalog.beatLengths.length;
            int beatIndex = 0;
            Object empty;
            while (true) {
                // The empty marker is fetched before the exit test so it is still set after the
                // loop, where the deck row and effect grid reuse it.
                empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                if (beatIndex >= beatCount) {
                    break;
                }
                float[] beatLengths = BeatFxCatalog.beatLengths;
                // Clamping keeps the read inside the array, though the loop bound already keeps
                // beatIndex in range.
                float beatLength = beatLengths[NodeUpdater.clamp(beatIndex, 0, beatLengths.length - 1)];
                // Lengths of one or more show as whole numbers, so 4.0 becomes "4". Shorter
                // lengths show as a fraction, so 0.25 becomes "1/" followed by round(1 / 0.25) =
                // 4, giving "1/4".
                String label = beatLength >= 1.0F ? String.valueOf((int) beatLength) : GeneralUtils.concatStringInt("1/", Math.round(1.0F / beatLength));
                WeightModifier weight = new WeightModifier(1.0F, true);
                boolean selected = beatIndex == selectedBeat;
                // The click is stale when onChange changed (its dirty slot is 32, or an instance
                // comparison reports a change) or when this button's index differs from last time.
                boolean invalid = ((dirty2 & 0x70) == 32 || (dirty2 & 0x40) != 0 && composer.changedInstance(onChange)) | composer.changed(beatIndex);
                Object remembered = composer.rememberedValue();
                // The empty marker means this slot has no remembered value yet, as on first
                // composition.
                if (invalid || remembered == empty) {
                    IndexClick click = new IndexClick((byte) 0);
                    remembered = click;
                    click.handler = onChange;
                    click.index = beatIndex;
                    // The fence keeps the stores to handler and index ordered before the object is
                    // published by updateRememberedValue.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                // Every beat button shares deck colour and weight 1, so they split the row width
                // equally; only the matching index is shown selected.
                Buttons.pillButton(label, deckColor, weight, 40, selected, false, 12, 0.0F, null, (ClickAction) remembered, composer, 1575936, 416);
                beatIndex++;
            }
            // The group and the row node must close in this order, reverse of opening, before the
            // next row begins.
            composer.endReplaceableGroup();
            composer.endNode();
            Spacers.verticalSpace(8, 6, composer);

            // Row of deck toggles followed by the HOLD / TOGGLE mode buttons
            SpacedArrangement deckSpacing = LayoutDsl.spacedBy(6.0F);
            Chainable deckRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            RowPolicy deckRowPolicy = RowPolicies.measurePolicy(deckSpacing, centerVertically, composer, 6);
            int deckRowHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap deckRowLocals = composer.getCurrentCompositionLocalMap();
            Chainable deckRowMaterialized = ModifierOps.materialize(composer, deckRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicyKey, composer, deckRowPolicy);
            NodeUpdater.set(localMapKey, composer, deckRowLocals);
            Strings.applyHash(deckRowHash, composer, hashKey, composer);
            NodeUpdater.set(modifierKey, composer, deckRowMaterialized);
            // A second replaceable group, since the list of decks comes from a composition local
            // and can change length.
            composer.startReplaceableGroup(2046186805);
            // The deck list is read from the composition local at this point in the tree, so which
            // decks appear depends on the nearest provider.
            for (Deck target : (List<Deck>) composer.consume(Buttons.localDecks)) {
                // A deck counts as enabled unless its enabled key reads exactly 0.
                boolean enabled = !Objects2.floatEquals((Float) map.get(ChannelKeys.enabledKeyFor(target)), 0.0F);
                String label = target.label();
                long targetColor = DeckColors.colorFor(target);
                Chainable buttonModifier = SizeModifiers.width(modifier, 44.0F);
                // Deck clicks also capture the current enabled state, so the remembered object is
                // rebuilt when that flips, as well as when onChange or the deck changes.
                boolean invalid = ((dirty2 & 0x70) == 32 || (dirty2 & 0x40) != 0 && composer.changedInstance(onChange)) | composer.changed(target.ordinal()) | composer.changed(enabled);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    DeckToggleClick click = new DeckToggleClick((byte) 0);
                    remembered = click;
                    click.handler = onChange;
                    click.deck = target;
                    click.enabled = enabled;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                Buttons.pillButton(label, targetColor, buttonModifier, 40, enabled, false, 14, 0.0F, null, (ClickAction) remembered, composer, 1576320, 416);
            }
            composer.endReplaceableGroup();
            // A weighted spacer takes the free width, pushing the HOLD and TOGGLE buttons to the
            // row's end.
            SpacerLayout.spacer(composer, new WeightModifier(1.0F, true));
            Chainable holdModifier = SizeModifiers.width(modifier, 76.0F);
            // The onChange slot of the dirty bits is kept once, since the mode buttons and effect
            // grid test it again.
            int handlerDirty = dirty2 & 0x70;
            // The mode clicks depend only on onChange, so they are rebuilt only when it changed.
            int holdInvalid = handlerDirty != 32 && ((dirty2 & 0x40) == 0 || !composer.changedInstance(onChange)) ? 0 : 1;
            Object holdClick = composer.rememberedValue();
            // Each rememberedValue call advances to the next slot, so the HOLD and TOGGLE clicks
            // occupy two separate slots in this fixed order.
            if (holdInvalid != 0 || holdClick == empty) {
                ModeClick click = new ModeClick((byte) 0);
                holdClick = click;
                click.handler = onChange;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(holdClick);
            }
            // ModeClick variant 0 backs HOLD and variant 1 backs TOGGLE; the selected flags come
            // from the key 18 test above.
            Buttons.pillButton("HOLD", deckColor, holdModifier, 40, holdMode, false, 13, 0.0F, null, (ClickAction) holdClick, composer, 1576326, 416);
            Chainable toggleModifier = SizeModifiers.width(modifier, 76.0F);
            int toggleInvalid = handlerDirty != 32 && ((dirty2 & 0x40) == 0 || !composer.changedInstance(onChange)) ? 0 : 1;
            Object toggleClick = composer.rememberedValue();
            if (toggleInvalid != 0 || toggleClick == empty) {
                ModeClick click = new ModeClick((byte) 1);
                toggleClick = click;
                click.handler = onChange;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(toggleClick);
            }
            // Both mode buttons have a fixed width of 76, unlike the weighted beat buttons.
            Buttons.pillButton("TOGGLE", deckColor, toggleModifier, 40, toggleMode, false, 13, 0.0F, null, (ClickAction) toggleClick, composer, 1576326, 416);
            composer.endNode();
            Spacers.verticalSpace(12, 6, composer);

            // Effect grid, three effects per row
            composer.startReplaceableGroup(-1539936385);
            // The effect indices are split into lists of three, so 7 effects give rows of 3, 3 and
            // 1.
            ArrayList rows = CollectionOps.chunked(ModifierOps.indices(BeatFxCatalog.effectNames), 3);
            int rowCount = rows.size();
            int rowIndex = 0;
            while (rowIndex < rowCount) {
                Object rowItem = rows.get(rowIndex);
                rowIndex++;
                List rowEffects = (List) rowItem;
                SpacedArrangement effectSpacing = LayoutDsl.spacedBy(8.0F);
                Chainable effectRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                RowPolicy effectRowPolicy = RowPolicies.measurePolicy(effectSpacing, centerVertically, composer, 6);
                int effectRowHash = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap effectRowLocals = composer.getCurrentCompositionLocalMap();
                Chainable effectRowMaterialized = ModifierOps.materialize(composer, effectRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(measurePolicyKey, composer, effectRowPolicy);
                NodeUpdater.set(localMapKey, composer, effectRowLocals);
                Strings.applyHash(effectRowHash, composer, hashKey, composer);
                NodeUpdater.set(modifierKey, composer, effectRowMaterialized);
                composer.startReplaceableGroup(-548103131);
                for (Number number : (List<Number>) rowEffects) {
                    int effectIndex = number.intValue();
                    String name = (String) BeatFxCatalog.effectNames.get(effectIndex);
                    Chainable cellModifier = RowWeights.weight(1.0F);
                    // Effect selection is stored one higher than the list index, so index 0 lights
                    // up only when the key holds 1.
                    boolean selected = selectedEffect == effectIndex + 1;
                    boolean invalid = (handlerDirty == 32 || (dirty2 & 0x40) != 0 && composer.changedInstance(onChange)) | composer.changed(effectIndex);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        IndexClick click = new IndexClick((byte) 1);
                        remembered = click;
                        click.handler = onChange;
                        click.index = effectIndex;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    Buttons.pillButton(name, deckColor, cellModifier, 80, selected, false, 15, 0.0F, null, (ClickAction) remembered, composer, 1575936, 416);
                }
                composer.endReplaceableGroup();
                // Pad incomplete rows so the cells keep the same width
                composer.startReplaceableGroup(-548092003);
                // Short rows get weighted spacers for the missing cells. With 7 effects the last
                // row has 1 button and 2 spacers, so its button keeps a third of the width.
                int padding = 3 - rowEffects.size();
                for (int cell = 0; cell < padding; cell++) {
                    SpacerLayout.spacer(composer, RowWeights.weight(1.0F));
                }
                composer.endReplaceableGroup();
                composer.endNode();
                Spacers.verticalSpace(8, 6, composer);
            }
            // Closes the grid's replaceable group and then the outer column node opened at the
            // top.
            composer.endReplaceableGroup();
            composer.endNode();
        } else {
            // When skipped, all of this composable's nodes and remembered values stay as they
            // were.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this composable can be recomposed alone; the restart object then
        // holds the arguments needed to call it again.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart keeps the original flags, not the computed dirty bits, so a rerun
            // recomputes changes from scratch.
            BeatFxControlsRestart restart = new BeatFxControlsRestart((byte) 0);
            restart.values = map;
            restart.handler = onChange;
            restart.changed = flags;
            VarHandle.storeStoreFence();
            scopeUpdateScope.updateScope(restart);
        }
    }

    /**
     * Returns the map key for BEAT_FX parameter i. BeatFxControls uses 16 for the effect, 17 for
     * the beat length and 18 for the mode.
     */
    public static final int getBeatFxIndex(int i) {
        float[] keys = ChannelKeys.keys;
        // The lookup depends only on the deck and i, so equal i always gives the same key.
        return ChannelKeys.levelKeyFor(Deck.BEAT_FX, i);
    }

    /**
     * Small composable FX button for one deck. Its border shows whether the deck is enabled, and
     * its fill whether it is engaged: enabled while the BEAT_FX effect level is above zero. A
     * remembered pointer handler reads the latest enabled state and onChange through state
     * holders, so it need not be rebuilt on every change.
     */
    public static final void DeckFxButton(Deck deck, Map map, DeckState onChange, Chainable modifier, androidx.compose.runtime.Composer composer, int flags) {
        // Group key fixed for slot matching, like the other composables here.
        composer.startRestartGroup(1012311318);
        int dirty;
        // Four change slots follow: deck in bits 6 (4 or 2), map in 0x30 (32 or 16), onChange in
        // 0x180 (256 or 128) and modifier in 0xc00 (2048 or 1024).
        if ((flags & 6) == 0) {
            dirty = (composer.changed(deck.ordinal()) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // Bit 0x40 switches map to instance comparison, as with onChange and 0x200 below.
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? composer.changed(map) : composer.changedInstance(map)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= ((flags & 0x200) == 0 ? composer.changed(onChange) : composer.changedInstance(onChange)) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // Mask 0x493 covers the four unchanged bits and the force bit. Only 1170 (2 + 16 + 128 +
        // 1024) skips, meaning all four arguments are unchanged and the run is not forced.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            long color = DeckColors.colorFor(deck);
            // Off means the deck's enabled key reads exactly 0; any other value leaves the button
            // on.
            boolean off = Objects2.floatEquals((Float) map.get(ChannelKeys.enabledKeyFor(deck)), 0.0F);
            boolean on = !off;
            int engaged;
            // Engaged needs the deck on and the BEAT_FX effect key above 0. An off deck is never
            // engaged, and a missing effect value counts as 0.
            if (!off) {
                Float level = (Float) map.get(ChannelKeys.levelKeyFor(Deck.BEAT_FX, 16));
                if ((level != null ? level.floatValue() : 0.0F) > 0.0F) {
                    engaged = 1;
                } else {
                    engaged = 0;
                }
            } else {
                engaged = 0;
            }
            // Keeps the latest on flag and onChange in state holders, so the remembered handler
            // reads current values even when it is not recreated.
            MutableValue onState = ExactValue.updated(on, composer);
            MutableValue handlerState = ExactValue.updated(onChange, composer);
            Chainable sized = SizeModifiers.height(modifier, 36.0F);
            ShapeHolder shape = Dimens.rounded(8.0F);
            Chainable clipped = LogConfig.clip(sized, shape);
            long background;
            if (engaged != 0) {
                background = color;
            } else {
                background = DeckColors.idleBackground;
            }
            // Clip first, then background, then border, so the fill and the 1.5-wide border both
            // follow the rounded shape of radius 8.
            Chainable bordered = ModifierUtils.border(ModifierUtils.background(clipped, background, ModifierUtils.RECTANGLE), 1.5F, !off ? color : DeckColors.offBorder, shape);
            // The handler is rebuilt when the deck changed (its slot equals 4) or when either
            // state holder instance differs.
            boolean invalid = (dirty & 0xe) == 4 | composer.changed(handlerState) | composer.changed(onState);
            Object remembered = composer.rememberedValue();
            // A first composition always builds the handler, since the slot is still empty.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                DeckPressHandler pressHandler = new DeckPressHandler((byte) 0);
                remembered = pressHandler;
                pressHandler.deck = deck;
                pressHandler.handlerState = handlerState;
                pressHandler.onState = onState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            // The deck is passed as the pointer input key, so a different deck restarts input
            // handling.
            Chainable pointer = Pointers.pointerInput(bordered, deck, (PointerInputEventHandler) remembered);
            BoxPolicy boxPolicy = Boxes.policy(CacheKeys.CENTER, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Chainable materialized = NodeChain.materialize(composer, pointer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(Node.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            MathUtils.update(CacheKeys.SET_POLICY, composer, boxPolicy);
            MathUtils.update(CacheKeys.SET_LOCALS, composer, locals);
            Integer hashInt = hashCode;
            MathUtils.update(CacheKeys.SET_KEY_HASH, composer, hashInt);
            MathUtils.attach(composer);
            MathUtils.update(CacheKeys.SET_MODIFIER, composer, materialized);
            // Text colour is reused from the deck colour: engaged wins, then off, and an enabled
            // idle button keeps the deck colour.
            if (engaged != 0) {
                color = DeckColors.engagedText;
            } else if (off) {
                color = DeckColors.offText;
            }
            FontWeights weight = FontWeights.BOLD;
            TextViews.text("FX", null, color, TextUnits.sp(11), weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        // Restart variant 2 captures all four arguments plus the original flags so the button can
        // recompose alone.
        if (scopeUpdateScope != null) {
            FxButtonRestart restart = new FxButtonRestart((byte) 2);
            restart.deck = deck;
            restart.values = map;
            restart.handler = onChange;
            restart.modifier = modifier;
            restart.changed = flags;
            VarHandle.storeStoreFence();
            scopeUpdateScope.updateScope(restart);
        }
    }

    /**
     * Remembers one ButtonGroup with its three ButtonItem children and hands it to ButtonRow with
     * this call's modifier and content. The group is built once per composition slot and never
     * rebuilt, since only the empty check guards it.
     */
    public static final void Controls(Chainable modifier, Callback2 content, UiComposer composer, int flags) {
        int var5;
        composer.startRestartGroup(-1298353104);
        // Modifier change sets 4, else 2; content is compared by instance and sets 32 or 16.
        if ((flags & 6) == 0) {
            var5 = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            var5 = flags;
        }
        // The content slot is only computed when the caller left bits 48 clear.
        if ((flags & 48) == 0) {
            var5 |= composer.changedInstance(content) ? 32 : 16;
        }
        // 19 covers the force bit plus both unchanged bits; a value of 18 means both unchanged and
        // not forced.
        if (composer.shouldExecute(var5 & 1, (var5 & 19) != 18)) {
            Object rememberedValue = composer.rememberedValue();

            // Created only on the first pass; later recompositions reuse the same group whatever
            // the arguments.
            if (rememberedValue == ComposerCompanion.Empty) {
                ButtonGroup buttonGroup = new ButtonGroup();
                rememberedValue = buttonGroup;

                // Each item points back to the group before being stored in it, with a fence so
                // the back reference is written before the item becomes reachable.
                ButtonItem btnItemFirst = new ButtonItem((byte) 0);
                btnItemFirst.group = buttonGroup;
                VarHandle.storeStoreFence();
                buttonGroup.first = btnItemFirst;

                ButtonItem btnItemSecond = new ButtonItem((byte) 1);
                btnItemSecond.group = buttonGroup;
                VarHandle.storeStoreFence();
                buttonGroup.second = btnItemSecond;

                ButtonItem btnItemThird = new ButtonItem((byte) 2);
                btnItemThird.group = buttonGroup;
                VarHandle.storeStoreFence();
                buttonGroup.third = btnItemThird;

                // A last fence orders all group writes before the group is stored as the
                // remembered value.
                VarHandle.storeStoreFence();

                composer.updateRememberedValue(rememberedValue);
            }

            ButtonGroup buttonGroup2 = (ButtonGroup) rememberedValue;
            // Shifting by 3 moves this call's modifier bits (6) and content bits (48) into
            // ButtonRow's second and third slots (48 and 384). Masking with 1008 drops the force
            // bit and anything above.
            ButtonRow(buttonGroup2, modifier, content, composer, (var5 << 3) & 1008);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart object keeps the modifier, content and original flags so Controls can be
        // rerun alone.
        ActionHandle scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            SwitchLambda action = new SwitchLambda((byte) 7);
            action.first = modifier;
            action.second = content;
            action.changed = flags;
            VarHandle.storeStoreFence();
            scopeUpdateScope.listener = action;
        }
    }

    /**
     * Emits one layout node whose policy, density converter and content are set through the
     * group's three items, which act as setter keys. It then adds a remembered ButtonClick wrapped
     * around the group. The group must be the one built by Controls, with all three items set.
     */
    public static final void ButtonRow(final ButtonGroup buttonGroup,
                                 Chainable modifier,
                                 Callback2 content, UiComposer composer, int var4) {
        // Slots: buttonGroup in 6 (instance compare), modifier in 48, content in 384 (instance
        // compare).
        composer.startRestartGroup(-511989831);
        int var5;
        if ((var4 & 6) == 0) {
            var5 = (composer.changedInstance(buttonGroup) ? 4 : 2) | var4;
        } else {
            var5 = var4;
        }
        if ((var4 & 48) == 0) {
            var5 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((var4 & 384) == 0) {
            var5 |= composer.changedInstance(content) ? 256 : 128;
        }
        // 147 is the force bit plus the three unchanged bits; exactly 146 means nothing changed
        // and the node is skipped.
        if (composer.shouldExecute(var5 & 1, (var5 & 147) != 146)) {
            // The composite key hash is read before the node starts, so it identifies this call's
            // position, not the child's.
            int hash = Long.hashCode(composer.compositeKeyHash);
            DpConverter dpConverterRememberDensityScale = DpSizeConverter.rememberConverter(composer);
            final Chainable composed = ModifierOps.materialize(composer, modifier);
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            composer.startReusableNode();

            // The node is created while inserting and reused otherwise, as in the other
            // composables.
            if (composer.inserting) {
                composer.createNode(Node.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            // The three items are used as setter keys in order: the group, then the density
            // converter, then the content.
            NodeUpdater.set(buttonGroup.first, composer, buttonGroup);
            NodeUpdater.set(buttonGroup.second, composer, dpConverterRememberDensityScale);
            NodeUpdater.set(buttonGroup.third, composer, content);
            NodeUpdater.set(CacheKeys.localMapKey, composer, currentCompositionLocalMap);
            // The update block closes before the modifier and hash are set.
            NodeUpdater.endUpdate(composer);
            NodeUpdater.set(CacheKeys.modifierKey, composer, composed);
            Integer hashInt = hash;
            NodeUpdater.set(CacheKeys.hashKey, composer, hashInt);
            // Closes the node group; the true argument marks it as a node group, unlike the
            // replaceable groups below.
            composer.endGroup(true);
            // Both branches open a replaceable group, with different keys, so the slot structure
            // stays balanced whether or not the click is composed.
            if (!composer.isSkipping()) {
                composer.startReplaceableGroup(-1259245908);
                // The click is rebuilt only when the group instance changes or on first
                // composition.
                boolean changed = composer.changedInstance(buttonGroup);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == ComposerCompanion.Empty) {
                    ButtonClick buttonClick = new ButtonClick((byte) 11);
                    rememberedValue = buttonClick;
                    buttonClick.group = buttonGroup;
                    VarHandle.storeStoreFence();

                    composer.updateRememberedValue(rememberedValue);
                }
                // The remembered ButtonClick is passed on as a no-argument function.
                CharUtil.Button((Function0) rememberedValue, composer);
                composer.endGroup(false);
            } else {
                // An empty group under its own key keeps the group count equal to the branch above
                // while skipping.
                composer.startReplaceableGroup(-1259187287);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ActionHandle scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            ButtonRowScope action = new ButtonRowScope((byte) 10);
            action.group = buttonGroup;
            action.modifier = modifier;
            action.content = content;
            action.changed = var4;
            VarHandle.storeStoreFence();
            scopeUpdateScope.listener = action;
        }
    }

    /**
     * Adds the four paging actions to the accessibility builder when the node is actionable and
     * its role is not 8. Each action is added only when the node's semantics hold that entry, and
     * the entry's label becomes the action label.
     */
    public static final void addPageActions(NodeInfoHolder builder, SlotKey slot) {
        Node node = slot.node;
        SemanticsConfig config = node.config;
        SemanticsPropertyKey property = SemanticKeys.ROLE;
        // The role is read from the node's config; a missing role counts as allowed.
        RoleValue role = (RoleValue) node.config.get(property);
        // Role value 8 never gets paging actions
        if (Decoder.isActionable(slot) && (role == null || role.value != 8)) {
            // Page up, down, left and right are checked separately, so a node can expose any
            // subset of them.
            ActionEntry actionEntry = (ActionEntry) config.get(SemanticActionKeys.PAGE_UP);
            if (actionEntry != null) {
                // The platform action id comes from android.R, so accessibility services see the
                // standard paging actions.
                builder.add(new PlatformAction(null, android.R.id.accessibilityActionPageUp, actionEntry.label, null));
            }
            ActionEntry actionEntry2 = (ActionEntry) config.get(SemanticActionKeys.PAGE_DOWN);
            if (actionEntry2 != null) {
                builder.add(new PlatformAction(null, android.R.id.accessibilityActionPageDown, actionEntry2.label, null));
            }
            ActionEntry actionEntry3 = (ActionEntry) config.get(SemanticActionKeys.PAGE_LEFT);
            if (actionEntry3 != null) {
                builder.add(new PlatformAction(null, android.R.id.accessibilityActionPageLeft, actionEntry3.label, null));
            }
            ActionEntry actionEntry4 = (ActionEntry) config.get(SemanticActionKeys.PAGE_RIGHT);
            if (actionEntry4 != null) {
                builder.add(new PlatformAction(null, android.R.id.accessibilityActionPageRight, actionEntry4.label, null));
            }
        }
    }

    /**
     * Returns the frame's bounds through its parent, or, at the top of the tree, a rectangle from
     * the origin to the frame's own size.
     */
    public static final ViewStateHolder getBoundsInWindow(Frame frame) {
        // A non-null parent means bounds are measured relative to that parent with clipping on.
        Frame parentCoordinates = frame.parent();
        if (parentCoordinates != null) {
            return parentCoordinates.boundsRelativeTo(frame, true);
        }
        // Size is packed with width in the high 32 bits and height in the low 32 bits. For
        // example, (100 << 32) | 50 gives the rectangle 0, 0, 100, 50.
        return new ViewStateHolder(0.0f, 0.0f, (int) (frame.packedSize() >> 32), (int) (frame.packedSize() & 4294967295L));
    }

    /**
     * Maps the frame's bounds into the root's transformed space. It finds the root and takes the
     * bounds relative to it, clamping them to the root's size when clipBounds is true. It then
     * transforms the four corners and returns their bounding box, or EMPTY when the rectangle has
     * no width or height.
     */
    public static final ViewStateHolder transformBounds(Frame frame, boolean clipBounds) {
        // The root may be a delegated frame, as resolved by findRootNode, and its size and
        // transform are used throughout.
        Frame rootNode = findRootNode(frame);
        // Root size is unpacked as ints and widened to float for clamping.
        float rootWidth = (int) (rootNode.packedSize() >> 32);
        float rootHeight = (int) (rootNode.packedSize() & 4294967295L);
        // The clip flag is passed to the root as well as used for the clamping below.
        ViewStateHolder boundsRelativeTo = rootNode.boundsRelativeTo(frame, clipBounds);
        float finalLeft = boundsRelativeTo.left;
        // Each edge is clamped into 0 to rootWidth or 0 to rootHeight. For example, a left edge of
        // -10 becomes 0, and a right edge of 130 in a root 100 wide becomes 100.
        if (clipBounds) {
            if (finalLeft < 0.0f) {
                finalLeft = 0.0f;
            }
            if (finalLeft > rootWidth) {
                finalLeft = rootWidth;
            }
        }
        float finalTop = boundsRelativeTo.top;
        if (clipBounds) {
            if (finalTop < 0.0f) {
                finalTop = 0.0f;
            }
            if (finalTop > rootHeight) {
                finalTop = rootHeight;
            }
        }
        float finalRight = boundsRelativeTo.right;
        if (clipBounds) {
            if (finalRight < 0.0f) {
                finalRight = 0.0f;
            }
            finalRight = !(finalRight > rootWidth) ? finalRight : rootWidth;
        }
        float finalBottom = boundsRelativeTo.bottom;
        if (clipBounds) {
            float clamped = 0.0f;
            if (!(finalBottom < 0.0f)) {
                clamped = finalBottom;
            }
            finalBottom = !(clamped > rootHeight) ? clamped : rootHeight;
        }
        // A rectangle that collapsed to zero width or height, with or without clamping, gives
        // EMPTY rather than a degenerate box.
        if (finalLeft == finalRight || finalTop == finalBottom) {
            return ViewStateHolder.EMPTY;
        }
        // Transform the four corners (packed as two float bit patterns) and take their bounding box
        long topLeft = rootNode.transformPoint((long) Float.floatToRawIntBits(finalLeft) << 32 | Float.floatToRawIntBits(finalTop) & 4294967295L);
        // Points are packed as x float bits in the high half and y bits in the low half. The mask
        // stops a negative y's sign extension from overwriting x.
        long topRight = rootNode.transformPoint((long) Float.floatToRawIntBits(finalRight) << 32 | Float.floatToRawIntBits(finalTop) & 4294967295L);
        long bottomRight = rootNode.transformPoint((long) Float.floatToRawIntBits(finalRight) << 32 | Float.floatToRawIntBits(finalBottom) & 4294967295L);
        long leftBits = Float.floatToRawIntBits(finalLeft);
        // Same packing as above, written with the halves in the other order; the value is
        // identical.
        long bottomLeft = rootNode.transformPoint(Float.floatToRawIntBits(finalBottom) & 4294967295L | leftBits << 32);
        float topLeftX = Float.intBitsToFloat((int) (topLeft >> 32));
        float topRightX = Float.intBitsToFloat((int) (topRight >> 32));
        float bottomLeftX = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float bottomRightX = Float.intBitsToFloat((int) (bottomRight >> 32));
        // Taking min and max over all four corners keeps the box correct under rotation or
        // flipping, where the original top-left need not stay top-left.
        float fMin = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)));
        float fMax = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)));
        float topLeftY = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float topRightY = Float.intBitsToFloat((int) (topRight & 4294967295L));
        float bottomLeftY = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));
        float bottomRightY = Float.intBitsToFloat((int) (bottomRight & 4294967295L));
        float fMin2 = Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, bottomRightY)));
        float fMax2 = Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, bottomRightY)));
        // The result is left, top, right, bottom of the transformed corners' bounding box.
        return new ViewStateHolder(fMin, fMin2, fMax, fMax2);
    }

    /** toBundle for pairs held as KeyValue. */
    public static final Bundle toBundle(KeyValue... pairs) {
        // Each KeyValue becomes a kotlin Pair, so conversion rules live only in the Pair overload.
        Pair[] pairArr = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            pairArr[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        return toBundle(pairArr);
    }

    /**
     * Builds a Bundle by choosing the put method from each value's runtime type. It returns null,
     * after logging, as soon as one value has an unsupported type, dropping anything already
     * added. Keys must be Strings, and a later pair with the same key overwrites an earlier one.
     */
    public static final Bundle toBundle(Pair... pairArr) {
        // The Bundle is sized for the number of pairs, though a Bundle grows as needed.
        Bundle bundle = new Bundle(pairArr.length);
        for (Pair pair : pairArr) {
            // A non-String key fails here with ClassCastException.
            String str = (String) pair.getFirst();
            Object second = pair.getSecond();
            // A null value is stored with putString, which records the key with a null value.
            if (second == null) {
                bundle.putString(str, null);
            } else {
                // Checks run in order and the first match wins, so the order sets which put method
                // a type receives.
                if (second instanceof Boolean) {
                    bundle.putBoolean(str, ((Boolean) second).booleanValue());
                } else {
                    if (second instanceof Byte) {
                        bundle.putByte(str, ((Number) second).byteValue());
                    } else {
                        if (second instanceof Character) {
                            bundle.putChar(str, ((Character) second).charValue());
                        } else {
                            if (second instanceof Double) {
                                bundle.putDouble(str, ((Number) second).doubleValue());
                            } else {
                                if (second instanceof Float) {
                                    bundle.putFloat(str, ((Number) second).floatValue());
                                } else {
                                    if (second instanceof Integer) {
                                        bundle.putInt(str, ((Number) second).intValue());
                                    } else {
                                        if (second instanceof Long) {
                                            bundle.putLong(str, ((Number) second).longValue());
                                        } else {
                                            if (second instanceof Short) {
                                                bundle.putShort(str, ((Number) second).shortValue());
                                            } else {
                                                // Bundle is tested before Parcelable because a
                                                // Bundle is also Parcelable; this keeps putBundle
                                                // for nested bundles.
                                                if (second instanceof Bundle) {
                                                    bundle.putBundle(str, (Bundle) second);
                                                } else {
                                                    // CharSequence comes before Serializable, so a
                                                    // String is stored as a CharSequence.
                                                    if (second instanceof CharSequence) {
                                                        bundle.putCharSequence(str, (CharSequence) second);
                                                    } else {
                                                        // Parcelable objects are matched before the
                                                        // Serializable check further down, so an object that
                                                        // is both is stored as Parcelable.
                                                        if (second instanceof Parcelable) {
                                                            bundle.putParcelable(str, (Parcelable) second);
                                                        } else {
                                                            if (second instanceof boolean[]) {
                                                                bundle.putBooleanArray(str, (boolean[]) second);
                                                            } else {
                                                                if (second instanceof byte[]) {
                                                                    bundle.putByteArray(str, (byte[]) second);
                                                                } else {
                                                                    if (second instanceof char[]) {
                                                                        bundle.putCharArray(str, (char[]) second);
                                                                    } else {
                                                                        if (second instanceof double[]) {
                                                                            bundle.putDoubleArray(str, (double[]) second);
                                                                        } else {
                                                                            if (second instanceof float[]) {
                                                                                bundle.putFloatArray(str, (float[]) second);
                                                                            } else {
                                                                                if (second instanceof int[]) {
                                                                                    bundle.putIntArray(str, (int[]) second);
                                                                                } else {
                                                                                    if (second instanceof long[]) {
                                                                                        bundle.putLongArray(str, (long[]) second);
                                                                                    } else {
                                                                                        if (second instanceof short[]) {
                                                                                            bundle.putShortArray(str, (short[]) second);
                                                                                        } else {
                                                                                            // Object arrays are routed by element type, not by
                                                                                            // their contents, so an empty String[] still goes to
                                                                                            // putStringArray.
                                                                                            if (second instanceof Object[]) {
                                                                                                Class<?> componentType = second.getClass().getComponentType();
                                                                                                // For arrays, Parcelable is checked first, then
                                                                                                // String before CharSequence, so String[] uses
                                                                                                // putStringArray.
                                                                                                if (Parcelable.class.isAssignableFrom(componentType)) {
                                                                                                    bundle.putParcelableArray(str, (Parcelable[]) second);
                                                                                                } else {
                                                                                                    if (String.class.isAssignableFrom(componentType)) {
                                                                                                        bundle.putStringArray(str, (String[]) second);
                                                                                                    } else {
                                                                                                        if (CharSequence.class.isAssignableFrom(componentType)) {
                                                                                                            bundle.putCharSequenceArray(str, (CharSequence[]) second);
                                                                                                        } else {
                                                                                                            // An array of Serializable elements is stored whole
                                                                                                            // as one Serializable value.
                                                                                                            if (Serializable.class.isAssignableFrom(componentType)) {
                                                                                                                bundle.putSerializable(str, (Serializable) second);
                                                                                                            } else {
                                                                                                                // Any other array element type logs an error naming
                                                                                                                // the type and key, and the whole conversion returns
                                                                                                                // null.
                                                                                                                Logger3.logError(34, componentType.getCanonicalName(), " for key \"", str, "Illegal value array type ");
                                                                                                                return null;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            } else {
                                                                                                // Serializable is checked before IBinder, Size and
                                                                                                // SizeF, so an object matching more than one of
                                                                                                // these is stored as Serializable.
                                                                                                if (second instanceof Serializable) {
                                                                                                    bundle.putSerializable(str, (Serializable) second);
                                                                                                } else {
                                                                                                    if (second instanceof IBinder) {
                                                                                                        bundle.putBinder(str, (IBinder) second);
                                                                                                    } else {
                                                                                                        if (second instanceof Size) {
                                                                                                            bundle.putSize(str, (Size) second);
                                                                                                        } else {
                                                                                                            // SizeF is the last accepted type; anything else
                                                                                                            // logs the class name and key and yields null.
                                                                                                            if (!(second instanceof SizeF)) {
                                                                                                                Logger3.logError(34, second.getClass().getCanonicalName(), " for key \"", str, "Illegal value type ");
                                                                                                                return null;
                                                                                                            }
                                                                                                            bundle.putSizeF(str, (SizeF) second);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when every pair was stored.
        return bundle;
    }

    /**
     * Valid indices run from 0 to size - 1. Any other index passes a message built from index and
     * size to Logger2.reportError.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        // Only built on failure, so the common path does not format a string.
        String msg = Strings.formatRange(index, size, "index: ", ", size: ");
        Logger2.reportError(msg);
    }

    /**
     * Unlike checkElementIndex, index may equal size, the position just after the last element.
     * With size 3, index 3 passes here but fails checkElementIndex.
     */
    public static final void checkPositionIndex(int i, int i2) {
        if (i >= 0 && i <= i2) {
            return;
        }
        Logger2.reportError(Strings.formatRange(i, i2, "index: ", ", size: "));
    }

    /**
     * A start below 0 or an end beyond the size throws IndexOutOfBoundsException with all three
     * numbers. A start greater than the end, with both in range, goes to Logger2.reportFatal
     * instead.
     */
    public static void checkFromToIndex(int i, int end, int i3) {
        // Bounds are tested before ordering, so (2, 1, 5) passes this test and reaches the fatal
        // report below, while (-1, 1, 5) throws here.
        if (i < 0 || end > i3) {
            throw new IndexOutOfBoundsException(Strings.buildRange("fromIndex: ", i, ", toIndex: ", end, ", size: ").append(i3).toString());
        }
        if (i <= end) {
            return;
        }
        // Equal start and end returned above, so an empty range counts as valid.
        Logger2.reportFatal(Strings.formatRange(i, end, "fromIndex: ", " > toIndex: "));
    }

    /**
     * Performs the same three checks as checkFromToIndex in the same order, with the same
     * outcomes.
     */
    public static final void checkFromToRange(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException(Strings.buildRange("fromIndex: ", i, ", toIndex: ", i2, ", size: ").append(i3).toString());
        }
        if (i <= i2) {
            return;
        }
        Logger2.reportFatal(Strings.formatRange(i, i2, "fromIndex: ", " > toIndex: "));
    }

    /**
     * Appends a FocusRingModifier whose action is an ActionDispatcher of variant 1, after the
     * modifiers already in the chain.
     */
    public static Chainable withNoFocusRing(Chainable chainable) {
        // A new dispatcher is made on every call, so each returned chain has its own action
        // object.
        ActionDispatcher dispatcher = new ActionDispatcher((byte) 1);
        FocusRingModifier modifierNode = new FocusRingModifier();
        modifierNode.action = dispatcher;
        // The fence orders the action store before the node is added to the chain.
        VarHandle.storeStoreFence();
        return chainable.then(modifierNode);
    }

    /** A text size in sp. */
    public static long sp(int value) {
        // The int is passed straight to TextUnits.sp, so any rounding is left to that method.
        return TextUnits.sp(value);
    }

    /**
     * Each argument packs a width as float bits in its high half and a height in its low half. The
     * result is the smaller of the width and height ratios of the second over the first. A source
     * of 200 by 100 and a target of 100 by 100 give min(0.5, 1.0) = 0.5.
     */
    public static final float minScaleFactor(long j, long j2) {
        // A zero source dimension makes that ratio infinite, or NaN when the target is also zero,
        // and Math.min returns NaN if either ratio is NaN.
        return Math.min(Float.intBitsToFloat((int) (j2 >> 32)) / Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)) / Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    /**
     * Climbs parent links to the topmost frame; if that frame is a DelegatingFrame, it follows
     * nextFrame links to the last one and returns it.
     */
    public static final Frame findRootNode(Frame coordinates) {
        Frame root = coordinates;
        // A frame without a parent is its own root.
        Frame nodeCoordinates = coordinates.parent();
        while (nodeCoordinates != null) {
            root = nodeCoordinates;
            nodeCoordinates = nodeCoordinates.parent();
        }
        // Delegation is only followed from the topmost frame, not from frames on the way up.
        DelegatingFrame layoutCoordinateWrapper = root instanceof DelegatingFrame ? (DelegatingFrame) root : null;
        if (layoutCoordinateWrapper == null) {
            return root;
        }
        // Follow the delegation chain to its last frame
        DelegatingFrame nextNode = layoutCoordinateWrapper.nextFrame;
        // Ends at the first DelegatingFrame whose nextFrame is null.
        while (nextNode != null) {
            layoutCoordinateWrapper = nextNode;
            nextNode = layoutCoordinateWrapper.nextFrame;
        }
        return layoutCoordinateWrapper;
    }

    /**
     * Walks a linked list of segments from startSegment to the first segment whose id is at least
     * id and that is not removed. When the list ends it appends new segments through
     * createNewSegment with a compare-and-set, so several threads can extend the list at once. It
     * returns closedToken if a next link holds that token.
     */
    public static final Object findSegment(Segment startSegment, long id, Callback2 createNewSegment) {
        while (true) {
            // After each forward step the inner loop restarts from the segment just reached, so
            // removed segments and lower ids are skipped one at a time.
            Segment cur = startSegment;
            while (true) {
                // A removed segment is passed over even when its id is high enough.
                if (cur.id >= id && !cur.isRemoved()) {
                    return cur;
                }
                Unsafe unsafe = UnsafeHolder.UNSAFE;
                long offset = SegmentLink.NEXT_OFFSET;
                // The volatile read makes links set by other threads visible.
                Object next = unsafe.getObjectVolatile(cur, offset);
                // A closed list stops the search; no segment is created past the token.
                if (next == closedToken) {
                    return closedToken;
                }
                // When a next segment exists, the walk breaks out and resumes from it.
                startSegment = (Segment) next;
                if (startSegment != null) {
                    break;
                }
                // New segments get the next consecutive id and a reference to the previous one.
                // For example, starting at id 3 when id 5 is wanted and 3 links to 4 with no next,
                // 5 is created after 4 and returned on the following pass.
                Segment newSegment = (Segment) createNewSegment.invoke(cur.id + 1L, cur);
                // The link is set only if it is still null. If another thread linked first, this
                // segment is discarded and the loop rereads cur's next.
                if (unsafe.compareAndSwapObject(cur, offset, null, newSegment)) {
                    // If cur was removed while the new segment was being linked, remove is called
                    // again so cur is unlinked now that it has a successor.
                    if (cur.isRemoved()) {
                        cur.remove();
                    }
                    // Only a successful link moves the walk to the new segment.
                    cur = newSegment;
                }
            }
        }
    }

    /**
     * Copies a platform EncoderProfiles into EncoderProfileSet form. It keeps the default duration
     * and recommended format, and converts each audio and video profile in the platform's order.
     */
    public static EncoderProfileSet fromEncoderProfiles(EncoderProfiles encoderProfiles) {
        int defaultDurationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int recommendedFileFormat = encoderProfiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfiles.getAudioProfiles();
        ArrayList arrayList = new ArrayList();
        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            // Audio profiles keep codec, media type, bitrate, sample rate, channel count and
            // profile.
            arrayList.add(AudioProfileInfo.create(audioProfile.getCodec(), audioProfile.getMediaType(), audioProfile.getBitrate(), audioProfile.getSampleRate(), audioProfile.getChannels(), audioProfile.getProfile()));
        }
        List<EncoderProfiles.VideoProfile> videoProfiles = encoderProfiles.getVideoProfiles();
        ArrayList arrayList2 = new ArrayList();
        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            // Video profiles also copy bit depth, chroma subsampling and HDR format, whose
            // platform getters need API 33.
            arrayList2.add(VideoProfile.create(videoProfile.getCodec(), videoProfile.getMediaType(), videoProfile.getBitrate(), videoProfile.getFrameRate(), videoProfile.getWidth(), videoProfile.getHeight(), videoProfile.getProfile(), videoProfile.getBitDepth(), videoProfile.getChromaSubsampling(), videoProfile.getHdrFormat()));
        }
        // An EncoderProfiles with no audio or video profiles yields empty lists, not null.
        return EncoderProfileSet.create(defaultDurationSeconds, recommendedFileFormat, arrayList, arrayList2);
    }

    /**
     * Returns a measurement cache matching the layout direction, resolved constraints, density
     * value and the same font resolver instance. It tries the caller's cache first, then the
     * static lastCached, and otherwise builds a new one and makes it lastCached.
     */
    public static CachedMeasure obtainCachedMeasure(CachedMeasure cachedMeasure, LayoutDirection layoutDirection,
                                                    StyleSpec constraints, DensityScale density, FontFamilyResolver fontFamilyResolver) {
        CachedMeasure nodeCache = cachedMeasure;
        // The direction is compared first because the constraints are resolved against it.
        if (nodeCache != null && layoutDirection == nodeCache.layoutDirection) {
            if (ConstraintUtils.resolveConstraints(constraints, layoutDirection).equals(nodeCache.constraints) && density.density() == nodeCache.density.density && fontFamilyResolver == nodeCache.resolver) {
                return nodeCache;
            }
        }
        // The static cache lets different callers share one instance when their inputs match; it
        // always holds the most recently built instance.
        CachedMeasure staleCache = CachedMeasure.lastCached;
        if (staleCache != null && layoutDirection == staleCache.layoutDirection) {
            if (ConstraintUtils.resolveConstraints(constraints, layoutDirection).equals(staleCache.constraints) && density.density() == staleCache.density.density && fontFamilyResolver == staleCache.resolver) {
                nodeCache = staleCache;
                return nodeCache;
            }
        }
        // Neither cached instance matches, so build and remember a new one
        StyleSpec constraints2 = ConstraintUtils.resolveConstraints(constraints, layoutDirection);
        // Both density and font scale are copied into the new density value, though the match
        // checks above compare only density.
        DensityValue densityValue = DensityFactory.create(density.density(), density.fontScale());
        CachedMeasure toReturn = new CachedMeasure();

        toReturn.layoutDirection = layoutDirection;
        toReturn.constraints = constraints2;
        toReturn.density = densityValue;
        toReturn.resolver = fontFamilyResolver;

        // transformed resolves the already resolved constraints a second time with the same
        // direction.
        toReturn.transformed = ConstraintUtils.resolveConstraints(constraints2, layoutDirection);
        // NaN width and height mark the new cache as not yet measured.
        toReturn.width = Float.NaN;
        toReturn.height = Float.NaN;
        VarHandle.storeStoreFence();

        // Publishing after the fence means a reader of lastCached sees a fully set instance.
        CachedMeasure.lastCached = toReturn;

        return toReturn;
    }

    /**
     * Returns the available autofocus modes wrapped in an IntArrayList, with a one-element array
     * holding 0 when the characteristic is absent.
     */
    public static final IntArrayList getAfModes(CameraCharacteristicsWrapper cameraCharacteristicsWrapper) {
        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES;

        // The default array is built on every call, so callers may change it without affecting
        // later calls.
        Object defaultValue = new int[]{0};
        Object value = ((CharacteristicReader) cameraCharacteristicsWrapper).get(key);
        if (value == null) {
            value = defaultValue;
        }
        int[] modes = (int[]) value;

        IntArrayList intArrayList = new IntArrayList();
        // The returned list wraps the mode array directly; no copy is made here.
        intArrayList.values = modes;
        VarHandle.storeStoreFence();
        return intArrayList;
    }

    /**
     * Reads the display's rounded corner at index i (Display.getRoundedCorner, API 31) into a
     * RoundedCornerInfo. It returns null when the display has no such corner.
     */
    public static RoundedCornerInfo getRoundedCornerInfo(Display display, int i) {
        // No rounded corner at this index gives null, and the caller gets null too.
        RoundedCorner roundedCorner = display.getRoundedCorner(i);
        if (roundedCorner != null) {
            int position = roundedCorner.getPosition();
            int corner = 0;
            // Positions 0 to 3 map to the same numbers 0 to 3; any other position is reported as
            // fatal and null is returned.
            if (position != 0) {
                corner = 1;
                if (position != 1) {
                    corner = 2;
                    if (position != 2) {
                        corner = 3;
                        if (position != 3) {
                            Logger2.reportFatal(GeneralUtils.concatStringInt("Invalid position: ", position));
                            return null;
                        }
                    }
                }
            }
            int radius = roundedCorner.getRadius();
            Point center = roundedCorner.getCenter();
            int centerX = center.x;
            int centerY = center.y;
            RoundedCornerInfo toReturn = new RoundedCornerInfo();
            toReturn.position = corner;
            toReturn.radius = radius;
            // The centre is copied into a new Point, so the result does not share the platform's
            // Point.
            toReturn.center = new Point(centerX, centerY);

            VarHandle.storeStoreFence();

            return toReturn;
        }
        // Reached only when the display reported no corner.
        return null;
    }

    /**
     * Picks an auto-exposure mode: the requested mode i if the camera lists it, else mode 1 if
     * listed, else 0. For example, with available modes {0, 1, 2} and a request of 3, the result
     * is 1. An absent characteristic counts as {0}, giving i only when i is 0.
     */
    public static final int getAeMode(CameraCharacteristicsWrapper cameraCharacteristicsWrapper, int i) {
        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES;
        Object defaultModes = new int[]{0};
        CharacteristicReader reader = (CharacteristicReader) cameraCharacteristicsWrapper;
        Object valueForKey = reader.get(key);
        // The default array is used only when the characteristic returns null.
        if (ArrayUtil.contains(i, (int[]) (valueForKey != null ? valueForKey : defaultModes))) {
            return i;
        }
        // The characteristic is read a second time for the fallback check, again defaulting to
        // {0}.
        Object defaultModes2 = new int[]{0};
        Object valueForKey2 = reader.get(key);
        if (ArrayUtil.contains(1, (int[]) (valueForKey2 != null ? valueForKey2 : defaultModes2))) {
            return 1;
        }
        // 0 is returned without checking that it is listed.
        return 0;
    }

    /**
     * Inverts a 4x4 matrix held as 16 floats in fArr and writes the inverse into fArr2. It returns
     * false, leaving fArr2 untouched, when either array has fewer than 16 entries or the
     * determinant is exactly zero. Inversion commutes with transposition, so the same formula
     * works for row-major and column-major storage as long as both arrays use the same one.
     */
    public static final boolean invertMatrix(float[] fArr, float[] fArr2) {
        // Only the first 16 entries are used, so longer arrays are accepted.
        if (fArr.length >= 16 && fArr2.length >= 16) {
            float m00 = fArr[0];
            float m01 = fArr[1];
            float m02 = fArr[2];
            float m03 = fArr[3];
            float m10 = fArr[4];
            float m11 = fArr[5];
            float m12 = fArr[6];
            float m13 = fArr[7];
            float m20 = fArr[8];
            float m21 = fArr[9];
            float m22 = fArr[10];
            float m23 = fArr[11];
            float m30 = fArr[12];
            float m31 = fArr[13];
            float m32 = fArr[14];
            float m33 = fArr[15];
            // 2x2 sub-determinants of the upper and lower row pairs
            float b00 = m00 * m11 - m01 * m10;
            float b01 = m00 * m12 - m02 * m10;
            float b02 = m00 * m13 - m03 * m10;
            float b03 = m01 * m12 - m02 * m11;
            float b04 = m01 * m13 - m03 * m11;
            float b05 = m02 * m13 - m03 * m12;
            float b06 = m20 * m31 - m21 * m30;
            float b07 = m20 * m32 - m22 * m30;
            float b08 = m20 * m33 - m23 * m30;
            float b09 = m21 * m32 - m22 * m31;
            float b10 = m21 * m33 - m23 * m31;
            float b11 = m22 * m33 - m23 * m32;
            // The determinant is b00*b11 - b01*b10 + b02*b09 + b03*b08 - b04*b07 + b05*b06. For
            // the identity matrix only b00 and b11 are 1, giving 1.
            float det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07);
            // Only an exact zero is rejected, so a nearly singular matrix still gets inverted,
            // with very large entries.
            if (det != 0.0F) {
                // All 16 inputs were read into locals first, so fArr and fArr2 may be the same
                // array.
                float invDet = 1.0F / det;
                fArr2[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet;
                fArr2[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet;
                fArr2[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet;
                fArr2[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet;
                float negM10 = -m10;
                fArr2[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet;
                fArr2[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet;
                float negM30 = -m30;
                fArr2[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet;
                fArr2[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet;
                fArr2[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet;
                fArr2[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet;
                fArr2[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet;
                fArr2[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet;
                fArr2[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet;
                fArr2[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet;
                fArr2[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet;
                fArr2[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet;
            }
            // True exactly when the inverse was written.
            return !(det == 0.0F);
        }
        // Reached only for arrays shorter than 16.
        return false;
    }

    /** A failed kotlin.Result holding the cause. */
    public static Object createFailure(Throwable cause) {
        // Passes the cause to kotlin.ResultKt.createFailure, so callers get the value a failed
        // kotlin Result holds.
        return kotlin.ResultKt.createFailure(cause);
    }
}
