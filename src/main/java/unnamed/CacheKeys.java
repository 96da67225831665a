package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The setters a composable applies to its Node (policy, locals, key hash, modifier), the
 * alignments, and the box scope (INSTANCE).
 */
public final class CacheKeys {
    public static final CacheKeys INSTANCE = new CacheKeys();
    /** The alignment of an enter/exit node whose transitions give none: top start. */
    public static final TargetSizeValue defaultTargetSize = TargetSizeValue.TOP_START;
    public static final Function2<Node, Object, Unit> SET_POLICY = (node, value) -> {
        node.policy = (NodePolicy) value;
        node.requestLayout();
        return Unit.INSTANCE;
    };
    public static final Function2<Node, Object, Unit> SET_LOCALS = (node, value) -> {
        node.locals = (CompositionLocalMap) value;
        return Unit.INSTANCE;
    };
    public static final Function2<Node, Object, Unit> SET_KEY_HASH = (node, value) -> {
        node.keyHash = (Integer) value;
        return Unit.INSTANCE;
    };
    public static final Function2<Node, Object, Unit> SET_MODIFIER = (node, value) -> {
        node.modifier = (Chainable) value;
        node.requestLayout();
        return Unit.INSTANCE;
    };
    // The same setters under the Beat FX controls' names.
    public static final NodeSetter measurePolicyKey = SET_POLICY::invoke;
    public static final NodeSetter localMapKey = SET_LOCALS::invoke;
    public static final NodeSetter hashKey = SET_KEY_HASH::invoke;
    public static final NodeSetter modifierKey = SET_MODIFIER::invoke;
    public static final HorizontalAlignment START = new HorizontalAlignment(-1.0F);
    public static final HorizontalAlignment startAlignment = START;
    public static final VerticalAlign centerVertically = new VerticalAlign(0.0F);
    public static final HorizontalAlignment CENTER_HORIZONTALLY = new HorizontalAlignment(0.0F);
    public static final VerticalAlignment TOP = new VerticalAlignment(-1.0F);
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(0.0F);
    /** A row's default vertical alignment (CachedStyles): top. */
    public static final VerticalAlignment DEFAULT = TOP;
    public static final BoxAlignment TOP_START = new BoxAlignment(-1.0F, -1.0F);
    public static final BoxAlignment CENTER_START = new BoxAlignment(-1.0F, 0.0F);
    public static final BoxAlignment CENTER = new BoxAlignment(0.0F, 0.0F);
    public static final BoxAlignment BOTTOM_END = new BoxAlignment(1.0F, 1.0F);

    /**
     * Sizes a box's child to the box, once the box's other children have set its size.
     */
    public final Chainable matchParentSize() {
        return new ModifierElement(12, 0.0F);
    }

    /**
     * Places a box's child at its own alignment.
     */
    public final Chainable align(Chainable modifier, BoxAlignment alignment) {
        ModifierElement align = new ModifierElement(13, 0.0F);
        align.action = alignment;
        return modifier.then(align);
    }
    // The same setters and alignment under the surface list's names.
    public static final Function2<Node, Object, Unit> SET_MEASURE_POLICY = SET_POLICY;
    public static final Function2<Node, Object, Unit> SET_HASH = SET_KEY_HASH;
    // The same setters under the popup layout's and the waveform section's names.
    public static final Function2<Node, Object, Unit> policySetter = SET_POLICY;
    public static final Function2<Node, Object, Unit> localsSetter = SET_LOCALS;
    public static final Function2<Node, Object, Unit> hashSetter = SET_KEY_HASH;
    public static final Function2<Node, Object, Unit> chainSetter = SET_MODIFIER;
    // The same setters under the session layouts' names (SessionActionHandler).
    public static final Function2<Node, Object, Unit> policySlot = SET_POLICY;
    public static final Function2<Node, Object, Unit> localsSlot = SET_LOCALS;
    public static final Function2<Node, Object, Unit> hashSlot = SET_KEY_HASH;
    public static final Function2<Node, Object, Unit> modifierSlot = SET_MODIFIER;
    public static final Function2<Node, Object, Unit> setPolicy = SET_POLICY;
    public static final Function2<Node, Object, Unit> setLocals = SET_LOCALS;
    public static final Function2<Node, Object, Unit> setKeyHash = SET_KEY_HASH;
    public static final Function2<Node, Object, Unit> setModifier = SET_MODIFIER;
    public static final HorizontalAlignment DEFAULT_ALIGNMENT = START;

    /** A coroutine's final state as a Result: its failure for a CompletedExceptionally, else its value. */
    public static Object recover(Object state) {
        if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            return kotlin.ResultKt.createFailure(((kotlinx.coroutines.CompletedExceptionally) state).cause);
        }
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }
}
