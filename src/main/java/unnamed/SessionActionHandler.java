package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * One handler for three kinds. The kind picks the type that payload must hold: 0 a String label, 1
 * an InputValue, any other value a MutableValue. A mismatch throws ClassCastException at the cast.
 */
public final class SessionActionHandler implements Function2 {
    public final byte kind;

    public Object payload;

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

                // When shouldExecute declines, skipToGroupEnd must still run so the composer's
                // group position stays in step with the previous composition.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Object widthCallback;

                    boolean labelChanged = composer.changed(label);
                    Object callbackCache = composer.rememberedValue();

                    // The FieldWriter is rebuilt when the label changed or nothing is remembered
                    // yet (the defaultSpec sentinel). Otherwise the remembered instance is reused,
                    // so the callback keeps its identity across recompositions.
                    if (labelChanged || callbackCache == Specs.defaultSpec) {
                        final FieldWriter fieldWriter = new FieldWriter((byte) 0);
                        fieldWriter.text = label;
                        // Orders the write to text before publishing the object through
                        // updateRememberedValue, so a reader never sees it without its label.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(fieldWriter);
                        widthCallback = fieldWriter;
                    } else {
                        widthCallback = callbackCache;
                    }

                    final boolean clipChildren = false;

                    final Chainable widthModifier = ModifierUtils.composeWith(EmptyDrawer.instance, clipChildren, (Function1) widthCallback);

                    final ComposableLambdaImpl content = (ComposableLambdaImpl) this.continuation;

                    final CacheKey payloadKey = CacheKeyFactory.keyOf(CacheKeys.defaultTargetSize, false);

                    final int maxBytes = DpSizeConverter.compositeKeyHash(composer);

                    final RecomposeScope group = composer.currentLocals();

                    final Chainable modifier = ComposeRuntime.materialize(composer, widthModifier);

                    final ComposerHolder holder = ComposerHolder.instance;

                    // Throws NullPointerException here if the holder instance is null.
                    holder.getClass();

                    // Every startNode is paired with the endNode below. A node is created only
                    // while inserting and reused otherwise.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(Node.factory);
                    } else {
                        composer.useNode();
                    }

                    MathUtils.update(CacheKeys.policySlot, composer, payloadKey);

                    MathUtils.update(CacheKeys.localsSlot, composer, group);

                    final KeyTag key = CacheKeys.hashSlot;
                    // The hash slot is written only on insert or when the remembered value no
                    // longer matches, which avoids a redundant update on every recomposition.
                    if (composer.inserting || !Objects2.matches(composer.rememberedValue(), maxBytes)) {
                        Strings.applyHash(maxBytes, composer, maxBytes, key);
                    }

                    MathUtils.update(CacheKeys.modifierSlot, composer, modifier);

                    // Content runs after all slot updates, so it composes into a node whose
                    // modifier and locals are already set.
                    content.invoke(composer, 0);

                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer0 = (Composer) composerObject;
                final int flags0 = ((Number) flagsObject).intValue();

                if (composer0.shouldExecute(flags0 & 1, (flags0 & 3) != 2)) {
                    InputValue inputValue = (InputValue) payload;

                    final PolicyKind key0 = ListFactory.of(
                        Arrangement.PRIMARY,
                        Arrangement.SECONDARY
                    );

                    final Chainable modifier0 = ModifierWrapper.wrap(key0, inputValue);

                    final CachedStyle style = CachedStyles.rememberStyle(ComposeUtils.defaultArrangement, CacheKeys.defaultAlignment, composer0, 54);

                    final Function3 content0 = continuation;

                    final int maxBytes0 = DpSizeConverter.compositeKeyHash(composer0);

                    final RecomposeScope group0 = composer0.currentLocals();

                    final Chainable modifier1 = ComposeRuntime.materialize(composer0, modifier0);

                    final ComposerHolder holder0 = ComposerHolder.instance;

                    holder0.getClass();

                    composer0.startNode();
                    if (composer0.inserting) {
                        composer0.createNode(Node.factory);
                    } else {
                        composer0.useNode();
                    }

                    MathUtils.update(CacheKeys.policySlot, composer0, style);

                    MathUtils.update(CacheKeys.localsSlot, composer0, group0);

                    final KeyTag key1 = CacheKeys.hashSlot;
                    if (composer0.inserting || !Objects2.matches(composer0.rememberedValue(), maxBytes0)) {
                        Strings.applyHash(maxBytes0, composer0, maxBytes0, key1);
                    }

                    MathUtils.update(CacheKeys.modifierSlot, composer0, modifier1);

                    final Integer paddingModifier = 6;

                    content0.invoke(StyleAppliers.instance, composer0, paddingModifier);

                    composer0.endNode(true);
                } else {
                    composer0.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                final Composer composer1 = (Composer) composerObject;
                final int flags1 = ((Number) flagsObject).intValue();

                if (composer1.shouldExecute(flags1 & 1, (flags1 & 3) != 2)) {
                    MutableValue paddingState = (MutableValue) payload;

                    Object padding;

                    Object paddingCache = composer1.rememberedValue();

                    // This holder is keyed on nothing. It is created on the first composition and
                    // reused afterwards, so its target stays the paddingState seen at that time.
                    if (paddingCache == Specs.defaultSpec) {
                        final CachedHolder cachedHolder = new CachedHolder((byte) 4);
                        cachedHolder.target = paddingState;
                        VarHandle.storeStoreFence();
                        composer1.updateRememberedValue(cachedHolder);
                        padding = cachedHolder;
                    } else {
                        padding = paddingCache;
                    }

                    final Chainable paddingModifier = ComposeRuntime.applyCallback(EmptyDrawer.instance, (Function1) padding);

                    final ComposableLambdaImpl content1 = (ComposableLambdaImpl) this.continuation;

                    final CacheKey payloadKey = CacheKeyFactory.keyOf(CacheKeys.defaultTargetSize, false);

                    final int maxBytes = DpSizeConverter.compositeKeyHash(composer1);

                    final RecomposeScope group = composer1.currentLocals();

                    final Chainable modifier = ComposeRuntime.materialize(composer1, paddingModifier);

                    final ComposerHolder holder = ComposerHolder.instance;

                    holder.getClass();

                    composer1.startNode();
                    if (composer1.inserting) {
                        composer1.createNode(Node.factory);
                    } else {
                        composer1.useNode();
                    }

                    MathUtils.update(CacheKeys.policySlot, composer1, payloadKey);

                    MathUtils.update(CacheKeys.localsSlot, composer1, group);

                    final KeyTag key = CacheKeys.hashSlot;
                    if (composer1.inserting || !Objects2.matches(composer1.rememberedValue(), maxBytes)) {
                        Strings.applyHash(maxBytes, composer1, maxBytes, key);
                    }

                    MathUtils.update(CacheKeys.modifierSlot, composer1, modifier);

                    content1.invoke(composer1, 0);

                    composer1.endNode(true);
                } else {
                    composer1.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
