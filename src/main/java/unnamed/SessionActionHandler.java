/*
 * Composable body for three layouts, chosen by kind. Kind 0 and any kind other than 0 or 1 each
 * wrap continuation content in one layout node whose modifier comes from a remembered callback.
 * Kind 1 builds an arranged node and calls continuation as a three-argument lambda. Each branch
 * first asks the composer whether it may skip, and if so calls skipToGroupEnd and emits nothing.
 * Otherwise it follows one order: build the modifier, policy, key hash and local map, then
 * startNode, create or reuse the node, write the policy, locals, hash and modifier slots, run the
 * content, and endNode.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SessionActionHandler implements Function2 {
    public final byte kind;

    /**
     * Read as a String label for kind 0, an InputValue for kind 1 and a MutableValue otherwise;
     * the cast fails if the type does not match.
     */
    public Object payload;

    /**
     * Cast to ComposableLambdaImpl and called with the composer for every kind except 1, which
     * calls it as a three-argument function.
     */
    public Function3 continuation;

    public SessionActionHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object flagsObject) {
        switch (kind) {
            case 0: {
                final Composer composer = (Composer) composerObject;
                final int flags = ((Number) flagsObject).intValue();

                String label = (String) payload;

                // shouldExecute gets true unless the low two bits of flags are exactly 2, plus the
                // lowest bit: flags 2 gives (false, 0), the case where the composer may skip,
                // while flags 3 gives (true, 1).
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Object widthCallback;

                    boolean labelChanged = composer.changed(label);
                    Object callbackCache = composer.rememberedValue();

                    // The FieldWriter is rebuilt only when the label changed or the slot still
                    // holds Specs.defaultSpec, so recompositions with the same label reuse the
                    // cached callback and the modifier sees the same instance.
                    if (labelChanged || callbackCache == Specs.defaultSpec) {
                        final FieldWriter fieldWriter = new FieldWriter((byte) 0);
                        fieldWriter.text = label;
                        // Orders the write of text before the store that puts fieldWriter into the
                        // slot, so a reader of the slot never sees the object without its text.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(fieldWriter);
                        widthCallback = fieldWriter;
                    } else {
                        widthCallback = callbackCache;
                    }

                    final boolean clipChildren = false;

                    final Chainable widthModifier = ModifierUtils.composeWith(EmptyDrawer.instance, clipChildren, (Function1) widthCallback);

                    final ComposableLambdaImpl content = (ComposableLambdaImpl) this.continuation;

                    final BoxPolicy payloadKey = Boxes.policy(CacheKeys.TOP_START, false);

                    final int maxBytes = DpSizeConverter.compositeKeyHash(composer);

                    final androidx.compose.runtime.CompositionLocalMap group = composer.getCurrentCompositionLocalMap();

                    final Chainable modifier = ComposeRuntime.materialize(composer, widthModifier);

                    final ComposerHolder holder = ComposerHolder.instance;

                    holder.getClass();

                    // startNode must come before create or reuse; while inserting, a new node is
                    // built from Node.factory, otherwise the existing node at this position is
                    // reused.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(Node.factory);
                    } else {
                        composer.useNode();
                    }

                    MathUtils.update(CacheKeys.policySlot, composer, payloadKey);

                    MathUtils.update(CacheKeys.localsSlot, composer, group);

                    final Function2 key = CacheKeys.hashSlot;
                    // The hash is written only on insertion or when the remembered value differs
                    // from maxBytes, sparing a rewrite on an unchanged recomposition.
                    if (composer.getInserting() || !Objects2.matches(composer.rememberedValue(), maxBytes)) {
                        Strings.applyHash(maxBytes, composer, key, composer);
                    }

                    MathUtils.update(CacheKeys.modifierSlot, composer, modifier);

                    // Content runs between startNode and endNode, so whatever it emits becomes
                    // children of this node.
                    content.invoke(composer, 0);

                    composer.endNode();
                } else {
                    // When skipped, the group's previous output stays as it was.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer0 = (Composer) composerObject;
                final int flags0 = ((Number) flagsObject).intValue();

                if (composer0.shouldExecute((flags0 & 3) != 2, flags0 & 1)) {
                    InputValue inputValue = (InputValue) payload;

                    final PolicyKind key0 = ListFactory.of(
                        Arrangement.PRIMARY,
                        Arrangement.SECONDARY
                    );

                    final Chainable modifier0 = ModifierWrapper.wrap(key0, inputValue);

                    final CachedStyle style = CachedStyles.rememberStyle(ComposeUtils.defaultArrangement, CacheKeys.defaultAlignment, composer0, 54);

                    final Function3 content0 = continuation;

                    final int maxBytes0 = DpSizeConverter.compositeKeyHash(composer0);

                    final androidx.compose.runtime.CompositionLocalMap group0 = composer0.getCurrentCompositionLocalMap();

                    final Chainable modifier1 = ComposeRuntime.materialize(composer0, modifier0);

                    final ComposerHolder holder0 = ComposerHolder.instance;

                    holder0.getClass();

                    composer0.startNode();
                    if (composer0.getInserting()) {
                        composer0.createNode(Node.factory);
                    } else {
                        composer0.useNode();
                    }

                    MathUtils.update(CacheKeys.policySlot, composer0, style);

                    MathUtils.update(CacheKeys.localsSlot, composer0, group0);

                    final Function2 key1 = CacheKeys.hashSlot;
                    if (composer0.getInserting() || !Objects2.matches(composer0.rememberedValue(), maxBytes0)) {
                        Strings.applyHash(maxBytes0, composer0, key1, composer0);
                    }

                    MathUtils.update(CacheKeys.modifierSlot, composer0, modifier1);

                    final Integer paddingModifier = 6;

                    // content0 receives StyleAppliers.instance as its first argument and a fixed 6
                    // as its flags.
                    content0.invoke(StyleAppliers.instance, composer0, paddingModifier);

                    composer0.endNode();
                } else {
                    composer0.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                final Composer composer1 = (Composer) composerObject;
                final int flags1 = ((Number) flagsObject).intValue();

                if (composer1.shouldExecute((flags1 & 3) != 2, flags1 & 1)) {
                    MutableValue paddingState = (MutableValue) payload;

                    Object padding;

                    Object paddingCache = composer1.rememberedValue();

                    // Unlike kind 0, this slot is not keyed on payload: the CachedHolder is built
                    // only while the slot holds Specs.defaultSpec, and later calls reuse it
                    // whatever payload holds.
                    if (paddingCache == Specs.defaultSpec) {
                        final CachedHolder cachedHolder = new CachedHolder((byte) 4);
                        cachedHolder.target = paddingState;
                        // Same publishing order as for the FieldWriter: target is stored before
                        // the holder enters the slot.
                        VarHandle.storeStoreFence();
                        composer1.updateRememberedValue(cachedHolder);
                        padding = cachedHolder;
                    } else {
                        padding = paddingCache;
                    }

                    final Chainable paddingModifier = ComposeRuntime.applyCallback(EmptyDrawer.instance, (Function1) padding);

                    final ComposableLambdaImpl content1 = (ComposableLambdaImpl) this.continuation;

                    final BoxPolicy payloadKey = Boxes.policy(CacheKeys.TOP_START, false);

                    final int maxBytes = DpSizeConverter.compositeKeyHash(composer1);

                    final androidx.compose.runtime.CompositionLocalMap group = composer1.getCurrentCompositionLocalMap();

                    final Chainable modifier = ComposeRuntime.materialize(composer1, paddingModifier);

                    final ComposerHolder holder = ComposerHolder.instance;

                    holder.getClass();

                    composer1.startNode();
                    if (composer1.getInserting()) {
                        composer1.createNode(Node.factory);
                    } else {
                        composer1.useNode();
                    }

                    MathUtils.update(CacheKeys.policySlot, composer1, payloadKey);

                    MathUtils.update(CacheKeys.localsSlot, composer1, group);

                    final Function2 key = CacheKeys.hashSlot;
                    if (composer1.getInserting() || !Objects2.matches(composer1.rememberedValue(), maxBytes)) {
                        Strings.applyHash(maxBytes, composer1, key, composer1);
                    }

                    MathUtils.update(CacheKeys.modifierSlot, composer1, modifier);

                    content1.invoke(composer1, 0);

                    composer1.endNode();
                } else {
                    composer1.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
