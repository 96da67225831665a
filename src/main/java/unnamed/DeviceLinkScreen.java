/*
 * Composable body, taking a LayoutScope, a Composer and change flags, for the device-link screen.
 * The branch it draws is chosen by the ordinal of ConnectionStatus.state in deviceState. Ordinals
 * 0 and 1 show a column with a hint, a "Links" header and the device list. Ordinals 3, 4 and 5
 * show a dismiss button, a reason message and an action button. Ordinal 2 renders the current
 * handover status and then hands a SurfaceContent to SurfaceLayouts.show. Any other ordinal throws
 * NoWhenBranchMatchedException.
 */
package unnamed;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

public final class DeviceLinkScreen implements Function3 {
    /**
     * The public fields are copied into locals at the start of invoke. Whoever creates this object
     * must assign them before composition calls it.
     */
    public SessionHost viewModel;
    public ShownSurfaces navigator;
    public LayoutSize callbacks;
    public MutableValue deviceState;
    public MutableValue linksState;
    public MutableValue hostState;
    public MutableValue pairingState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 setModifier = CacheKeys.SET_MODIFIER;
        Function2 setKeyHash = CacheKeys.SET_KEY_HASH;
        Function2 setLocalMap = CacheKeys.SET_LOCALS;
        Function2 setMeasurePolicy = CacheKeys.SET_POLICY;
        VerticalArrangement arrangement = Arrangements.TOP;
        SessionHost viewModel = this.viewModel;
        ShownSurfaces navigator = this.navigator;
        LayoutSize callbacks = this.callbacks;
        MutableValue deviceState = this.deviceState;
        MutableValue linksState = this.linksState;
        MutableValue hostState = this.hostState;
        MutableValue pairingState = this.pairingState;
        LayoutScope scope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        HorizontalAlignment alignment = CacheKeys.START;
        scope.getClass();
        // If bits 0b110 of the incoming flags are clear, the scope's change state is unknown here.
        // In that case it asks composer.changed(scope) and ORs in 4 when it changed or 2 when it
        // did not. Example: intValue 0 with a changed scope gives dirty 4.
        int dirty = (intValue & 6) == 0 ? intValue | (composer.changed(scope) ? 4 : 2) : intValue;
        // The first argument is false only when dirty & 19 equals 18. For dirty 18, 18 & 19 = 18,
        // giving false. For dirty 4, 4 & 19 = 0, giving true. When the call returns false, the
        // body is skipped via skipToGroupEnd below.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The branches depend on the declaration order of the state enum. Reordering its
            // constants would change which screen is drawn.
            int status = ((ConnectionStatus) deviceState.getValue()).state.ordinal();
            EmptyChainable emptyModifier = EmptyChainable.INSTANCE;
            NodeFactoryLambda nodeFactory = Node.FACTORY;

