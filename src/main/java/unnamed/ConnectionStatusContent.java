/*
 * Renders one peer's status card as a Compose function of a Composer and its changed flags. Kind 0
 * builds the card here, and any other kind hands the fields to ComposeUtils.renderDeviceItem. The
 * card is an outer column. The column holds a row with the indicator, a spacer, a weighted text
 * column (name, status and relay lines), the channel badges and an optional Remove link. Below the
 * row come an optional event list and a delivery-failure warning. The four public fields carry the
 * inputs and are read on each invoke; the constructor sets only kind.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;

public final class ConnectionStatusContent implements Function2 {
    /**
     * Peer shown by the card; case 0 dereferences it with no null check, so it must be assigned
     * before invoke.
     */
    public PeerInfo state;
    /**
     * Passed through to LateInit.eventList in case 0 and to renderDeviceItem otherwise.
     */
    public Function1 scope;
    /**
     * Names joined with " and " into the "Relaying for" line; an empty list hides that line.
     */
    public ArrayList relays;
    /**
     * Click action of the Remove link in case 0.
     */
    public Function0 enabledCheck;
    /**
     * Selects the branch in invoke: 0 renders the card here, any other value delegates.
     */
    public final byte kind;

    public ConnectionStatusContent(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    PeerInfo peerInfo = this.state;
                    Function1 callback = this.scope;
                    Function0 action = this.enabledCheck;
                    ArrayList arrayList = this.relays;
                    Composer composer = (Composer) arg1;
                    int intValue = (Integer) arg2;
                    // arg2 holds the changed bits; when shouldExecute returns false the whole card
                    // is skipped with skipToGroupEnd and none of the fields is read.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        VerticalArrangement topArrangement = Arrangements.TOP;
                        HorizontalAlignment startAlignment = CacheKeys.START;
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(topArrangement, startAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        EmptyChainable emptyModifier = EmptyChainable.INSTANCE;
                        Chainable columnModifier = NodeChain.materialize(composer, emptyModifier);
                        // Opens the outer column node, which stays open until the last endNode,
                        // after the event list and failure warning.
                        composer.startReusableNode();
                        boolean inserting = composer.getInserting();
                        NodeFactoryLambda nodeFactory = Node.CONSTRUCTOR;
                        // The first composition creates the node and later passes reuse it. In
                        // both cases the setters below then apply the measure policy, locals, key
                        // hash and modifier to that node.
                        if (inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = CacheKeys.SET_POLICY;
                        Updater.set(setMeasurePolicy, composer, columnPolicy);
                        Function2 setLocalMap = CacheKeys.SET_LOCALS;
                        Updater.set(setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = CacheKeys.SET_KEY_HASH;
                        Updater.set(setKeyHash, composer, keyHashValue);
                        Updater.applyKey(composer);
                        Function2 setModifier = CacheKeys.SET_MODIFIER;
                        Updater.set(setModifier, composer, columnModifier);
                        VerticalAlignment centerVertically = CacheKeys.CENTER_VERTICALLY;
                        Style rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Chainable rowModifier = NodeChain.materialize(composer, emptyModifier);
                        // Opens the row node; it is closed by the endNode after the Remove link.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, rowPolicy);
                        Updater.set(setLocalMap, composer, rowLocalMap);
                        Strings.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, rowModifier);
                        Deck indicator = peerInfo.surface;
                        ArrayList events = peerInfo.links;
                        int deliveryFailures = peerInfo.deliveryFailures;
                        ConnectionState2 status = peerInfo.state;
                        LateInit.indicator(indicator, composer, 0);
                        Gaps.space(composer, SizeModifiers.width(emptyModifier, 10.0F));
                        // Weight 1 with fill true gives the text column the row's remaining width
                        // after the indicator and the 10 dp spacer, pushing badges and Remove to
                        // the row's end.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnPolicy textColumnPolicy = ColumnLayout.measurePolicy(topArrangement, startAlignment, composer, 0);
                        int textKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
                        Chainable textModifier = NodeChain.materialize(composer, weight);
                        // Opens the text column node, closed by the endNode right after the relay
                        // line.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, textColumnPolicy);
                        Updater.set(setLocalMap, composer, textLocalMap);
                        Strings.updateKeyHash(textKeyHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, textModifier);
                        TextComposables.text(peerInfo.name, null, Palette.textPrimary, TextUnitKt.getSp(15), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576,
                                24960, 241642);
                        // Maps the state ordinal to the status line. Ordinal 0 shows the latency
                        // when known, 1 to 3 show fixed texts, and any other ordinal throws
                        // NoWhenBranchMatchedException.
                        int ordinal = status.ordinal();
                        String statusText;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new kotlin.NoWhenBranchMatchedException();
                                    }
                                    statusText = "Left";
                                } else {
                                    statusText = "Refused: QR already used";
                                }
                            } else {
                                statusText = "Not heard from recently";
                            }
                        } else {
                            Number latency = peerInfo.eventLatencyMs;
                            // %.1f keeps one decimal, so a latency of 12.34 yields "Press to here:
                            // 12.3 ms"; with no latency the line reads "Connected".
                            statusText = latency != null
                                    ? String.format("Press to here: %.1f ms",
                                    Arrays.copyOf(new Object[]{Float.valueOf(latency.floatValue())}, 1)) : "Connected";
                        }
                        long mutedColor = Palette.textMuted;
                        TextComposables.text(statusText, null, mutedColor, TextUnitKt.getSp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960,
                                241642);
                        // Each branch opens a replace group with its own key so the composer can
                        // tell whether the relay line was present between passes. The empty group
                        // keeps the group structure balanced.
                        if (!arrayList.isEmpty()) {
                            composer.startReplaceGroup(-365709400);
                            // Relays [A, B] render "Relaying for A and B".
                            TextComposables.text("Relaying for ".concat(CollectionUtils.joinToString(arrayList, " and ", null, null, null, 62)), null, mutedColor,
                                    TextUnitKt.getSp(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241642);
                        } else {
                            composer.startReplaceGroup(-365569094);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.startReplaceGroup(-1677106024);
                        // Filters the enum entries rather than iterating peerInfo.listening, so
                        // badges follow enum declaration order and each channel appears at most
                        // once.
                        kotlin.enums.EnumEntries defaultProvider = AudioChannel2.entries;
                        ArrayList arrayList2 = new ArrayList<>();
                        for (Object item : defaultProvider) {
                            AudioChannel2 audioChannel = (AudioChannel2) item;
                            if (peerInfo.listening.contains(audioChannel)) {
                                arrayList2.add(item);
                            }
                        }
                        int size = arrayList2.size();
                        int index = 0;
                        while (index < size) {
                            Object channel = arrayList2.get(index);
                            index++;
                            SoundPanels.showBadge((AudioChannel2) channel, false, composer, 0, 2);
                        }
                        composer.endReplaceGroup();
                        // The Remove link appears only for CONNECTED or OFFLINE peers; other
                        // states get an empty replace group.
                        if (status != ConnectionState2.CONNECTED && status != ConnectionState2.OFFLINE) {
                            composer.startReplaceGroup(-450368880);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-450502056);
                            long removeColor = Palette.textMuted;
                            long removeSize = TextUnitKt.getSp(13);
                            // The clickable modifier runs enabledCheck on tap, and padding of 8
                            // and 8 surrounds the text.
                            TextComposables.text("Remove", SizeModifiers.padding(ClickModifiers.clickable(emptyModifier, false, null, action, 15), 8.0F, 8.0F), removeColor, removeSize, null, null, 0L, null, 0L,
                                    0, false, 0, 0, null, composer, 24582, 0, 262120);
                            composer.endReplaceGroup();
                        }
                        // Closes the row; the sections below become children of the outer column.
                        composer.endNode();
                        // The event list, preceded by a gap, is shown only when the peer has
                        // events, and it receives the scope callback.
                        if (!events.isEmpty()) {
                            composer.startReplaceGroup(-1513773764);
                            LateInit.gap(10, 6, composer);
                            LateInit.eventList(events, null, callback, composer, 0, 2);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1513689196);
                            composer.endReplaceGroup();
                        }
                        // The warning, built from the failure count and " presses never confirmed"
                        // in Palette.CUE, shows only when the count is above zero.
                        if (deliveryFailures > 0) {
                            composer.startReplaceGroup(-1513643936);
                            LateInit.gap(6, 6, composer);
                            TextComposables.text(Strings.appendToString(new StringBuilder(), deliveryFailures, " presses never confirmed"), null, Palette.CUE, TextUnitKt.getSp(12),
                                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1513501708);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Other kinds draw nothing here; the fields and composer go to
                    // ComposeUtils.renderDeviceItem and arg2 is not used.
                    PeerInfo peerInfo2 = this.state;
                    Function1 callback2 = this.scope;
                    ArrayList arrayList3 = this.relays;
                    Function0 action2 = this.enabledCheck;
                    Composer composer2 = (Composer) arg1;
                    ComposeUtils.renderDeviceItem(peerInfo2, callback2, arrayList3, action2, composer2, ExactValue.of(1));
                    return unit;
                }
        }
    }
}
