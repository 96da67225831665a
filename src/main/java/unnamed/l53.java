package unnamed;

import kotlin.jvm.functions.Function1;

/** A semantics modifier with its block a; the node tree here keeps no semantics. */
public final class l53 extends ModifierElement {
    public Function1 a;

    public l53() {
        super(-1, 0.0F);
    }
}
