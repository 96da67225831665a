package unnamed;

/** Compose UI node helpers under one name: z asks a node to draw again; F materializes a modifier; P is Kotlin's index overflow. */
public final class ve1 {

    /** An index counted past Integer.MAX_VALUE. */
    public static void P() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** Compose's materialize of a modifier (NodeChain.materialize). */
    public static Chainable F(androidx.compose.runtime.Composer composer, Chainable modifier) {
        return NodeChain.materialize(composer, modifier);
    }

    public static void z(Object node) {
        if (node instanceof c8 && ((c8) node).view != null) {
            ((c8) node).view.invalidate();
        }
    }
}
