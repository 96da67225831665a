/*
 * guarded remembers one PanelGuard per call site and refreshes its composition locals on each
 * pass. It lays out a Node whose update step stores that Node in the guard, and records a side
 * effect that composes the content into a child Composition. compose creates the Recomposer and
 * Composition on its first call, from the node's owner, so node must already be set. A failure
 * thrown from setContent or reported to the recomposer's callback goes through fail, and after
 * that compose returns at once.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.RememberObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composes a panel under a Node in a composition of its own, on a Recomposer of its own, with the
 * composition locals of the place it stands in. A panel that fails while composing, first or
 * later, leaves its Node empty, with the error kept on it, instead of taking the screen down.
 */
public final class PanelGuard implements RememberObserver {
    public static final Function2<Node, Object, Unit> SET_GUARD = (node, guard) -> {
        ((PanelGuard) guard).node = node;
        return Unit.INSTANCE;
    };
    public Node node;
    public CompositionLocalContext locals;
    public Recomposer recomposer;
    public Composition composition;
    public Throwable error;

    public static void guarded(Composer composer, Chainable modifier, Function2 content) {
        composer.startReplaceGroup(-1889251716);
        // The guard is created on the first pass only, marked by the Empty slot, and kept across
        // recompositions so its composition and error survive.
        Object slot = composer.rememberedValue();
        if (slot == Composer.Companion.getEmpty()) {
            slot = new PanelGuard();
            composer.updateRememberedValue(slot);
        }
        PanelGuard guard = (PanelGuard) slot;
        guard.locals = ComposablesKt.getCurrentCompositionLocalContext(composer, 0);
        Node.layout(composer, null, modifier, () -> MathUtils.update(SET_GUARD, composer, guard));
        // Recorded as a side effect so it runs after the node has been applied, by which time
        // SET_GUARD has set node, which compose reads.
        composer.recordSideEffect(() -> {
            guard.compose(content);
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }

    public final void compose(Function2 content) {
        // A panel that failed once stays empty; later passes do not try to compose it again.
        if (error != null) {
            return;
        }
        if (composition == null) {
            recomposer = node.owner.startRecomposer(failure -> {
                fail(failure);
                return Unit.INSTANCE;
            });
            composition = CompositionKt.Composition(new NodeApplier(node, node.owner), recomposer);
        }
        CompositionLocalContext context = locals;
        Function2<Composer, Integer, Unit> provided = (composer, flags) -> {
            CompositionLocalKt.CompositionLocalProvider(context, content, composer, 0);
            return Unit.INSTANCE;
        };
        try {
            composition.setContent(provided);
        } catch (Throwable failure) {
            fail(failure);
        }
    }

    /**
     * The error goes on both guard and node, the child composition is disposed, and the node's
     * children are cleared and laid out again, so the panel shows as empty.
     */
    private void fail(Throwable failure) {
        error = failure;
        node.error = failure;
        onForgotten();
        node.children.clear();
        node.requestLayout();
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        if (composition != null) {
            composition.dispose();
            recomposer.cancel();
        }
    }

    @Override
    public final void onAbandoned() {
    }
}