            if (status == 0 || status == 1) {
                // Still connecting: list every link that is being tried
                composer.startReplaceGroup(-155637690);
                // Padding comes from ModifierUtils.currentPadding for this composition.
                Chainable scrolled = ModifierUtils.applyPadding(emptyModifier, ModifierUtils.currentPadding(composer), true);
                ColumnPolicy measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 0);
                int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Chainable modifier = NodeChain.materialize(composer, scrolled);
                UiNodes.Companion.getClass();
                // The node sequence must stay in this order: start the reusable node, create it or
                // reuse it, set the measure policy, locals and key hash, end the update block,
                // then set the modifier. The node is closed at the matching composer.endNode.
                composer.startReusableNode();
                // getInserting is true the first time this group is composed, so a new node is
                // created from Node.FACTORY. Later passes reuse the existing node.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, measurePolicy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                NodeUpdater.set(setKeyHash, composer, keyHash);
                NodeUpdater.endNode(composer);
                NodeUpdater.set(setModifier, composer, modifier);
                Spacers.spacer(8, 6, composer);
                TextComposables.text("Trying every link at once. Keep both phones close.", null, Palette.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                Spacers.sectionHeader("Links", composer, 6);
                // The peers come from the current ConnectionStatus. The links come from
                // linksState.
                Spacers.deviceList(((ConnectionStatus) deviceState.getValue()).peers, (List) linksState.getValue(), null, composer, 0, 4);
                // Closes the column node opened by startReusableNode above, before the replace
                // group ends.
                composer.endNode();
                composer.endReplaceGroup();
            } else if (status != 2) {
                Object empty = Composer.Companion.getEmpty();
                // Only ordinals 3, 4 and 5 draw this branch. Any other value first opens and
                // closes an empty group, so group starts and ends stay balanced, then throws.
                if (status != 3 && status != 4 && status != 5) {
                    composer.startReplaceGroup(-155638207);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }

                // Connection ended: explain why and offer a way out
                composer.startReplaceGroup(-155589183);
                Chainable padded = ComposeFactory.paddingOf(emptyModifier, 0.0f, 48.0f, 0.0f, 13);
                ColumnPolicy measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 0);
                int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Chainable modifier = NodeChain.materialize(composer, padded);
                UiNodes.Companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, measurePolicy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                NodeUpdater.set(setKeyHash, composer, keyHash);
                NodeUpdater.endNode(composer);
                NodeUpdater.set(setModifier, composer, modifier);
                // rememberedValue returns the slot's stored object, or the Composer empty sentinel
                // on first composition. The ActionImpl is created once and then reused on every
                // recomposition.
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    dismissAction = new ActionImpl((byte) 19);
                    composer.updateRememberedValue(dismissAction);
                }
                DismissButtons.dismissButton(false, (Function0) dismissAction, composer, 48);
                // The state is read again from deviceState rather than reusing status. Ordinal 3
                // gives the expired-QR text. Ordinal 5 gives the lost-host text. Ordinal 4 reaches
                // "isn't in the set" because it fails both the != 3 and != 5 tests.
                int reason = ((ConnectionStatus) deviceState.getValue()).state.ordinal();
                TextComposables.text(reason != 3
                        ? reason != 5 ? "This device isn't in the set any more."
                        : "Lost the host. Scan its QR again to rejoin."
                        : "That QR was already used or has expired. Scan a fresh one from the host.", null, Palette.textPrimary,
                        TextUnitKt.getSp(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                Spacers.spacer(16, 6, composer);
                // Same remember pattern as the dismiss action, with its own slot and ActionImpl
                // kind 20.
                Object buttonAction = composer.rememberedValue();
                if (buttonAction == empty) {
                    buttonAction = new ActionImpl((byte) 20);
                    composer.updateRememberedValue(buttonAction);
                }
                UiFactory.button((Function0) buttonAction, null, false, null, null, null, null, NodeChain.buttonContent, composer, 805306374, 510);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                Object empty = Composer.Companion.getEmpty();
                // Stays null unless the shown link is the one being moved. Otherwise renderStatus
                // gets a null cancel callback.
                MemberReference cancelAction = null;
                composer.startReplaceGroup(-529418893);
                StateFlow uiState = viewModel.pairingState;
                PreferenceSource stateHolder = viewModel.stateHolder;
                // Collecting both flows here makes this composition read their latest values.
                FlowHolder snapshotState = DeviceStates.collect(uiState, composer);
                FlowHolder linkList = DeviceStates.collect(viewModel.links, composer);

                HandoverStatus linkSnapshot = (HandoverStatus) snapshotState.getValue();
                // A null snapshot opens an empty group with a different key (-529266157 rather
                // than -529266156). This keeps the two shapes of this part of the tree distinct.
                if (linkSnapshot != null) {
                    int linkId = linkSnapshot.to;
                    composer.startReplaceGroup(-529266156);
                    Integer movingId = viewModel.movingId();
                    // Linear search for the first LinkEntry whose id equals linkSnapshot.to. When
                    // the list runs out, item is set to null and the loop breaks.
                    Iterator it = ((List) linkList.getValue()).iterator();
                    Object item;
                    do {
                        if (!it.hasNext()) {
                            item = null;
                            break;
                        }
                        item = it.next();
                    } while (((LinkEntry) item).id != linkId);
                    LinkEntry link = (LinkEntry) item;
                    ChannelType channel = link != null ? link.channel : null;
                    // Uses the channel's accent colour when a matching link with a channel was
                    // found. Otherwise it falls back to Palette.textPrimary.
                    long linkColor = channel != null ? Palette.accent(channel) : Palette.textPrimary;
                    if (linkId == viewModel.movingId()) {
                        // The link being moved gets a cancel action
                        composer.startReplaceGroup(2074991392);
                        // A new bound reference to SessionHost.cancelMove is built when the
                        // viewModel instance changes or nothing is remembered yet. Otherwise the
                        // cached reference is reused.
                        boolean changedInstance = composer.changedInstance(viewModel);
                        Object objRememberedValue = composer.rememberedValue();
                        if (changedInstance || objRememberedValue == empty) {
                            BoundMethodReference reference = new BoundMethodReference(0, viewModel, SessionHost.class, "cancelMove", "cancelMove()V", 0, (byte) 8);
                            composer.updateRememberedValue(reference);
                            objRememberedValue = reference;
                        }
                        cancelAction = (MemberReference) objRememberedValue;
                    } else {
                        // The non-cancel path opens a group with a different key. Both paths are
                        // closed by the single endReplaceGroup that follows.
                        composer.startReplaceGroup(2075015726);
                    }
                    composer.endReplaceGroup();
                    Function0 onCancel = (Function0) cancelAction;
                    Objects2.renderStatus(linkSnapshot, movingId, linkColor, onCancel, null, composer, 0, 16);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-529266157);
                    composer.endReplaceGroup();
                }
                // The active and pending flows of the preference source are collected so
                // SurfaceContent can read their current values.
                MutableValue activeState = DeviceStates.collect(stateHolder.activeFlow, composer);
                MutableValue pendingState = DeviceStates.collect(stateHolder.pendingFlow, composer);
                SurfaceContent content = new SurfaceContent((byte) 1);
                content.viewModel = viewModel;
                content.hostState = hostState;
                content.pairingState = pairingState;
                content.activeState = activeState;
                content.pendingState = pendingState;
                // The store-store fence orders the field writes above before any later store that
                // publishes content.
                VarHandle.storeStoreFence();
                ComposableContent lambda = UiFactory.composableLambda(2029129398, content, composer);
                SurfaceDefaults defaults = ShownSurfaces.defaults;
                // dirty & 0xe keeps bits 1 to 3 of the scope's change state. Example: dirty 4
                // gives 4 | 0xc00 = 0xc04.
                SurfaceLayouts.show(scope, navigator, callbacks, lambda, composer, dirty & 0xe | 0xc00);
                composer.endReplaceGroup();
            }
        } else {
            // Reached when shouldExecute returns false. The composer skips this group unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
