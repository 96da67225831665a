/*
 * Compose-style UI for a sound screen, plus unrelated static helpers. The UI part draws channel
 * badges, a latency row, a device-volume section, one surface per output, and a list of other
 * phones. showSoundScreen calls showDeviceOutput, showOutputItem and showBadge, and passes each a
 * slice of its own change mask. Every composable method follows the same order. It opens a restart
 * group, builds a dirty mask from the caller's bits and the composer's comparisons, and runs or
 * skips its body through shouldExecute. It then hands a block holding its final arguments to
 * updateScope. The helpers cover trace names, a serial-descriptor builder, nested Bundle lookup,
 * bit extraction, lock-free removal from a linked persistent map, range-checked system properties
 * and offset pointer dispatch.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;
import android.view.MotionEvent;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members, so nothing here keeps state between calls except what the composer
 * remembers and the shared holder that removeKey updates.
 */
public abstract class SoundPanels {

    /**
     * Draws one channel as a small upper-cased pill whose background depends on the channel's
     * ordinal. When clickable is true, the pill also carries a remembered TrackListener handler.
     * Bit 2 of i means clickable was not passed, and then it defaults to false.
     */
    public static final void showBadge(final AudioChannel2 ch, boolean clickable, final Composer composer, final int changed, final int i) {
        ch.getClass();
        composer.startRestartGroup(262487849);
        // ch uses the two-bit slot at bits 1–2: 4 when the composer sees a different ordinal, 2
        // when it is the same. The OR keeps whatever bits the caller already supplied.
        int dirtyChanged = changed | (composer.changed(ch.ordinal()) ? 4 : 2);
        // A defaulted clickable gets 48 in its slot at bits 4–5, so it never counts as changed. A
        // passed value is compared only when the caller left those bits empty.
        if ((i & 2) != 0) {
            dirtyChanged |= 48;
        } else if ((changed & 48) == 0) {
            dirtyChanged |= composer.changed(clickable) ? 32 : 16;
        }
        // 19 masks bit 0 and the lower bit of both slots. The result equals 18 only when both
        // arguments were seen as unchanged (values 2 and 16) and bit 0 is clear, and only then may
        // shouldExecute skip the body.
        if (composer.shouldExecute((dirtyChanged & 19) != 18, dirtyChanged & 1)) {
            // The default is applied after change tracking, so the restart block below also
            // receives false together with the defaults flags.
            if ((i & 2) != 0) {
                clickable = false;
            }

            String text = ch.displayName;
            String label;
            // A clickable badge shows displayName after CharSearch.dropFirst with a count of 1,
            // and a plain badge shows the whole name. Both are upper-cased with Locale.ROOT, so
            // the label does not depend on the device language.
            if (clickable) {
                label = CharSearch.dropFirst(text, 1);
            } else {
                label = text;
            }
            label = label.toUpperCase(Locale.ROOT);
            label.getClass();

            long textColorValue = PanelColors.textColor;
            FontStyles fontStyle = FontStyles.PRIMARY;
            long fontSize = TextUnitKt.getSp(11);
            long letterSpacing = TextUnitKt.getSp(1);
            Chainable modifier = EmptyDrawer.EMPTY;
            long bgColor;

            // Both branches open a replaceable group with a distinct key and share the single
            // endReplaceableGroup below, so the remembered handler slot exists only in the
            // clickable branch.
            if (clickable) {
                composer.startReplaceableGroup(-1152234411);
                // channelChanged is 1 only when the ch slot holds 4, which is written when the
                // composer saw a different ordinal.
                int channelChanged = (dirtyChanged & 14) == 4 ? 1 : 0;
                Object localModifierProperty = composer.rememberedValue();
                // The TrackListener is built on first composition, when rememberedValue returns
                // Specs.defaultSpec, or after the channel changed. Otherwise the stored instance
                // is reused, so the modifier receives the same handler across recompositions.
                if (channelChanged != 0 || localModifierProperty == Specs.defaultSpec) {
                    TrackListener toggleCallback = new TrackListener((byte) 0);
                    localModifierProperty = toggleCallback;
                    toggleCallback.channel = ch;
                    // The fence orders the write of channel before the object is stored, so
                    // whoever reads the remembered value sees the field already set.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(localModifierProperty);
                }
                modifier = ModifierUtils.composeWith(modifier, false, (Function1) localModifierProperty);
            } else {
                composer.startReplaceableGroup(-1152232847);
            }
            composer.endReplaceableGroup();

            Chainable pills = LayoutModifiers.padding(modifier, 6.0F, 0.0F, 0.0F, 14);
            Chainable pillClip = LogConfig.clip(pills, Dimens.rounded(4.0F));
            // Only ordinals 0 and 1 have a color. Any other channel goes to Logger2.fail, and the
            // method returns before drawing text.
            switch (ch.ordinal()) {
                case 0:
                    bgColor = PanelColors.colorChannelZero;
                    break;
                case 1:
                    bgColor = PanelColors.colorChannelOne;
                    break;
                default:
                    Logger2.fail();
                    return;
            }
            // Modifier order is outer padding, clip to radius 4, background, then inner padding of
            // 6 by 2. The colored area is therefore rounded, and the text sits inside it with that
            // inner spacing.
            Chainable pillBackground = ModifierUtils.background(pillClip, bgColor, ModifierUtils.RECTANGLE);
            Chainable pillPadding = LayoutModifiers.paddingXY(pillBackground, 6.0F, 2.0F);

            TextRenderer.renderText(
                    label,
                    pillPadding,
                    textColorValue,
                    fontSize,
                    fontStyle,
                    null,
                    letterSpacing,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    102260736,
                    0,
                    261800
            );
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart block is needed. Otherwise the block handed
        // to updateScope holds every argument, including the resolved clickable and both flag
        // ints, so the composer can run this badge again on its own.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            BadgeLambda badgeLambda = new BadgeLambda();
            badgeLambda.channel = ch;
            badgeLambda.isActive = clickable;
            badgeLambda.changed = (byte) changed;
            badgeLambda.defaults = (byte) i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(badgeLambda);
        }
    }

