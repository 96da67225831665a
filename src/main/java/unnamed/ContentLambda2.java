/*
 * A two-argument Compose content lambda whose behavior is chosen by kind. Kinds 0, 1 and 2 render
 * a loaded set by passing the five captured values to DeckScreens.showLoadedSet. Any other kind
 * lays out a connection status row: a status indicator, a joined status text, channel badges and
 * three icon buttons when connected, and a trailing button. The five Object slots hold different
 * types for each kind, so whoever builds an instance must fill them to match the kind that invoke
 * will take.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ContentLambda2 implements Function2 {
    /**
     * Chooses the branch in invoke; it is final, so one instance always takes the same branch.
     */
    public final byte kind;

    public Object first;

    public Object second;

    public Object third;

    public Object fourth;

    public Object fifth;

    /**
     * Fills the five slots in the order that the set-rendering kinds read them back in invoke.
     */
    public ContentLambda2(SetViewState model, Map map, Function0 action, SignedIn state, String s, int i, byte b) {
        this.kind = b;
        this.first = model;
        this.second = map;
        this.third = action;
        this.fourth = state;
        this.fifth = s;
    }

    /**
     * Leaves every slot null; the caller must fill the slots with the types that its kind casts
     * them to before invoke runs.
     */
    public ContentLambda2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kinds 0, 1 and 2 run the same code: they ignore the second argument and always pass
            // the same fixed value as the last argument.
            case 0: {
                SetViewState model = (SetViewState) this.first;
                Map map = (Map) this.second;
                Function0 action = (Function0) this.third;
                SignedIn state = (SignedIn) this.fourth;
                String string = (String) this.fifth;
                Composer composer = (Composer) obj;
                DeckScreens.showLoadedSet(model, map, action, state, string, composer, ExactValue.of(4097));
                return unit;
            }
            case 1: {
                SetViewState model = (SetViewState) this.first;
                Map map = (Map) this.second;
                Function0 action = (Function0) this.third;
                SignedIn state = (SignedIn) this.fourth;
                String string = (String) this.fifth;
                Composer composer = (Composer) obj;
                DeckScreens.showLoadedSet(model, map, action, state, string, composer, ExactValue.of(4097));
                return unit;
            }
            case 2: {
                SetViewState model = (SetViewState) this.first;
                Map map = (Map) this.second;
                Function0 action = (Function0) this.third;
                SignedIn state = (SignedIn) this.fourth;
                String string = (String) this.fifth;
                Composer composer = (Composer) obj;
                DeckScreens.showLoadedSet(model, map, action, state, string, composer, ExactValue.of(4097));
                return unit;
            }
            // Any other kind builds the connection status row: slots first to third hold the
            // toggle states, fourth holds the connection status and fifth holds the list of output
            // entries.
            default: {
                MutableValue firstState = (MutableValue) this.first;
                MutableValue secondState = (MutableValue) this.second;
                MutableValue thirdState = (MutableValue) this.third;
                FlowHolder status = (MutableValue) this.fourth;
                FlowHolder entries = (MutableValue) this.fifth;
                Composer composer = (Composer) obj;
                // The second argument must be an Integer of change flags, or the unboxing fails.
                int changedFlags = (Integer) obj2;
                // Skips the content when nothing relevant changed.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Chainable base = EmptyChainable.INSTANCE;
                    Chainable rowModifier = PaddingModifiers.padding(SizeModifiers.fillWidth(base, 1.0F), 0.0F, 8.0F, 1);
                    VerticalAlignment verticalAlignment = Alignment.d0;
                    Style measurePolicy = RowLayout.measurePolicy(Arrangements.START, verticalAlignment, composer, 48);
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Chainable materialized = NodeChain.materialize(composer, rowModifier);
                    // A node is created on first insertion and reused on recomposition. Either way
                    // its policy, locals, key hash and modifier are set before the children below
                    // are emitted, and endNode closes it at the end of this branch.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(Node.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(Alignment.q0, composer, measurePolicy);
                    Updaters.set(Alignment.p0, composer, locals);
                    Updaters.set(Alignment.r0, composer, Integer.valueOf(hashCode));
                    Updaters.flush(composer);
                    Updaters.set(Alignment.o0, composer, materialized);
                    RefreshHeader.statusIndicator(((ConnectionStatus) status.getValue()).indicator, composer, 0);
                    Spacers.spacer(composer, SizeModifiers.width(base, 10.0F));
                    // Maps the six connection states by ordinal to a label. Ordinal 2 is split by
                    // hostUnresponsive, so a connected host that does not answer reads Host not
                    // responding. An ordinal outside 0 to 5 goes to Unreachable.fail and returns
                    // null.
                    int ordinal = ((ConnectionStatus) status.getValue()).state.ordinal();
                    String result;
                    switch (ordinal) {
                        case 0:
                            result = "Looking for the host";
                            break;
                        case 1:
                            result = "Joining";
                            break;
                        case 2:
                            if (((ConnectionStatus) status.getValue()).hostUnresponsive) {
                                result = "Host not responding";
                            } else {
                                result = "Connected";
                            }
                            break;
                        case 3:
                            result = "QR used or expired";
                            break;
                        case 4:
                            result = "Disconnected";
                            break;
                        case 5:
                            result = "Lost the host";
                            break;
                        default:
                            Unreachable.fail();
                            return null;
                    }
                    FlowHolder deviceNames = DeviceStates.collect(MidiControllers.deviceNames, composer);
                    // Joins the label and the device names with a middle dot and no limit, so no
                    // ellipsis is added: a connected host with devices A and B shows Connected · A
                    // · B, and with no devices it shows just Connected.
                    String text = CollectionsKt.joinToString(CollectionsKt.plus((Collection) CollectionsKt.listOf(result), (Iterable) deviceNames.getValue()), " \u00b7 ", "", "", -1, "...", null);
                    // An unresponsive host turns the text to the cue color; any other state uses
                    // the secondary color.
                    long color = ((ConnectionStatus) status.getValue()).hostUnresponsive ? Palette.CUE : Palette.secondary;
                    long fontSize = SizeTokens.sp(14);
                    TextKt.b(text, new TextStyleSpec(1.0F, true), color, fontSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241640);
                    ConnectionState connectionState = ((ConnectionStatus) status.getValue()).state;
                    ConnectionState connected = ConnectionState.CONNECTED;
                    Object empty = Composer.Companion.getEmpty();
                    // Each branch opens a replace group with its own key, so switching between
                    // connected and not connected replaces the group's slots instead of matching
                    // old content against new.
                    if (connectionState == connected) {
                        composer.startReplaceGroup(1671940352);
                        if (!((ConnectionStatus) status.getValue()).hostUnresponsive) {
                            composer.startReplaceGroup(1666450377);
                            // Collects the channel of every entry and skips entries that have
                            // none.
                            Iterable value = (List) entries.getValue();
                            ArrayList list = new ArrayList<>();
                            for (OutputStatus entry : (Iterable<OutputStatus>) value) {
                                AudioChannel2 channel = entry.channel;
                                if (channel != null) {
                                    list.add(channel);
                                }
                            }
                            // Removes duplicates through a set, then sorts by the channels'
                            // natural order, so each channel gets one badge in a stable order; for
                            // example, channels 2, 1, 2 give badges 1 then 2.
                            for (AudioChannel2 channel : (List<AudioChannel2>) CollectionsKt.sorted(CollectionsKt.toList(CollectionsKt.toMutableSet(list)))) {
                                SoundPanels.showBadge(channel, true, composer, 48, 0);
                            }
                        } else {
                            composer.startReplaceGroup(1672155368);
                        }
                        composer.endReplaceGroup();
                        // Each icon button's callback is remembered and rebuilt only on first
                        // composition or when its state object changes, so a recomposition reuses
                        // the same callback. The three remember steps must keep this order,
                        // because remembered values are read back in sequence.
                        boolean firstChanged = composer.changed(firstState);
                        Object firstRemembered = composer.rememberedValue();
                        if (firstChanged || firstRemembered == empty) {
                            // The new callback holds the first state in its target field and uses
                            // kind 11; the second and third callbacks use kinds 12 and 13.
                            ContentLambda6 lambda = new ContentLambda6((byte) 11);
                            firstRemembered = lambda;
                            lambda.target = firstState;
                            composer.updateRememberedValue(firstRemembered);
                        }
                        Function0 firstAction = (Function0) firstRemembered;
                        Buttons.iconButton(1572864, ComposeRuntime.firstIcon, firstAction, composer, null, null, null, false);
                        boolean secondChanged = composer.changed(secondState);
                        Object secondRemembered = composer.rememberedValue();
                        if (secondChanged || secondRemembered == empty) {
                            ContentLambda6 lambda = new ContentLambda6((byte) 12);
                            secondRemembered = lambda;
                            lambda.target = secondState;
                            composer.updateRememberedValue(secondRemembered);
                        }
                        Function0 secondAction = (Function0) secondRemembered;
                        Buttons.iconButton(1572864, ComposeRuntime.secondIcon, secondAction, composer, null, null, null, false);
                        boolean thirdChanged = composer.changed(thirdState);
                        Object thirdRemembered = composer.rememberedValue();
                        if (thirdChanged || thirdRemembered == empty) {
                            ContentLambda6 lambda = new ContentLambda6((byte) 13);
                            thirdRemembered = lambda;
                            lambda.target = thirdState;
                            composer.updateRememberedValue(thirdRemembered);
                        }
                        Function0 thirdAction = (Function0) thirdRemembered;
                        Buttons.iconButton(1572864, ComposeRuntime.thirdIcon, thirdAction, composer, null, null, null, false);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1672440072);
                        composer.endReplaceGroup();
                    }
                    // The trailing button's callback has no key, so it is created once on first
                    // composition and reused for the life of this group.
                    Object onClick = composer.rememberedValue();
                    if (onClick == empty) {
                        onClick = new ContentLambda5((byte) 21);
                        composer.updateRememberedValue(onClick);
                    }
                    Buttons.button((Function0) onClick, null, false, null, null, null, ComposeRuntime.buttonContent, composer, 805306374);
                    composer.endNode();
                } else {
                    // When the content is skipped, the row emitted earlier stays as it was.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
