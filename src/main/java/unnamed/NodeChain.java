package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class NodeChain {
    /**
     * Modifiers here have no composed parts, so the chain is used as it is.
     */
    public static Chainable materialize(Composer composer, Chainable modifier) {
        return modifier;
    }

    public static List listOf(Object[] items) {
        return items.length > 0 ? ArraysKt.asList(items) : CollectionsKt.emptyList();
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /**
     * Clips to a circle: a background after it is drawn round.
     */
    public static Chainable clipCircle(Chainable modifier) {
        return modifier.then(new ModifierElement(14, Float.MAX_VALUE));
    }

    /**
     * Calls onPlaced with the node once it is laid out, when it is drawn.
     */
    public static Chainable onPlaced(Chainable modifier, kotlin.jvm.functions.Function1 onPlaced) {
        ModifierElement placed = new ModifierElement(17, 0.0F);
        placed.action = onPlaced;
        return modifier.then(placed);
    }

    /** arrayListOf(elements): a new ArrayList of the elements in order. */
    public static java.util.ArrayList arrayListOf(Object[] elements) {
        return new java.util.ArrayList(java.util.Arrays.asList(elements));
    }

    /** listOf(value) */
    public static java.util.List singletonList(float value) {
        return java.util.Collections.singletonList(value);
    }

    // The guest's ended screen's button.
    public static final androidx.compose.runtime.internal.ComposableLambda buttonContent = androidx.compose.runtime.internal.ComposableLambdaKt
            .composableLambdaInstance(-1206853552, false, ActionFunction.content(6));

    /** An index past Integer.MAX_VALUE while counting. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