    /**
     * Draws the device-volume section inside a surface. It remembers a Boolean MutableState that
     * starts false and a BeatPhaseAction linking that state to onVolumeChange. It then turns the
     * action into a PermissionRequester through PermissionRequester.remember. All of these, plus
     * the Context, are packed into the surface content.
     */
    public static final void showDeviceOutput(final ListeningSpec info, final Function0 onVolumeChange, final Composer composer, final int changed) {
        composer.startRestartGroup(-1543357348);
        int dirty = changed;
        // If the caller set no bits 1–2 for info, the composer compares it here. Bit 8 of changed
        // selects changedInstance instead of changed for that comparison.
        if ((changed & 6) == 0) {
            dirty |= (((changed & 8) == 0 ? composer.changed(info) : composer.changedInstance(info)) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= (composer.changedInstance(onVolumeChange) ? 32 : 16);
        }
        // With two arguments the same 19/18 test applies: the body may be skipped only when info
        // and onVolumeChange were both seen as unchanged.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Context context = (Context) composer.consume(Locals.CONTEXT);
            Object rememberedValue = composer.rememberedValue();
            Object composerKt = Composer.Companion.getEmpty();
            // The Boolean state is created once, on first composition when the slot is empty, and
            // is kept afterwards. It is not reset when info or onVolumeChange change.
            if (rememberedValue == composerKt) {
                rememberedValue = ExactValue.of(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState toggleState = (MutableState) rememberedValue;
            // index3 is 1 only when the onVolumeChange slot (mask 112, bits 4–6) reads 32, meaning
            // changed. The callback is then rebuilt so it refers to the new function instead of
            // the old one.
            final int index3 = (dirty & 112) == 32 ? 1 : 0;
            Object localModifierProperty = composer.rememberedValue();
            if (index3 != 0 || localModifierProperty == composerKt) {
                BeatPhaseAction volumeCallback = new BeatPhaseAction((byte) 1);
                localModifierProperty = volumeCallback;
                volumeCallback.source = toggleState;
                volumeCallback.flag = onVolumeChange;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(localModifierProperty);
            }
            PermissionRequester volumeHolder = PermissionRequester.remember((Function1) localModifierProperty, composer);

            // hasVolume is true only for SyncPreparing or DeadlineSpec instances. Any other
            // ListeningSpec, and null, gives false.
            boolean hasVolume = (info instanceof SyncPreparing) || (info instanceof DeadlineSpec);

            // This content object carries every value the surface body needs. A new one is made on
            // each run of this body and is passed to ComposableLambdas.remember under a fixed key.
            SyncStatusContent sliderContent = new SyncStatusContent((byte) 2);
            sliderContent.first = info;
            sliderContent.flag = hasVolume;
            sliderContent.third = context;
            sliderContent.fourth = onVolumeChange;
            sliderContent.fifth = volumeHolder;
            sliderContent.second = toggleState;
            VarHandle.storeStoreFence();

            Containers.surface(null, ComposableLambdas.remember(1189325114, sliderContent, composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            SwitchLambda slider = new SwitchLambda((byte) 6);
            slider.first = info;
            slider.second = onVolumeChange;
            slider.changed = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(slider);
        }
    }

    /**
     * Draws one row: latency.text taking the remaining width, followed by either a muted "Didn't
     * hear it" when expectedMs is null or the expected value. When the actual value differs from
     * the expected one, a "was …" text appears before it.
     */
    public static final void showLatency(final LatencyState latency, final Composer composer, final int changed) {
        composer.startRestartGroup(-408070894);
        int dirtyChanged = changed | (composer.changed(latency) ? 4 : 2);
        // latency is the only argument, so the body may be skipped only when its slot reads 2 and
        // bit 0 is clear.
        if (composer.shouldExecute((dirtyChanged & 3) != 2, dirtyChanged & 1)) {
            Chainable latencyText = EmptyDrawer.EMPTY;
            Chainable latencyMeasurePolicy = SizeModifiers.fillWidth(latencyText, 1.0F);
            Chainable latencyCenterPadding = LayoutModifiers.offset(latencyMeasurePolicy, 0.0F, 3.0F, 1);
            VerticalAlignment rowAlignment = CacheKeys.CENTER_VERTICALLY;
            Style updaterKey = RowLayout.measurePolicy(Arrangements.START, rowAlignment, composer, 48);
            // The row node is filled by hand. The measure policy, composition locals and compound
            // key hash are written first, then MathUtils.commit runs, then the materialized
            // modifier is written.
            int fillMaxHeight = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localElement = composer.getCurrentCompositionLocalMap();
            Chainable lastPartToLastDrawPartMapping = NodeChain.materialize(composer, latencyCenterPadding);

            Node.CONSTRUCTOR.getClass();
            composer.startNode();
            // getInserting is true when this position is composed for the first time and a node
            // must be created. On later runs the existing node is reused through useNode.
            if (composer.getInserting()) {
                composer.createNode(Node.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            MathUtils.set(CacheKeys.SET_POLICY, composer, updaterKey);
            MathUtils.set(CacheKeys.SET_LOCALS, composer, localElement);
            Integer units = fillMaxHeight;
            MathUtils.set(CacheKeys.SET_KEY_HASH, composer, units);
            MathUtils.commit(composer);
            MathUtils.set(CacheKeys.SET_MODIFIER, composer, lastPartToLastDrawPartMapping);

            String latencyText2 = latency.text;
            int actual = latency.actualMs;
            Integer expected = latency.expectedMs;
            TextRenderer.renderText(
                    latencyText2,
                    new ModifierLambda(1.0F, true),
                    PanelColors.defaultColor,
                    TextUnitKt.getSp(13),
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    24576,
                    0,
                    262120
            );
            if (expected == null) {
                composer.startReplaceableGroup(1475871286);
                TextRenderer.renderText(
                        "Didn't hear it",
                        null,
                        PanelColors.mutedColor,
                        TextUnitKt.getSp(13),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24582,
                        0,
                        262122
                );
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1475968254);
                int met = expected;
                // The nested group with its own key exists only while actual and expected differ.
                // The else branch opens an empty group instead, so endReplaceableGroup always has
                // a matching start.
                if (met != actual) {
                    composer.startReplaceableGroup(1476005981);
                    // Example: actual 12 gives "was +12 ms" and actual -8 gives "was -8 ms".
                    // Actual 0 is special-cased to "was 0 ms" because %+d would print "+0".
                    String mutedText = "was ".concat((actual == 0) ? "0 ms" : String.format("%+d ms", Arrays.copyOf(
                            new Object[]{Integer.valueOf(actual)},
                            1
                    )));
                    Chainable mutedPadding = LayoutModifiers.padding(latencyText, 0.0F, 0.0F, 0.0F, 11);
                    TextRenderer.renderText(
                            mutedText,
                            mutedPadding,
                            PanelColors.secondaryColor,
                            TextUnitKt.getSp(12),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            24624,
                            0,
                            262120
                    );
                } else {
                    composer.startReplaceableGroup(1476112652);
                }
                composer.endReplaceableGroup();
                // The expected value uses the same format: 25 gives "+25 ms", -3 gives "-3 ms",
                // and 0 gives "0 ms".
                String expectedText = (expected.intValue() != 0) ? String.format(
                        "%+d ms",
                        Arrays.copyOf(new Object[]{expected}, 1)
                ) : "0 ms";
                TextRenderer.renderText(
                        expectedText,
                        null,
                        PanelColors.labelColor,
                        TextUnitKt.getSp(13),
                        FontStyles.SECONDARY,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597440,
                        0,
                        262058
                );
                composer.endReplaceableGroup();
            }
            // endNode closes the row opened above, so every text drawn in either branch is a child
            // of that row.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ManagerLink updaterBlock = new ManagerLink((byte) 22);
            updaterBlock.state = latency;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(updaterBlock);
        }
    }

    /**
     * Wraps one output in a surface. The content is an OutputItemLambda holding the output and
     * both callbacks, remembered under a fixed key. The restart block stores the same three values
     * plus the caller's changed bits.
     */
    public static final void showOutputItem(final OutputStatus config, final Function2 onToggle, final Function2 onSetLatency, final Composer composer, final int changed) {
        composer.startRestartGroup(-1802186845);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= (((changed & 8) == 0 ? composer.changed(config) : composer.changedInstance(config)) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= (composer.changedInstance(onToggle) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= (composer.changedInstance(onSetLatency) ? 256 : 128);
        }
        // 147 covers bit 0 and the lower bit of three slots (bits 1, 4, 7). 146 means config,
        // onToggle and onSetLatency were all unchanged with no forced run.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            OutputItemLambda itemLambda = new OutputItemLambda((byte) 7);
            itemLambda.output = config;
            itemLambda.first = onToggle;
            itemLambda.second = onSetLatency;
            VarHandle.storeStoreFence();
            Containers.surface(
                    null,
                    ComposableLambdas.remember(
                            950173313,
                            itemLambda,
                            composer
                    ),
                    composer,
                    48,
                    1
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            OutputItemUpdate endpointBlock = new OutputItemUpdate((byte) 9);
            endpointBlock.output = config;
            endpointBlock.first = onToggle;
            endpointBlock.second = onSetLatency;
            endpointBlock.changed = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(endpointBlock);
        }
    }

    /**
     * Builds the scrolling main column: title, optional connecting hint, optional device section,
     * one item per output or an empty message, then other phones. outputs and both callbacks must
     * be non-null, and getClass fails fast on null. Bit 16 of n means batteryPeers was omitted.
     */
    public static final void showSoundScreen(final List outputs, final Function2 onEndpointToggle, final Function2 onEndpointSetLatency, Boolean isHost, List batteryPeers, final ListeningSpec syncInfo, final Function0 onVolumeChange, final Composer composer, final int changed, final int n) {
        outputs.getClass();
        onEndpointToggle.getClass();
        onEndpointSetLatency.getClass();
        composer.startRestartGroup(-1461618365);
        // outputs and both callbacks are always compared by the composer, and the caller's bits
        // are only ORed in. isHost is compared only when the caller left bits 10–11 empty.
        int dirtyChanged = changed | (composer.changed(outputs) ? 4 : 2)
                | (composer.changedInstance(onEndpointToggle) ? 32 : 16)
                | (composer.changedInstance(onEndpointSetLatency) ? 256 : 128);
        if ((changed & 3072) == 0) {
            dirtyChanged |= composer.changed(isHost) ? 2048 : 1024;
        }
        int dirtyBatteryPeers = dirtyChanged;
        // A defaulted batteryPeers gets 24576, both bits of its slot at 13–14, so it never counts
        // as changed.
        if ((n & 16) != 0) {
            dirtyBatteryPeers |= 24576;
        } else {
            dirtyBatteryPeers |= composer.changed(batteryPeers) ? 16384 : 8192;
        }
        dirtyBatteryPeers |= composer.changed(syncInfo) ? 131072 : 65536;
        dirtyBatteryPeers |= composer.changedInstance(onVolumeChange) ? 1048576 : 524288;
        List peers;
        // 599187 selects bit 0 and bits 1, 4, 7, 10, 13, 16 and 19, the lower bit of each of the
        // seven argument slots. 599186 means all seven were unchanged and no run was forced.
        if (composer.shouldExecute((599187 & dirtyBatteryPeers) != 599186, dirtyBatteryPeers & 1)) {
            peers = (n & 16) != 0 ? DefaultValues2.EMPTY_LIST : batteryPeers;

            Chainable soundScreen = EmptyDrawer.EMPTY;
            Chainable scrollModifier = CharUtil.scroll(SizeModifiers.fillWidth(soundScreen, 1.0F), CharUtil.scrollState(composer), true);
            Chainable offsetModifier = LayoutModifiers.offset(scrollModifier, 20.0F, 0.0F, 2);
            Chainable paddedModifier = LayoutModifiers.padding(offsetModifier, 0.0F, 0.0F, 24.0F, 7);

            ColumnPolicy drawModifier2 = ColumnLayout.measurePolicy(Arrangements.TOP, CacheKeys.START, composer, 0);
            int cacheDrawModifier = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap currentComposer = composer.getCurrentCompositionLocalMap();
            Chainable focusedBoundsModifier = NodeChain.materialize(composer, paddedModifier);

            Node.CONSTRUCTOR.getClass();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(Node.CONSTRUCTOR);
            } else {
                composer.useNode();
            }

            MathUtils.set(CacheKeys.SET_POLICY, composer, drawModifier2);
            MathUtils.set(CacheKeys.SET_LOCALS, composer, currentComposer);
            Integer displayName = cacheDrawModifier;
            MathUtils.set(CacheKeys.SET_KEY_HASH, composer, displayName);
            MathUtils.commit(composer);
            MathUtils.set(CacheKeys.SET_MODIFIER, composer, focusedBoundsModifier);
            TextRenderer.renderText(
                    "Sound on this phone",
                    null,
                    PanelColors.labelColor,
                    TextUnitKt.getSp(20),
                    FontStyles.SECONDARY,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1597446,
                    0,
                    262058
            );
            // The hint appears for a non-host when any output already has an endpoint
            boolean showConnectingHint = false;
            if (Objects2.equalsSafe(isHost, Boolean.FALSE) && !outputs.isEmpty()) {
                Iterator it = outputs.iterator();
                while (it.hasNext()) {
                    if (((OutputStatus) it.next()).channel != null) {
                        showConnectingHint = true;
                        break;
                    }
                }
            }
            if (showConnectingHint) {
                composer.startReplaceableGroup(1639537283);
                Containers.spacer(8, 6, composer);
                TextRenderer.renderText(
                        "No sound yet. Still connecting to the host.",
                        null,
                        PanelColors.mutedColor,
                        TextUnitKt.getSp(13),
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24582,
                        0,
                        262122
                );
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1639666057);
                composer.endReplaceableGroup();
            }
            Containers.spacer(12, 6, composer);
            if (onVolumeChange != null) {
                composer.startReplaceableGroup(1639714913);
                // Shifting right by 15 moves the syncInfo slot (bits 16–17) to bits 1–2 and the
                // onVolumeChange slot (bits 19–20) to bits 4–5. Those are the positions
                // showDeviceOutput reads. Mask 126 keeps bits 1–6 and clears bit 0.
                int index2 = (dirtyBatteryPeers >> 15) & 126;
                showDeviceOutput(syncInfo, onVolumeChange, composer, index2);
                Containers.spacer(16, 6, composer);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1639784105);
                composer.endReplaceableGroup();
            }
            // With no outputs the message is drawn, and the loop below runs zero times inside its
            // own group.
            if (outputs.isEmpty()) {
                composer.startReplaceableGroup(-362744759);
                TextRenderer.renderText(
                        "No outputs found.",
                        null,
                        PanelColors.secondaryColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        6,
                        0,
                        262138
                );
            } else {
                composer.startReplaceableGroup(1639860489);
            }
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-362742889);
            // Each item receives dirty & 1008, bits 4–9, which hold the two callback slots at the
            // positions showOutputItem reads. Bits 1–3 are zero, so showOutputItem compares each
            // output itself.
            for (OutputStatus output : (List<OutputStatus>) outputs) {
                showOutputItem(
                        output,
                        onEndpointToggle,
                        onEndpointSetLatency,
                        composer,
                        dirtyBatteryPeers & 1008
                );
                Containers.spacer(8, 6, composer);
            }
            composer.endReplaceableGroup();
            // Only peers that are CONNECTED and whose listening collection is non-empty are kept.
            ArrayList batteryPeerEntries = new ArrayList();
            for (Object element : peers) {
                PeerInfo peer = (PeerInfo) element;
                if ((peer.state == ConnectionState2.CONNECTED) && !((Collection) peer.listening).isEmpty()) {
                    batteryPeerEntries.add(element);
                }
            }
            // The section appears only when isHost is null, not when it is TRUE or FALSE, and only
            // when at least one peer passed the filter.
            if ((isHost == null) && !batteryPeerEntries.isEmpty()) {
                composer.startReplaceableGroup(1640133320);
                Containers.sectionHeader("Other phones", composer, 6);
                int peerCount = batteryPeerEntries.size();
                for (int peerIndex = 0; peerIndex < peerCount; ++peerIndex) {
                    PeerInfo channelPeer = (PeerInfo) batteryPeerEntries.get(peerIndex);

                    Chainable card = LayoutModifiers.offset(SizeModifiers.fillWidth(EmptyDrawer.EMPTY, 1.0F), 0.0F, 4.0F, 1);
                    VerticalAlignment peerCardAlignment = CacheKeys.CENTER_VERTICALLY;
                    Style peerKey = RowLayout.measurePolicy(Arrangements.START, peerCardAlignment, composer, 48);
                    int cardHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap cardLocalMap = composer.getCurrentCompositionLocalMap();
                    Chainable cardDrawModifier = NodeChain.materialize(composer, card);

                    Node.CONSTRUCTOR.getClass();
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(Node.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    MathUtils.set(CacheKeys.SET_POLICY, composer, peerKey);
                    MathUtils.set(CacheKeys.SET_LOCALS, composer, cardLocalMap);
                    MathUtils.set(CacheKeys.SET_KEY_HASH, composer, cardHash);
                    MathUtils.commit(composer);
                    MathUtils.set(CacheKeys.SET_MODIFIER, composer, cardDrawModifier);

                    String peerName = channelPeer.name;
                    long peerNameColor = PanelColors.labelColor;
                    long peerNameSize = TextUnitKt.getSp(14);
                    Chainable peerNameModifier = new ModifierLambda(1.0F, true);
                    TextRenderer.renderText(
                            peerName,
                            peerNameModifier,
                            peerNameColor,
                            peerNameSize,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            24576,
                            0,
                            262120
                    );
                    composer.startReplaceableGroup(719042665);
                    // Badges follow the order of AudioChannel2.entries, not the order of the
                    // peer's collection. Each channel therefore appears at most once, however
                    // often the collection holds it.
                    kotlin.enums.EnumEntries channels = AudioChannel2.entries;
                    ArrayList listening = new ArrayList();
                    channels.getClass();
                    Iterator channelIterator = channels.iterator();
                    while (channelIterator.hasNext()) {
                        Object channelElement = channelIterator.next();
                        AudioChannel2 channel = (AudioChannel2) channelElement;
                        if (channelPeer.listening.contains(channel)) {
                            listening.add(channelElement);
                        }
                    }
                    int size = listening.size();
                    for (int j = 0; j < size; ++j) {
                        AudioChannel2 channel2 = (AudioChannel2) listening.get(j);
                        // Passing 2 as defaults marks clickable as omitted, so these badges are
                        // never clickable and only the channel is compared.
                        showBadge(channel2, false, composer, 0, 2);
                    }
                    composer.endReplaceableGroup();
                    composer.endNode();
                }
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1640595561);
                composer.endReplaceableGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, the restart block keeps the caller's batteryPeers. After a
            // run it keeps the resolved list, and n is stored as well, so a later run applies the
            // same default.
            peers = batteryPeers;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) return;

        SoundScreenLambda lambda = new SoundScreenLambda();
        lambda.outputs = outputs;
        lambda.first = onEndpointToggle;
        lambda.second = onEndpointSetLatency;
        lambda.flag = isHost;
        lambda.peers = peers;
        lambda.timer = syncInfo;
        lambda.action = onVolumeChange;
        lambda.changed = (short) changed;
        lambda.defaults = (byte) n;
        VarHandle.storeStoreFence();
        endRestartGroup.updateScope(lambda);
    }

    /**
     * Draws only an empty spacer padded by 12. The restart block therefore carries no arguments.
     */
    public static final void showPreview(int changed, Composer composer) {
        composer.startRestartGroup(-934899250);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            WeakRef2.renderSpacer(composer, SizeModifiers.padded(EmptyDrawer.EMPTY, 12.0F));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            SwitchBinaryOp previewLambda = new SwitchBinaryOp((byte) 8);
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(previewLambda);
        }
    }

    /**
     * Draws a separator of size 22 whose draw callback holds the color. ORing 2 always marks the
     * color slot as unchanged, so only bit 0 from the caller can force the body to run.
     */
    public static final void showSeparator(long color, Composer composer, int changed) {
        composer.startRestartGroup(-1101333895);
        int dirty = changed | 2;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composer.startDefaults();
            // Inside the defaults group, when bit 0 is set and the composer is not skipping, the
            // group is skipped and the passed color is kept. In every other case color becomes
            // PanelColors.defaultColor.
            if ((changed & 1) != 0 && !composer.skipping()) {
                composer.skipToGroupEnd();
            } else {
                color = PanelColors.defaultColor;
            }
            composer.endDefaults();
            Chainable modifier = SizeModifiers.sized(EmptyDrawer.EMPTY, 22.0F);
            boolean colorChanged = composer.changed(color);
            Object remembered = composer.rememberedValue();
            // The ValueCallback is rebuilt when the composer sees a different color or nothing has
            // been remembered yet. Otherwise the stored callback, with its old value, is reused.
            if (colorChanged || remembered == Specs.defaultSpec) {
                ValueCallback drawCallback = new ValueCallback((byte) 6);
                remembered = drawCallback;
                drawCallback.value = color;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            ComposeUtils.renderSeparator(6, (Function1) remembered, composer, modifier);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            DispatchFunction dispatchFunction = new DispatchFunction((byte) 2);
            dispatchFunction.value = color;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(dispatchFunction);
        }
    }

    /**
     * Draws text as a rounded, filled, tappable label, and a tap calls intent. Only intent is
     * compared here, so the text slot's bits come solely from the caller's changed value.
     */
    public static final void showLabeledText(final String text, final Function0 intent, final Composer composer, final int changed) {
        composer.startRestartGroup(118078284);
        int dirty = changed | (composer.changedInstance(intent) ? 32 : 16);
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            long color = PanelColors.labelColor;
            long fontSize = TextUnitKt.getSp(18);
            FontStyles fontFamily = FontStyles.PRIMARY;
            CornerShape cornerRadius = ShapeFactory.roundedCorners(6.0F);

            Chainable labelModifier = EmptyDrawer.EMPTY;
            // Modifiers apply in this order: clip to radius 6, fill with borderColor, click
            // handling that calls intent, then padding of 14 by 4 around the text.
            Chainable clip = FlowOps.clip(labelModifier, cornerRadius);
            Chainable background = SharedDeviceMathUtils.withBackgroundColor(clip, PanelColors.borderColor, ComposeUtils.DEFAULT_SHAPE);
            Chainable clickableModifier = Decoder.clickable(background, false, null, intent, 15);
            Chainable padding = LayoutModifiers.paddingXY(clickableModifier, 14.0F, 4.0F);
            TextRenderer.renderText(
                    text,
                    padding,
                    color,
                    fontSize,
                    fontFamily,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1597446,
                    0,
                    262056
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            TitleLambda updater = new TitleLambda((byte) 14);
            updater.text = text;
            updater.action = intent;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(updater);
        }
    }

    // Trace section names are limited to 127 characters
    public static final void beginTrace(String name) {
        String maxSection;

        // Example: a 200-character name is cut to its first 127 characters, while a name of 127
        // characters or fewer is passed unchanged. A null name fails at length().
        if (name.length() <= 127) {
            maxSection = name;
        } else {
            maxSection = null;
        }
        Trace.beginSection(maxSection == null ? name.substring(0, 127) : maxSection);
    }

    // === SerialDescriptor builder ===

    /** kotlinx.serialization's buildSerialDescriptor, under the name its callers use. */
    public static kotlinx.serialization.descriptors.SerialDescriptor buildSerialDescriptor(String serialName, SerialKind kind,
            kotlinx.serialization.descriptors.SerialDescriptor[] typeParameters, Function1 builderAction) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builderAction);
    }

