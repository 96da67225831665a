/*
 * Draws popup content through two cooperating composable lambdas that share one host and one state
 * holder. The mode-0 lambda provides true for enabledLocal and wraps a mode-1 copy carrying the
 * same owner and state. The mode-1 lambda builds a modifier chain, emits one layout node with the
 * default policy and current composition locals, and calls the content held in state inside it.
 * Its rememberedValue calls keep a fixed order, since the composer hands out remembered slots by
 * position.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class ContentLambda implements Function2 {
    /**
     * Both fields must be set before invoke runs; mode 0 copies them into the inner lambda it
     * creates.
     */
    public PopupHost owner;
    public MutableValue state;
    /**
     * 0 selects the provider wrapper; every other value selects the node-emitting branch.
     */
    public final byte mode;

    public /* synthetic */ ContentLambda(byte b) {
        this.mode = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        byte b = this.mode;
        PopupHost dispatcher = this.owner;
        MutableValue mutableValue = this.state;
        switch (b) {
            case 0:
                Composer rootComposer = (Composer) obj;
                int rootFlags = ((Number) obj2).intValue();
                // Low flag bits equal to 2 pass false so the composer may skip the group, e.g.
                // flags 2 gives false and flags 3 gives true; a skipped group jumps to its end.
                if (rootComposer.shouldExecute((rootFlags & 3) != 2, rootFlags & 1)) {
                    LocalBinding binding = LocalValues.enabledLocal.provides(Boolean.TRUE);
                    ContentLambda content = new ContentLambda((byte) 1);
                    content.owner = dispatcher;
                    content.state = mutableValue;
                    // Orders the writes to owner and state before the stores that hand the new
                    // lambda to the composer.
                    VarHandle.storeStoreFence();
                    CompositionLocalKt.CompositionLocalProvider(binding, Decoder.wrapContent(1022273628, content, rootComposer), rootComposer, 56);
                } else {
                    rootComposer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Created on first composition, while the slot still holds the Empty sentinel,
                    // and reused afterwards.
                    Object remembered = composer.rememberedValue();
                    Object policyKind = Composer.Companion.getEmpty();
                    if (remembered == policyKind) {
                        remembered = new ActionFunction2((byte) 9);
                        composer.updateRememberedValue(remembered);
                    }
                    Chainable propertiesChain = ChainBuilders.withProperties(EmptyChain.INSTANCE, false, (Function1) remembered);
                    boolean changed = composer.changed(dispatcher);
                    Object rememberedPopup = composer.rememberedValue();
                    // Rebuilt when the host instance differs from the last composition, so the
                    // callback points at the current host.
                    if (changed || rememberedPopup == policyKind) {
                        PopupDispatcher popupDispatcher = new PopupDispatcher((byte) 0);
                        rememberedPopup = popupDispatcher;
                        popupDispatcher.popup = dispatcher;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedPopup);
                    }
                    // The third float argument is 1 when the host can calculate its position and 0
                    // otherwise.
                    Chainable alphaChain = ModifierUtils.graphicsLayer(ComposeUtils.attachCallback(propertiesChain, (Function1) rememberedPopup), 1.0f, 1.0f, dispatcher.getCanCalculatePosition() ? 1.0f : 0.0f, 0.0f, 0L, null, true, 0L, 0L, 0);
                    Function2 biCallback = (Function2) mutableValue.getValue();
                    Object rememberedPolicy = composer.rememberedValue();
                    if (rememberedPolicy == policyKind) {
                        rememberedPolicy = LayoutPolicies.defaultPolicy;
                        composer.updateRememberedValue(rememberedPolicy);
                    }
                    LayoutPolicy layoutPolicy = (LayoutPolicy) rememberedPolicy;
                    // Folds the 64-bit key into an int, high half XOR low half.
                    int compoundHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Chainable materialized = NodeChain.materialize(composer, alphaChain);
                    UiNode.companion.getClass();
                    composer.startReusableNode();
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and its properties set again.
                    if (composer.getInserting()) {
                        composer.createNode(Node.FACTORY);
                    } else {
                        composer.useNode();
                    }
                    MathUtils.set(CacheKeys.policySetter, composer, layoutPolicy);
                    MathUtils.set(CacheKeys.localsSetter, composer, locals);
                    Integer valueOf = compoundHash;
                    MathUtils.set(CacheKeys.hashSetter, composer, valueOf);
                    MathUtils.prepare(composer);
                    MathUtils.set(CacheKeys.chainSetter, composer, materialized);
                    // Runs the content inside the open node so its output becomes this node's
                    // children; endNode must follow.
                    biCallback.invoke(composer, 0);
                    composer.endNode();
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
        }
    }
}