    /**
     * Builds a ClassSerialDescriptor in two phases. First, builderAction fills a fresh
     * ElementRegistry. Then the collected names, elements, flags and enabled flags are copied into
     * the descriptor, along with a name set, a name-to-index map, the read-only type parameters
     * and a lazily built value.
     */
    public static final ClassSerialDescriptor buildPrimarySerialDescriptor(
            final String serialName,
            final SerialKind kind,
            SerialDescriptor[] typeParameters,
            Function1 builderAction) {
        // A blank name or a kind equal to UnitType.UNIT_KIND is reported through Logger2.fail, and
        // null is returned instead of a descriptor.
        if (CharSearch.isBlank(serialName)) {
            Logger2.fail("Blank serial names are prohibited");
            return null;
        }
        if (kind.equals(UnitType.UNIT_KIND)) {
            Logger2.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        // The builder's lists are also kept in locals before builderAction runs. names, elements,
        // flags and enabledFlags are later read from these locals, while list is read back from
        // the builder. The action therefore has to add to the lists it finds; reassigning them
        // would go unseen.
        ElementRegistry builder = new ElementRegistry();
        builder.name = serialName;
        builder.list = DefaultValues2.EMPTY_LIST;
        ArrayList names = new ArrayList();
        builder.names = names;
        builder.nameSet = new HashSet();
        ArrayList elements = new ArrayList();
        builder.elements = elements;
        ArrayList flags = new ArrayList();
        builder.flags = flags;
        ArrayList enabledFlags = new ArrayList();
        builder.enabledFlags = enabledFlags;
        VarHandle.storeStoreFence();
        builderAction.invoke(builder);
        int elementCount = names.size();
        List typeParameterList = ArrayUtil.asList(typeParameters);
        ClassSerialDescriptor descriptor = new ClassSerialDescriptor();
        descriptor.serialName = serialName;
        descriptor.kind = kind;
        descriptor.elementCount = elementCount;
        descriptor.list = builder.list;
        // names is an ArrayList, so its own size is used and the fallback 12 never applies.
        // MapUtils.mapCapacity then turns that size into the initial HashSet capacity.
        int warmedUpCapacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 12));
        HashSet serialNamesSet = new HashSet(warmedUpCapacity);
        CollectionUtils.addAllTo(names, serialNamesSet);
        descriptor.nameSet = serialNamesSet;
        Object[] nameArray = names.toArray(new String[0]);
        descriptor.names = (String[]) nameArray;
        descriptor.elements = DpSizeConverter.readOnly(elements);
        Object[] flagArray = flags.toArray(new List[0]);
        descriptor.flags = (List[]) flagArray;
        // enabledFlags is unboxed entry by entry into a boolean array of the same length. A null
        // entry would throw NullPointerException during unboxing.
        boolean[] enabled = new boolean[enabledFlags.size()];
        int index = 0;
        for (Object collectionItem : enabledFlags) {
            enabled[index] = (Boolean) collectionItem;
            ++index;
        }
        descriptor.enabledFlags = enabled;
        String[] descriptorNames = descriptor.names;
        descriptorNames.getClass();
        StateTask nameSource = new StateTask((byte) 2);
        nameSource.state = descriptorNames;
        VarHandle.storeStoreFence();
        IndexedLazy indexedNames = new IndexedLazy((byte) 0);
        indexedNames.source = nameSource;
        VarHandle.storeStoreFence();
        // nameIndices pairs each name with its position: names ["id", "value"] become pairs (id,
        // 0) and (value, 1) before MapUtils.toMap builds the map.
        int warmedUpCapacity2 = CollectionsKt.collectionSizeOrDefault(indexedNames, 10);
        List objectList = new ArrayList(warmedUpCapacity2);
        ArrayIterable indexedIterator = (ArrayIterable) indexedNames.iterator();
        while (((Iterator) indexedIterator.delegate).hasNext()) {
            IndexedPair entry = (IndexedPair) indexedIterator.next();
            Object value = entry.value;
            Integer entryIndex = entry.index;
            objectList.add(new Pair(value, entryIndex));
        }
        descriptor.nameIndices = MapUtils.toMap(objectList);
        List typeParametersList = DpSizeConverter.readOnly(typeParameterList);
        descriptor.typeParameters = typeParametersList;
        LazyFactory lazyFactory = new LazyFactory((byte) 6);
        lazyFactory.descriptor = descriptor;
        VarHandle.storeStoreFence();
        // The factory holds a reference to the descriptor, which has every other field assigned by
        // this point. LazyQuirkValue wraps that factory as lazyValue.
        descriptor.lazyValue = new LazyQuirkValue(lazyFactory);
        VarHandle.storeStoreFence();
        return descriptor;
    }

    // === Bundle state helpers ===

    public static final Bundle getRequiredBundle(Bundle bundle, String str) {
        // Returns the nested Bundle stored under str. A missing key or a value of another type
        // yields null from getBundle, which goes to Logger2.fail and returns null.
        Bundle saved = bundle.getBundle(str);
        if (saved != null) {
            return saved;
        }
        Logger2.fail("No valid saved state was found for the key '" + str + "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.");
        return null;
    }

    public static final int extractBits(int value, int shift) {
        // Reads a 5-bit field. Example: value 704 with shift 5 gives 704 >> 5 = 22, and 22 & 31 =
        // 22. For negative values the sign bits shifted in are masked away.
        return (value >> shift) & 31;
    }

    // Maps a single-bit type flag (1..512) to its bit position
    public static int typeToIndex(int type) {
        // Each power of two from 1 to 512 maps to its exponent, for example 64 gives 6. Any other
        // input, such as 3, 0 or 1024, goes to Logger2.fail and returns 0.
        if (type == 1) {
            return 0;
        }
        if (type == 2) {
            return 1;
        }
        if (type == 4) {
            return 2;
        }
        if (type == 8) {
            return 3;
        }
        if (type == 16) {
            return 4;
        }
        if (type == 32) {
            return 5;
        }
        if (type == 64) {
            return 6;
        }
        if (type == 128) {
            return 7;
        }
        if (type == 256) {
            return 8;
        }
        if (type == 512) {
            return 9;
        }
        Logger2.fail("type needs to be >= FIRST and <= LAST, type=" + type);
        return 0;
    }

    // Removes the key from the linked persistent map, relinking its neighbours;
    // retries until the compare-and-set succeeds
    public static void removeKey(ControlActionParser key) {
        MutableStateFlow holder;
        MapState current;
        MapState updated;
        // Each pass reads the current MapState, computes the state without the key, and publishes
        // it only if no other writer replaced the state meanwhile.
        do {
            holder = ViewCompositionHolder.holder;
            current = (MapState) holder.getValue();
            PersistentMap map = current.map;
            ObjectPair links = (ObjectPair) map.get(key);
            // For an absent key, updated is the very same object as current. The loop condition
            // then ends without a compare-and-set.
            if (links == null) {
                updated = current;
            } else {
                Object previous = links.first;
                Object next = links.second;
                HashNode root = map.root;
                // A null key hashes to 0, matching how the map stores a null key.
                HashNode newRoot = root.remove(key != null ? key.hashCode() : 0, 0, key);
                // An unchanged root means nothing was removed, so the map is kept. An empty result
                // becomes PersistentMap.EMPTY, and otherwise the size drops by one.
                if (root != newRoot) {
                    if (newRoot == null) {
                        map = PersistentMap.EMPTY;
                    } else {
                        map = new PersistentMap(newRoot, map.size - 1);
                    }
                }
                // Each map value is a (previous, next) pair, and CacheKeys.EMPTY_SENTINEL marks a
                // list end. Example: with A, B, C removing B, A's pair becomes (A.previous, C) and
                // C's pair becomes (B's previous A, C.next).
                Object sentinel = CacheKeys.EMPTY_SENTINEL;
                if (previous != sentinel) {
                    Object previousValue = map.get(previous);
                    previousValue.getClass();
                    ObjectPair previousLinks = (ObjectPair) previousValue;
                    map = map.put(previous, new ObjectPair(previousLinks.first, next));
                }
                if (next != sentinel) {
                    Object nextValue = map.get(next);
                    nextValue.getClass();
                    ObjectPair nextLinks = (ObjectPair) nextValue;
                    map = map.put(next, new ObjectPair(previous, nextLinks.second));
                }
                // Removing the head (no previous) makes next the new head, and removing the tail
                // makes previous the new tail. Removing the only key sets both to the sentinel.
                Object head = previous != sentinel ? current.head : next;
                Object tail = next != sentinel ? current.tail : previous;
                updated = new MapState(head, tail, map);
            }
        } while (current != updated && !holder.compareAndSet(current, updated));
    }

    // --- System property accessors ---

    public static final long getLongProperty(String newLimit, long systemLoadedClasses, long jdiConnectCount, long jdiExpireCounts) {
        // newLimit is the property name, systemLoadedClasses the fallback, and
        // jdiConnectCount..jdiExpireCounts the inclusive allowed range. Example with range 1..10:
        // unset returns the fallback, "4" returns 4, "abc" throws as unrecognized, and "12" throws
        // as out of range.
        int systemFlag = SystemFlags.VALUE;
        String value = null;
        try {
            value = System.getProperty(newLimit);
        } catch (SecurityException e) {
            // access denied: treated as unset
        }
        // Both a missing property and a SecurityException lead here, so an unreadable property
        // also yields the fallback.
        if (value == null) {
            return systemLoadedClasses;
        }
        Long parsed = StringUtils.toLongOrNull(value);
        if (parsed == null) {
            throw new IllegalStateException(("System property '" + newLimit + "' has unrecognized value '" + value + "'").toString());
        }
        long longValue = parsed.longValue();

        if (jdiConnectCount <= longValue && longValue <= jdiExpireCounts) {
            return longValue;
        }
        throw new IllegalStateException(("System property '" + newLimit + "' should be in range " + jdiConnectCount + ".." + jdiExpireCounts + ", but is '" + longValue + "'").toString());
    }

    public static int getIntProperty(int threshold, int maxLoadedClasses, String newLimit) {
        // The range always starts at 1. The upper bound is Integer.MAX_VALUE when bit 8 of
        // maxLoadedClasses is set, for example 8 or 12, and 2097150 otherwise. Since the range and
        // the int fallback both fit in int, the cast keeps the value.
        return (int) getLongProperty(newLimit, threshold, 1L, ((maxLoadedClasses & 8) != 0 ? Integer.MAX_VALUE : 2097150));
    }

    /**
     * Calls isMouseMove with the snapshot's MotionEvent shifted by the offset packed in keyName.
     * When recordStroke is true, the action is also temporarily replaced.
     */
    public static final void dispatchPointerEvent(PointerEventData snapshot, long keyName, Function1 isMouseMove, boolean recordStroke) {
        MotionEvent motionEvent = snapshot.event();
        if (motionEvent != null) {
            int action = motionEvent.getAction();
            // Function0 3 is MotionEvent.ACTION_CANCEL. The original action is restored after the
            // callback.
            if (recordStroke) {
                motionEvent.setAction(3);
            }
            // keyName packs two float bit patterns, x in the high 32 bits and y in the low 32.
            // With x 10 and y 20, a touch at (15, 30) reaches the callback at (5, 10).
            int xBits = (int) (keyName >> 32);
            float negativeX = -Float.intBitsToFloat(xBits);
            int yBits = (int) (keyName & 4294967295L);
            motionEvent.offsetLocation(negativeX, -Float.intBitsToFloat(yBits));
            // After the callback the offset is added back, so the caller's MotionEvent ends with
            // its original location.
            isMouseMove.invoke(motionEvent);
            motionEvent.offsetLocation(Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
            motionEvent.setAction(action);
            return;
        }
        // A snapshot without a MotionEvent is reported through Logger2.fail, and the callback is
        // not invoked.
        Logger2.fail("The PointerEvent receiver cannot have a null MotionEvent.");
    }
}
